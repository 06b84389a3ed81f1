/*
 * Binds one SelectableItem row. It shows the check icon only when the item is selected and sets
 * the title when getItemText returns text. A click reports the row position and the opposite of
 * the current selection.
 */
package ru.dorvaro.appforemp.utils.base

import ru.dorvaro.appforemp.databinding.ItemSimpleCheck2Binding
import ru.dorvaro.appforemp.utils.extensions.setInvisible
import ru.dorvaro.appforemp.utils.extensions.setVisible
import ru.dorvaro.appforemp.utils.objects.SelectableItem

class SelectorViewHolder<T> (
    private val binding: ItemSimpleCheck2Binding,
    private val onItemClick: (Int, Boolean) -> Unit,
    private val getItemText: (T) -> String?,
) : BaseViewHolder<SelectableItem<T>>(binding.root) {

    override fun bind(item: SelectableItem<T>) {
        if (item.selection) binding.checkedIv.setVisible() else binding.checkedIv.setInvisible()

        // Название объекта
        getItemText.invoke(item.data)?.let {
            binding.titleTv.text = it
        }

        // The listener is set again on each bind, so it uses this item's state, and layoutPosition
        // is read when the click happens.
        itemView.setOnClickListener { onItemClick.invoke(layoutPosition, item.selection.not()) }
    }
}
