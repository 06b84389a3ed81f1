/*
 * Holds one checklist row and maps its status string to a Russian label and a color resource id;
 * both lookups match the same six exact, case-sensitive status values.
 */
package ru.dorvaro.appforemp.data.remote.model.checkList

import ru.dorvaro.appforemp.R

data class CheckList(val check_id: Int,
                     val name: String,
                     val check_on_tz: String,
                     val status: String,
                     val days_count:Int,
                     val house_text:String,
                     val houses_count:Int,
                     val username:String) {
    /**
     * Placeholder carrying only a status; numbers are 0 and strings empty.
     */
    constructor(status: String):this(0,"","",status,0,"",0,"")

    fun getResolvedStatus(): String {
        when (status) {
            "FAILED" -> return "Не выполнено"
            "INWORK" -> return "В работе"
            "VIOLATION" -> return "Есть нарушения"
            "SUCCESS" -> return "Выполнено"
            "IMPOSSIBLE" -> return "Невозможно выполнить"
            "PENDING" -> return "К выполнению"
        }
        // Any other status, including other letter case, gives an empty label.
        return ""
    }

    fun getStatusColor(): Int {
        when (status) {
            "FAILED" -> return R.color.requestGray
            "INWORK" -> return R.color.requestGreen
            "VIOLATION" -> return R.color.requestRed
            "SUCCESS" -> return R.color.requestGreen
            "IMPOSSIBLE" -> return R.color.requestGray
            "PENDING" -> return R.color.requestOrange
        }
        // Unknown statuses fall back to the same gray used for FAILED and IMPOSSIBLE.
        return R.color.requestGray
    }
}
