/*
 * Offers saved logins as drop-down suggestions for a user-name field. setItems keeps the full list
 * in allItems and also shows it. As the field's text changes, the platform runs userNameFilter:
 * performFiltering narrows allItems off the main thread, and publishResults swaps the shown rows
 * on the main thread. Picking a row puts convertResultToString's text, the user name, into the
 * field.
 */
package adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView
import com.taltator.flitrack.vts.models.AutoCorrectItem

/**
 * The saved logins offered under the user-name field: those whose user name starts with what is
 * typed (ignoring case). Only the user name is shown.
 */
class AutoCorrectAdapter(context: Context) :
    ArrayAdapter<AutoCorrectItem>(context, android.R.layout.simple_dropdown_item_1line) {
    private var allItems: List<AutoCorrectItem> = emptyList()

    private val userNameFilter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            // A null constraint becomes "". Every name starts with "", so that keeps every item
            // with a user name. Typing "Ad" keeps both "admin" and "ADMIN2".
            val typed = constraint?.toString()?.lowercase() ?: ""
            // An item with a null userName never matches, even when nothing is typed.
            val matches = allItems.filter { it.userName?.lowercase()?.startsWith(typed) == true }
            val results = FilterResults()
            results.values = matches
            results.count = matches.size
            return results
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            // With auto-notify off, clear and addAll do not each redraw the list. The single
            // notifyDataSetChanged below does it once.
            setNotifyOnChange(false)
            clear()
            addAll(results.values as List<AutoCorrectItem>)
            notifyDataSetChanged()
        }

        override fun convertResultToString(resultValue: Any?): CharSequence =
            (resultValue as AutoCorrectItem).userName ?: ""
    }

    fun setItems(items: List<AutoCorrectItem>) {
        allItems = items
        clear()
        addAll(items)
    }

    override fun getFilter(): Filter = userNameFilter

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent) as TextView
        view.text = getItem(position)?.userName
        return view
    }
}
