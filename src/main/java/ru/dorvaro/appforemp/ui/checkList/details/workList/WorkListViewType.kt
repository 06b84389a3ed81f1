/*
 * Maps row data to a view type by runtime class: String, WorkGroup or CLWork; any other class
 * throws IllegalArgumentException.
 */
package ru.dorvaro.appforemp.ui.checkList.details.workList

import ru.dorvaro.appforemp.data.remote.model.checkList.CLWork

enum class WorkListViewType(val type: Int) {
    TITLE(0),
    WORK_GROUP(1),
    WORK(2);

    companion object {
        fun getViewType(entity: Any): WorkListViewType = when (entity) {
            is String -> TITLE
            is WorkGroup -> WORK_GROUP
            is CLWork -> WORK
            else -> throw IllegalArgumentException("Unknown class type for WorkListViewType")
        }
    }
}
