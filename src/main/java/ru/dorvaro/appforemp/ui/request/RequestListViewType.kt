/*
 * Maps each entry of the request list to a view type with a fixed Int code, choosing the type from
 * the entry's runtime class.
 */
package ru.dorvaro.appforemp.ui.request

import ru.dorvaro.appforemp.data.remote.model.request.Request

enum class RequestListViewType(val type: Int){
    FILTER_LIST_VIEW_TYPE(0),
    // unhandled card -> цифра в ней соответствует количеству необработанных заявок
    UNHANDLED_CARD_VIEW_TYPE(1),
    REQUEST_ITEM_VIEW_TYPE(2);

    companion object{
        fun getViewType(entity: Any) : RequestListViewType{
            // Only these three classes are matched; any other entry throws
            // IllegalArgumentException instead of falling back to a default type.
            return when(entity){
                is RequestFilterAdapter -> FILTER_LIST_VIEW_TYPE
                is Int -> UNHANDLED_CARD_VIEW_TYPE
                is Request -> REQUEST_ITEM_VIEW_TYPE
                else -> throw IllegalArgumentException("Unknown class type for RequestListViewType")
            }
        }
    }
}
