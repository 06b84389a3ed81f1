/*
 * Holds one named group of check-list works and whether its row is expanded.
 */
package ru.dorvaro.appforemp.ui.checkList.details.workList

import ru.dorvaro.appforemp.data.remote.model.checkList.CLWork

class WorkGroup(val groupId: Int, val groupName: String, val works: List<CLWork>, var isExpanded: Boolean = false)
