/*
 * Check-list work entry whose status holds one of the STATUS_ constants, ordered by work group.
 */
package ru.dorvaro.appforemp.data.remote.model.checkList

data class CLWork(val check_work_id: Int, val name: String, val work_group_name: String?, val work_group_id: Int?, val check_id: Int, val status: Int):Comparable<CLWork>{
    companion object {
        const val STATUS_WAIT = 0
        const val STATUS_DONE = 1
        const val STATUS_VIOLATIONS = 2
        const val STATUS_IMPOSSIBLE = 3
    }
    /**
     * Sorts by work_group_id with nulls last, so group ids 3, null, 1 sort to 1, 3, null; equal
     * ids, or two nulls, compare as 0.
     */
    override fun compareTo(other: CLWork): Int {
        return if(work_group_id==null&&other.work_group_id!=null) 1
        else if(work_group_id!=null&&other.work_group_id==null) -1
        else if(work_group_id==null&&other.work_group_id==null) 0
        else work_group_id!!.compareTo(other.work_group_id!!)
    }
}
