/*
 * Pairs row data with its view type, fixed at construction.
 */
package ru.dorvaro.appforemp.ui.checkList.details.workList

class WorkListItem<T : Any>(
    val data: T
) {
    val viewType: WorkListViewType = WorkListViewType.getViewType(data)
}
