/*
 * Maps a vehicle's type and status text to drawables and colours for list rows and map markers.
 * Statuses are lower-cased with the English locale, so "RUNNING" and "Running" match alike. Any
 * status outside the four known ones, or a null one in getVehicleIcon, falls back to the no-data
 * look.
 */
package app.prefs

import android.content.Context
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.taltator.gpstrackindia.R
import java.util.Locale

/** The pictures of the vehicle rows: a vehicle in the colour of its status, and the ports' states. */
class VehicleImageHelper(private val context: Context) {
    /** A person ("Male", "Female") or a vehicle, in the colour of [vehicleStatus]. */
    fun setVehicleImage(imageView: ImageView, vehicleType: String, vehicleStatus: String) {
        // Only the exact strings "Male" and "Female" give the person picture; here case matters,
        // unlike for the status.
        imageView.setImageResource(if (vehicleType == "Male" || vehicleType == "Female") R.drawable.ic_person else R.drawable.ic_vehicle)
        val color = when (vehicleStatus.lowercase(Locale.ENGLISH)) {
            "running" -> R.color.running
            "idle" -> R.color.idle
            "stop" -> R.color.stop
            "inactive" -> R.color.inactive
            else -> R.color.nodata
        }
        // The filter tints the whole drawable, so one shape serves every status colour.
        imageView.setColorFilter(ContextCompat.getColor(context, color))
    }

    /** The map marker of a vehicle in [vehicleStatus] (the same for every [vehicleType]). */
    @DrawableRes
    fun getVehicleIcon(vehicleType: String?, vehicleStatus: String?): Int = when (vehicleStatus?.lowercase(Locale.ENGLISH)) {
        "running" -> R.drawable.marker_running
        "idle" -> R.drawable.marker_idle
        "stop" -> R.drawable.marker_stop
        "inactive" -> R.drawable.marker_inactive
        else -> R.drawable.marker_nodata
    }

    /** The battery icon for a battery reading; else the port's icon for "ON" or for any other state. */
    @DrawableRes
    fun getIconFor(key: String, value: String): Int = when {
        // The key is checked first, so a battery key shows the battery icon even when its value is
        // "ON".
        key.lowercase(Locale.ENGLISH).contains("battery") -> R.drawable.ic_battery
        value.equals("ON", ignoreCase = true) -> R.drawable.port_on
        else -> R.drawable.port_off
    }
}
