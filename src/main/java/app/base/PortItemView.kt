/*
 * A port cell that inflates its binding straight into itself (attach true), so this FrameLayout is
 * the layout's parent. setData only updates the label, the icon and the icon's description.
 */
package app.base

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import app.binding.ItemPortObjectStatusBinding

/** One port of a vehicle row: the icon of its state over its name. */
class PortItemView(context: Context) : FrameLayout(context) {
    private val binding = ItemPortObjectStatusBinding.inflate(LayoutInflater.from(context), this, true)

    /** [label] is shown under [icon]; [value] (the reading) is the icon's description. */
    fun setData(label: String, value: String, @DrawableRes icon: Int) {
        binding.tvPortName.text = label
        binding.imgPort.setImageResource(icon)
        binding.imgPort.contentDescription = value
    }
}
