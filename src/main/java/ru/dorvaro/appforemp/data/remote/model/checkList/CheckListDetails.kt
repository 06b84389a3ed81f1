/*
 * Holds the detailed view of one checklist: header fields plus counts of successful works, works
 * with violations, all works and requests, as immutable values.
 */
package ru.dorvaro.appforemp.data.remote.model.checkList

data class CheckListDetails(val check_id: Int,
                            val name: String,
                            val note: String,
                            val check_on_tz: String,
                            val status: String,
                            val username: String,
                            val success_count:Int,
                            val with_violations_count:Int,
                            val all_works_count:Int,
                            val requests_count:Int)
