/*
 * Single-choice RecyclerView adapter with text search. setItems wraps the data and stores the same
 * SelectableItem objects in itemsFull, the whole list, and in listItems, the rows shown. The
 * filter picks items of itemsFull whose text matches, and publishResults puts them in listItems,
 * so both lists share instances and a selection change shows in either. selectedPosition indexes
 * itemsFull, not the visible rows. Clicks from SelectorViewHolder reach onItemClick, which clears
 * the previous choice whenever another item is checked.
 */
package ru.dorvaro.appforemp.utils.base

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.recyclerview.widget.RecyclerView

import ru.dorvaro.appforemp.databinding.ItemSimpleCheck2Binding
import ru.dorvaro.appforemp.utils.objects.SelectableItem
import ru.dorvaro.appforemp.utils.objects.toListOfSelectable

abstract class BaseSelectorAdapter<T> (
    private val mListener: OnSelectorAdapterListener?
) : RecyclerView.Adapter<BaseViewHolder<SelectableItem<T>>>(), Filterable {

    private var isFiltered = false

    protected val listItems: MutableList<SelectableItem<T>> = mutableListOf()
    protected val itemsFull: MutableList<SelectableItem<T>> = mutableListOf()
    var selectedPosition: Int? = null

    /**
     * By default wraps each item with toListOfSelectable, and overrides return the list that both
     * itemsFull and listItems will hold.
     */
    open fun beforeSetItems(items: List<T>) : List<SelectableItem<T>> {
        return items.toListOfSelectable()
    }

    fun setItems(items: List<T>) {
        // Cleared before beforeSetItems, which may select an item of the new list.
        selectedPosition = null
        val selectableItems = beforeSetItems(items)
        listItems.clear()
        listItems.addAll(selectableItems)
        synchronized(itemsFull) {
            itemsFull.clear()
            itemsFull.addAll(selectableItems)
        }
        notifyDataSetChanged()
    }

    abstract fun getItemText(item: T) : String?

    val selectedItem : T?
        get() = selectedPosition?.let { itemsFull.getOrNull(it)?.data }

    private val firstItem = "Все"

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectorViewHolder<T> {
        val holderBinding =
            ItemSimpleCheck2Binding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SelectorViewHolder(holderBinding, ::onItemClick, ::getItemText)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<SelectableItem<T>>, position: Int) {
        val item = listItems[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int = listItems.size

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(searchInput: CharSequence?): FilterResults {
                val results = ArrayList<SelectableItem<T>>()
                // performFiltering runs on a worker thread, so it reads a copy taken under the
                // same lock setItems uses when it rewrites itemsFull.
                val snapshot = synchronized(itemsFull) { itemsFull.toList() }
                if (searchInput.isNullOrEmpty()) {
                    isFiltered = false
                    results.addAll(snapshot)
                } else {
                    isFiltered = true
                    // Both sides are lowercased and trimmed, so the input "ab " matches "Cabin".
                    // Items whose text is null never match a non-empty search.
                    val searchTerm = searchInput.toString().lowercase().trim()
                    snapshot.forEach { item ->
                        getItemText(item.data)?.let {
                            if (it.lowercase().trim().contains(searchTerm)) {
                                results.add(item)
                            }
                        }
                    }
                }
                return FilterResults().apply { values = results }
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                listItems.clear()
                listItems.addAll(results?.values as List<SelectableItem<T>>)
                notifyDataSetChanged()
            }
        }
    }

    private fun onItemClick(position: Int, newValue: Boolean) {
        // Maps the clicked visible row to its itemsFull index by equality. With a filter active,
        // row 0 of listItems may be index 5 of itemsFull.
        val selectedItemPosition = itemsFull.indexOf(listItems[position])


        itemsFull[selectedItemPosition].selection = newValue
        listItems[position].selection = newValue

        // Unchecks the old choice in itemsFull, and in listItems too if it is currently visible.
        selectedPosition?.let { prevSelectedItem ->
            if (prevSelectedItem != selectedItemPosition) {
                itemsFull[prevSelectedItem].selection = false
                listItems.indexOf(itemsFull[prevSelectedItem]).takeIf { it != -1 }?.let {
                    listItems[it].selection = false
                    notifyItemChanged(it)
                }
            }
        }

        // Unchecking the selected item leaves nothing selected.
        selectedPosition = if (newValue) selectedItemPosition else null

        notifyDataSetChanged()
        mListener?.selectionChanged(newValue)
    }

    interface OnSelectorAdapterListener {
        fun selectionChanged(checked: Boolean) {}
    }
}
