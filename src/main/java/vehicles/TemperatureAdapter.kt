/*
 * Adapter that shows each temperature sensor as one spinner-item text line.
 */
package vehicles

import android.content.Context
import app.base.BaseBindingAdapter
import app.binding.LaySpinerItemBinding
import com.taltator.flitrack.vts.models.TemperatureItems

/** The temperature sensors of a vehicle's tooltip: per sensor its reading and its battery. */
class TemperatureAdapter(context: Context) :
    BaseBindingAdapter<TemperatureItems, LaySpinerItemBinding>(LaySpinerItemBinding::inflate) {
    override fun bind(binding: LaySpinerItemBinding, model: TemperatureItems, position: Int) {
        // Shows the probe, the reading with its unit, the battery port with its battery, and
        // bleVoltage, in groups two spaces apart.
        binding.tvSpinnerItem.text = "${model.prob}  ${model.temperature} ${model.unit}  ${model.battery_port} ${model.battery}  ${model.bleVoltage}"
    }
}
