package adapters

import android.content.Context
import android.widget.ArrayAdapter
import com.taltator.flitrack.vts.models.AutoCorrectItem

/**
 * PLACEHOLDER (issue 3 makes the suggestions real): the saved logins offered under the user-name
 * field.
 */
class AutoCorrectAdapter(context: Context) :
    ArrayAdapter<AutoCorrectItem>(context, android.R.layout.simple_dropdown_item_1line) {
    fun setItems(items: List<AutoCorrectItem>) {
        clear()
        addAll(items)
    }
}
