package ru.dorvaro.appforemp.ui.request

class ListItem<T : Any>(val data: T) {
    /**
     * The view type is fixed from data when the item is built.
     */
    val viewType: RequestListViewType = RequestListViewType.getViewType(data)
}
