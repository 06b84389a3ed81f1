@file:JvmName("FilterChoiceAdapterKt")

package ru.dorvaro.appforemp.ui.request.filter.multiple

/**
 * Leaves only "all" items checked and clears the rest.
 */
fun List<FilterChoiceAdapter.ChoiceItem>.unselectAllExceptFirst() {
    this.forEach { it.checked = it.allItem }
}

/**
 * True when any item, including an "all" item, is checked.
 */
fun List<FilterChoiceAdapter.ChoiceItem>.hasSelectedItems() =
        firstOrNull { it.checked } != null
