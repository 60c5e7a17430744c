/*
 * Backs a dropdown of device items and narrows it by a case-insensitive substring match on each
 * item's name. setItems stores the list, and the Filter from getFilter builds a subset of data in
 * performFiltering, which runs off the main thread. publishResults then swaps that subset into
 * filteredItems, which every lookup the spinner makes reads, so positions refer to the last
 * published subset. A later setItems replaces both lists and so drops any active filter.
 */
package app.vehicles

import android.annotation.SuppressLint
import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import androidx.core.content.ContextCompat
import app.binding.LaySpinerItemBinding
import com.taltator.flitrack.vts.models.AddDeviceSpinnerItem
import com.taltator.gpstrackindia.R
import java.util.Locale

/**
 * `data` holds the full list and `filteredItems` holds the visible, filtered list. The count, item and
 * view lookups all read `filteredItems`.
 */
open class DeviceSpinnerAdapter(private val context: Context) : BaseAdapter(), Filterable {
    private var filteredItems = ArrayList<AddDeviceSpinnerItem>()
    private var data = ArrayList<AddDeviceSpinnerItem>()
    fun setItems(data: ArrayList<AddDeviceSpinnerItem>) {
        // Both fields refer to the caller's list instance, so `clearItems` empties that same list
        // until a filter replaces `filteredItems`.
        this.data = data
        this.filteredItems = data
        this.notifyDataSetChanged()
    }


    fun clearItems(){
        this.data.clear()
        this.filteredItems.clear()
        this.notifyDataSetChanged()
    }

    override fun getItem(pos: Int): AddDeviceSpinnerItem {
        return filteredItems[pos]
    }

    override fun getCount(): Int {
        return filteredItems.size
    }
 /**
  * Ids are positions in the current filtered list, so the same id names a different item once the
  * filter changes.
  */
 override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    @SuppressLint("ViewHolder")
    override fun getView(pos: Int, convertView: View?, parent: ViewGroup?): View {
        var  binding: LaySpinerItemBinding
        val view: View
        // A row is inflated only when there is no recycled view; a recycled view carries its
        // binding in its tag, which is set at the end of this method.
        if (convertView == null) {
            binding = LaySpinerItemBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
            view = binding.root
        } else {
            binding = convertView.tag as LaySpinerItemBinding
            view = convertView
        }
        binding.tvSpinnerItem.text = filteredItems[pos].name

        // Colours and text size are applied on every call, for new and recycled rows alike.
        binding.tvSpinnerItem.setTextColor(ContextCompat.getColor(view.context,R.color.colorEditText))
        binding.tvSpinnerItem.setBackgroundColor(ContextCompat.getColor(view.context,R.color.colorSettingBg))
        binding.tvSpinnerItem.setTextSize(TypedValue.COMPLEX_UNIT_SP,13f)
        binding.tvSpinnerItem.text = filteredItems[pos].name
        // The recycled branch above casts this tag back to the binding, so each row handed out
        // must carry it.
        view.tag = binding
        return view
    }


    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence?): Filter.FilterResults {
                val results = Filter.FilterResults()
                // Lowercasing both the query and each name with Locale.ROOT makes the match
                // case-insensitive whatever the device locale; e.g. the query "TRU" matches "Truck
                // 7".
                val query = charSequence.toString().lowercase(Locale.ROOT)
                // An empty query (a cleared field filters with null) shows the whole list again.
                results.count = data.size
                results.values = data
                // A non-empty query scans data front to back, so matches keep their original
                // relative order.
                if (!charSequence.isNullOrEmpty()) {
                    val filteredList = ArrayList<AddDeviceSpinnerItem>()
                    var i = 0
                    while (i < data.size) {
                        val itemName = data[i].name.lowercase(Locale.ROOT)
                        if (itemName.contains(query)) {
                            filteredList.add(data[i])
                        }
                        i++
                    }
                    results.count = filteredList.size
                    results.values = filteredList
                }
                return results
            }

            @Suppress("UNCHECKED_CAST")
            override fun publishResults(charSequence: CharSequence?, results: Filter.FilterResults?) {
                // Null values leave the current list in place; otherwise the published list
                // becomes what getCount, getItem and getView read.
                if (results?.values != null) {
                    filteredItems = results.values as ArrayList<AddDeviceSpinnerItem>
                    notifyDataSetChanged()
                }
            }
        }
    }
}
