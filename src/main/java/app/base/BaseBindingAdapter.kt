/*
 * Base for RecyclerView adapters built on view bindings. A subclass supplies the binding's inflate
 * function and bind. The base keeps its own copy of the models, creates one BindingHolder per row,
 * and wires each row's click to onItemClick before calling bind.
 */
package app.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.ui.styles.ServerConfig

/**
 * A list adapter whose rows are view bindings: the subclass hands over its binding's (inflater,
 * parent, attach) inflate function and binds one model to one row.
 */
abstract class BaseBindingAdapter<T, VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : RecyclerView.Adapter<BaseBindingAdapter.BindingHolder<VB>>() {

    class BindingHolder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)

    /**
     * getItems hands out this same list, so a caller sees the rows change after a later setItems.
     */
    private val items = ArrayList<T>()

    /** Told the model of a tapped row. */
    var onItemClick: ((T) -> Unit)? = null

    /** Replaces every row with the given models. */
    fun setItems(models: List<T>) {
        items.clear()
        items.addAll(models)
        notifyDataSetChanged()
    }

    /** The models of the rows, in order. */
    fun getItems(): List<T> = items

    abstract fun bind(binding: VB, model: T, position: Int)

    /** Binds the row at the position again, e.g. once its model has changed. */
    fun refreshRow(position: Int) = notifyItemChanged(position)

    /** The key of the address lookup service. */
    fun getAddressKey(): String = ServerConfig.GOOGLE_ADDRESS_KEY

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder<VB> =
        BindingHolder(inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: BindingHolder<VB>, position: Int) {
        val model = items[position]
        // The click listener captures the model bound now and is replaced on every rebind, so it
        // reports the row's current model. onItemClick is read only at tap time, so setting it
        // after binding still takes effect.
        holder.itemView.setOnClickListener { onItemClick?.invoke(model) }
        bind(holder.binding, model, position)
    }
}
