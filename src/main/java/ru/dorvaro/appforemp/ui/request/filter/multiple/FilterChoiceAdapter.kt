/*
 * Shows a checkable list in a RecyclerView with a synthetic "all" row in front and a title search.
 * setItems builds both the visible list and the full list from the same ChoiceItem objects. The
 * "all" row starts checked only when no given item is checked. getFilter rebuilds the visible list
 * from the full one. Clicks update the checked flags and report to the listener. Clicking the
 * "all" row clears every other item. Checking an item clears the "all" row, and unchecking the
 * last checked visible item checks it again.
 */
package ru.dorvaro.appforemp.ui.request.filter.multiple

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

import java.util.Locale

import ru.dorvaro.appforemp.data.remote.model.ref.FilterEntity
import ru.dorvaro.appforemp.databinding.ItemSimpleCheckBinding
import ru.dorvaro.appforemp.utils.extensions.get
import ru.dorvaro.appforemp.utils.extensions.setOpposite
import ru.dorvaro.appforemp.utils.objects.LiveDataHolder

class FilterChoiceAdapter(
    private val listener: OnMultipleChoiceAdapterListener
) : RecyclerView.Adapter<FilterChoiceAdapter.MultipleChoiceViewHolder>(), Filterable {

    private var searchState = false

    /**
     * listItems is the displayed, possibly filtered, subset; itemsFull is the unfiltered list, and
     * both hold the same ChoiceItem instances.
     */
    private val listItems: MutableList<ChoiceItem> = mutableListOf()
    private val itemsFull: MutableList<ChoiceItem> = mutableListOf()

    inner class MultipleChoiceViewHolder(private val binding: ItemSimpleCheckBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var checked: MutableLiveData<Boolean> = MutableLiveData(false)

        fun bind(item: ChoiceItem) {
            binding.holder = LiveDataHolder(checked)

            // Seeds the holder's state from the item so that a recycled holder shows this row's
            // state, not the previous one's.
            checked.value = item.checked

            binding.titleTv.text = item.data.title

            itemView.setOnClickListener {
                if (item.allItem) {

                    // Both lists are reset so that the "all" row ends up checked and every other
                    // row unchecked. This matches on the allItem flag, not on position.
                    listItems.unselectAllExceptFirst()
                    itemsFull.unselectAllExceptFirst()

                    listener.allUnchecked()

                    notifyDataSetChanged()

                } else {
                    checked.setOpposite()

                    checked.value?.let {
                        item.checked = it
                        // indexOf matches by data-class equality on data and checked, so it finds
                        // the entry in itemsFull that equals the visible item after its update.
                        itemsFull[itemsFull.indexOf(listItems[layoutPosition])].checked = it
                    }

                    if (checked.get()) {
                        changeAllItemChecked(false)
                        listener.itemChecked(listItems[layoutPosition])
                    } else {
                        listener.itemUnchecked(listItems[layoutPosition])
                        // hasSelectedItems looks only at listItems, so during a search, checked
                        // items that are filtered out don't count.
                        if (!listItems.hasSelectedItems())
                            changeAllItemChecked(true)
                    }
                }
            }
        }

        // Index 0 is changed only if it is the "all" row. After a search, listItems[0] may be an
        // ordinary match, and then only itemsFull is updated.
        fun changeAllItemChecked(check: Boolean) {
            if (listItems[0].allItem) {
                listItems[0].checked = check
                notifyItemChanged(0)
            }
            if (itemsFull[0].allItem)
                itemsFull[0].checked = check
        }

    }

    /**
     * A single entity with id 0 and a fixed title serves as the data for every "all" row this
     * adapter creates.
     */
    private val firstItem = object : FilterEntity() {
        override val id: Int get() {
            return 0
        }

        override val title: String get() {
            return "Все"
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultipleChoiceViewHolder {
        val binding = ItemSimpleCheckBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MultipleChoiceViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MultipleChoiceViewHolder, position: Int) {
        holder.bind(listItems[position])
    }

    override fun getItemCount(): Int {
        return listItems.size
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(searchInput: CharSequence?): FilterResults {
                val filteredList = mutableListOf<ChoiceItem>()

                // Null or empty input restores the whole itemsFull list, "all" row included.
                if (searchInput == null || searchInput.isEmpty()) {
                    filteredList.addAll(itemsFull)
                    searchState = false
                } else {

                    searchState = true
                    // The input is lowercased with Locale.ROOT and trimmed of characters up to
                    // space; titles are lowercased the same way. For example, " Ab " becomes "ab"
                    // and matches "CAB", while a null title never matches.
                    val filterPattern = searchInput.toString().lowercase(
                        Locale.ROOT
                    ).trim { it <= ' ' }

                    itemsFull.forEach {
                        if (it.data.title?.lowercase(Locale.ROOT)?.contains(filterPattern) == true)
                            filteredList.add(it)

                    }
                }

                val results = FilterResults()
                results.values = filteredList
                return results
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                listItems.clear()
                listItems.addAll(results?.values as MutableList<ChoiceItem>)
                notifyDataSetChanged()
            }
        }
    }

    fun setItems(items: List<ChoiceItem>) {

        // For example, with one of the items checked, the "all" row starts unchecked; with none
        // checked, it starts checked.
        val item = ChoiceItem(firstItem, !items.hasSelectedItems()).apply {
            allItem = true
        }

        listItems.clear()
        listItems.add(item)
        listItems.addAll(items)

        itemsFull.clear()
        itemsFull.add(item)
        itemsFull.addAll(items)

        notifyDataSetChanged()
    }


    /**
     * Equality and hashing use only data and checked; allItem sits outside the constructor, so it
     * is ignored.
     */
    data class ChoiceItem(
        val data: FilterEntity,
        var checked: Boolean
    ) {
        var allItem = false
    }

    interface OnMultipleChoiceAdapterListener {
        fun itemChecked(item: ChoiceItem)
        fun itemUnchecked(item: ChoiceItem)
        fun allUnchecked()
    }
}

/**
 * Each item's checked is set to its allItem value: "all" rows become checked and all others
 * unchecked.
 */
fun List<FilterChoiceAdapter.ChoiceItem>.unselectAllExceptFirst() {
    this.forEach { it.checked = it.allItem }
}

/**
 * True when any entry is checked, an "all" row included.
 */
fun List<FilterChoiceAdapter.ChoiceItem>.hasSelectedItems() =
        firstOrNull { it.checked } != null
