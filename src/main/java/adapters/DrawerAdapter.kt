/*
 * Shows the drawer's menu rows in a RecyclerView. swapData copies the given list into items, so
 * later changes to the caller's list do not reach the adapter. Each row's click reads the row's
 * current position when it is tapped and passes it to the listener. The listener can then turn
 * that index into a title through getItemName.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltator.flitrack.vts.models.DrawerItem
import com.taltator.gpstrackindia.R

/**
 * The drawer's menu: one row (icon and title) per DrawerItem. A tap on a row reports its
 * position to the listener, which reads the title back through getItemName. userName is the
 * logged-in user the menu was built for.
 */
class DrawerAdapter(
    val userName: String?,
    private val context: Context,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<DrawerAdapter.DrawerViewHolder>() {

    interface OnItemClickListener {
        fun onDrawerItemClick(index: Int)
    }

    private val items = ArrayList<DrawerItem>()

    /** Replaces every row with the given items. */
    fun swapData(drawerItems: ArrayList<DrawerItem>) {
        items.clear()
        items.addAll(drawerItems)
        notifyDataSetChanged()
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside 0 until getItemCount().
     */
    fun getItemName(index: Int): String? = items[index].title

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DrawerViewHolder {
        // Passing parent with attachToParent false gives the row the RecyclerView's layout params
        // and leaves attaching to the RecyclerView.
        val view = LayoutInflater.from(context).inflate(R.layout.item_drawer, parent, false)
        return DrawerViewHolder(view)
    }

    override fun onBindViewHolder(holder: DrawerViewHolder, position: Int) {
        val item = items[position]
        holder.icon.setImageResource(item.icon)
        holder.title.text = item.title
        holder.itemView.setOnClickListener {
            // The position is read when the row is tapped, not captured while binding, so a row
            // that has moved reports where it is now. NO_POSITION, as during a removal, is
            // ignored.
            val index = holder.bindingAdapterPosition
            if (index != RecyclerView.NO_POSITION) {
                listener.onDrawerItemClick(index)
            }
        }
    }

    class DrawerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.ivDrawerIcon)
        val title: TextView = view.findViewById(R.id.tvDrawerTitle)
    }
}
