/*
 * Detailed check-list work record; status is its only mutable field, so it can be updated in
 * place.
 */
package ru.dorvaro.appforemp.data.remote.model.checkList

data class CLWorkDetails(val check_work_id: Int, val name: String, val note: String,val check_id: Int,var status: Int,
                         val criteria: String?,
                         val ess_id: Int, val ess: String)
