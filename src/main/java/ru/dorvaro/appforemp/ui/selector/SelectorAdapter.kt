/*
 * A single-choice list adapter for FilterEntity items that shows each item's title and keeps the
 * id of the item to pre-select. setSelectorItems stores that id before the base class builds the
 * selectable list, so beforeSetItems can mark the match.
 */
package ru.dorvaro.appforemp.ui.selector

import ru.dorvaro.appforemp.data.remote.model.ref.FilterEntity
import ru.dorvaro.appforemp.utils.base.BaseSelectorAdapter
import ru.dorvaro.appforemp.utils.objects.SelectableItem
import ru.dorvaro.appforemp.utils.objects.toListOfSelectable

class SelectorAdapter(listener: BaseSelectorAdapter.OnSelectorAdapterListener) : BaseSelectorAdapter<FilterEntity>(listener) {
    /**
     * Holds an item id, not a list position; it stays null until a value other than -1 is passed
     * in.
     */
    private var selection: Int? = null

    // Pre-select the first item whose id matches the stored selection
    override fun beforeSetItems(items: List<FilterEntity>): List<SelectableItem<FilterEntity>> = items.toListOfSelectable().also {
        selection?.run {
            it.forEachIndexed { i, item ->
                if (item.data.id == this) {
                    item.selection = true
                    this@SelectorAdapter.selectedPosition = i
                    // Returns as soon as one item matches, so a duplicate id further down is never
                    // marked.
                    return@beforeSetItems it
                }
            }
        }
    }

    /**
     * Throws if an item has no title.
     */
    override fun getItemText(item: FilterEntity): String = item.title!!

    fun setSelectorItems(items: List<FilterEntity>, selection: Int) {
        // A value of -1 keeps whatever selection was stored before, so a later reload still
        // selects the same id.
        if (selection != -1) {this@SelectorAdapter.selection = selection}
        super.setItems(items)
    }

    /**
     * Empties both the visible list and the full list that filtering works from, so a later search
     * cannot bring old items back.
     */
    internal fun clearItems() {
        listItems.clear()
        itemsFull.clear()
        notifyDataSetChanged()
    }
}
