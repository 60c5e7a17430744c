/*
 * Adapter that tracks one selected position and at most one favourite position, both by index. Any
 * change rebinds every row, so the bold text and the star follow the indexes.
 */
package vehicles

import app.base.BaseBindingAdapter
import app.binding.LaySpinerItemBinding
import com.taltator.flitrack.vts.models.MapTypeBean
import android.graphics.Typeface

/**
 * The map types of the map-type sheet, the selected one in bold and a favourite marked with a
 * star; a tap selects a type and tells the listener its position and type.
 */
class MapTypeAdapter : BaseBindingAdapter<MapTypeBean.TypesEntity, LaySpinerItemBinding>(LaySpinerItemBinding::inflate) {
    /**
     * Starts at 0, so the first type counts as selected before any tap.
     */
    private var selectedPosition = 0
    private var favoritePosition = -1
    private var listener: ((Int, MapTypeBean.TypesEntity) -> Unit)? = null

    fun setOnItemClickListener(listener: (Int, MapTypeBean.TypesEntity) -> Unit) {
        this.listener = listener
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    /**
     * Null when the list is empty or the index lies past its end.
     */
    fun getSelectedType(): MapTypeBean.TypesEntity? = getItems().getOrNull(selectedPosition)

    /** The selected type becomes the favourite, or stops being it. */
    fun toggleFavorite() {
        // Example: with 2 selected and no favourite (-1), 2 becomes the favourite and a second
        // call clears it. With favourite 2 and selected 3, the star moves to 3.
        favoritePosition = if (favoritePosition == selectedPosition) -1 else selectedPosition
        notifyDataSetChanged()
    }

    override fun bind(binding: LaySpinerItemBinding, model: MapTypeBean.TypesEntity, position: Int) {
        binding.tvSpinnerItem.text = if (position == favoritePosition) "\u2605 ${model.name}" else model.name
        binding.tvSpinnerItem.setTypeface(null, if (position == selectedPosition) Typeface.BOLD else Typeface.NORMAL)
        binding.root.setOnClickListener {
            // The selection is updated before the listener runs, so a listener that calls
            // getSelectedType sees the tapped type.
            setSelectedPosition(position)
            listener?.invoke(position, model)
        }
    }
}
