package ru.dorvaro.appforemp.utils.objects

/**
 * A list item with its selection state.
 */
class SelectableItem<T>(val data: T, var selection: Boolean)

/**
 * Every item starts unselected, in the list's order.
 */
fun <T> List<T>.toListOfSelectable(): List<SelectableItem<T>> = map { SelectableItem(it, false) }
