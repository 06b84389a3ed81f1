/*
 * Holds paging offsets for a checklist search and turns them into request parameters.
 * setSearchPagination stores the pagination object and copies its start and count into local
 * fields, which buildRequestMap then emits under the keys start and count.
 */
package ru.dorvaro.appforemp.data.remote.model.checkList

import ru.dorvaro.appforemp.utils.searcher.SearchPagination
import ru.dorvaro.appforemp.utils.searcher.Searchable

class CheckListSearch: Searchable {
    private var start: Int = 0
    private var count:Int = 0
    /**
     * Transient, so serializers honoring the JVM transient flag skip this reference.
     */
    @Transient
    private var mSearchPagination: SearchPagination? = null

    override fun getPropertiesCount(): Int {
        TODO("Not yet implemented")
    }

    override fun clearProperties() {
        TODO("Not yet implemented")
    }

    override fun notifySearchPaginationChanged() {
        mSearchPagination?.apply {
            // A null start or count leaves the previous local value unchanged.
            start?.let {
                this@CheckListSearch.start = it
            }
            count?.let {
                this@CheckListSearch.count = it
            }
        }
    }

    override fun setSearchPagination(searchPagination: SearchPagination?) {
        this.mSearchPagination = searchPagination
        notifySearchPaginationChanged()
    }

    fun buildRequestMap():Map<String, Any>{
        val map = HashMap<String, Any>()
        map["start"] = start
        map["count"] = count
        return map
    }
}
