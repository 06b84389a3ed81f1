/*
 * Checks RequestSearch and Request as plain objects, with no screen, under the app's test runner,
 * which also supplies the Parcel used in one of the checks. RequestSearch turns its filters and
 * paging into the request map and into chips that can be removed one by one, and it survives a
 * round trip through a parcel. Request parses its styled tag markup into title and color pairs.
 */
package ru.dorvaro.appforemp

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import ru.dorvaro.appforemp.data.remote.model.ref.CustomFilter
import ru.dorvaro.appforemp.data.remote.model.ref.CustomFilterIds
import ru.dorvaro.appforemp.data.remote.model.request.Request
import ru.dorvaro.appforemp.data.remote.model.request.RequestSearch
import ru.dorvaro.appforemp.utils.searcher.SearchPagination

/** The rules the request jobs rest on: the list's query map, its custom filters and order, the card tags. */
@RunWith(AppTestRunner::class)
class RequestRulesTest {

    @Test
    fun requestMapSendsPagingAndOnlyTheSetFilters() {
        val pagination = SearchPagination()
        val search = RequestSearch().apply {
            setSearchPagination(pagination)
            setOnlyMyFilter(true)
            // The four flags map in order to new, in work, on hold and finished, so true, false,
            // true, true sends "new:on_hold:finished".
            setCustomFilters(true, false, true, true)
            setCustomOrderFilter(true)
            keywords = ""
            statusIds = "1:4"
            tagIds = ""
            houseId = 11
        }
        // Empty keywords and tag ids are left out, and the only-my flag is sent as 1.
        assertEquals(mapOf("start" to 0, "count" to 50, "is_only_my" to 1, "custom_filter" to "new:on_hold:finished",
            "custom_order" to "EXEC_TIME", "status_ids" to "1:4", "house_id" to 11), search.buildRequestMap())
        // the next page moves the window; the default order and unchecked boxes send nothing
        pagination.startLoad(SearchPagination.LOAD_NEXT); pagination.stopLoad(SearchPagination.STOP_LOADED)
        // After the first page has loaded, the next window starts at 0 + 50 = 50 with the same
        // count.
        search.notifySearchPaginationChanged()
        search.setCustomOrderFilter(false)
        search.setOnlyMyFilter(false)
        search.setCustomFilters(false, false, false, false)
        // Flags that are off, and the default order, leave their keys out entirely rather than
        // sending 0.
        assertEquals(mapOf("start" to 50, "count" to 50, "status_ids" to "1:4", "house_id" to 11), search.buildRequestMap())
    }

    @Test
    fun customFiltersAreCountedAndRemovedOneByOne() {
        val search = RequestSearch().apply { setOnlyMyFilter(true); setCustomFilters(true, true, false, true); setCustomOrderFilter(true) }
        // 5 is the only-my flag, plus the order, plus the three checked filters.
        assertEquals(5, search.propertiesCount)
        assertEquals(listOf("Только мои", "По сроку выполнения", "Непринятые", "В работе", "Выполненные"),
            search.buildPropertiesNamesList().map { it.title })
        // a restored screen gets the search back from a parcel, with the same chips
        val parcel = android.os.Parcel.obtain()
        search.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        // The restored search must give the same chip list as the original.
        assertEquals(search.buildPropertiesNamesList(), RequestSearch.CREATOR.createFromParcel(parcel).buildPropertiesNamesList())
        search.clearSingleProperty(CustomFilter(CustomFilterIds.IN_WORK.display, CustomFilterIds.IN_WORK.id))
        // Removing one chip rewrites the joined filter string without that id.
        assertEquals("new:finished", search.customFilter)
        search.clearSingleProperty(CustomFilter(CustomFilterIds.NEW.display, CustomFilterIds.NEW.id))
        search.clearSingleProperty(CustomFilter(CustomFilterIds.FINISHED.display, CustomFilterIds.FINISHED.id))
        // Once the last filter is removed, the value is null rather than an empty string.
        assertNull(search.customFilter)
        // The two chips left are the only-my flag and the order.
        assertEquals(2, search.propertiesCount)
    }

    @Test
    fun convertTagsReadsTheStyledTagsAndKeepsTheRawText() {
        val raw = "<span style=\"background-color:#E53935\">Повторная</span><span style=\"background-color:#FB8C00\">Жалоба</span>"
        val request = Request().apply { tags = raw; convertTags() }
        // Each span gives a title paired with its background color, in markup order.
        assertEquals(listOf("Повторная" to "#E53935", "Жалоба" to "#FB8C00"), request.tagList.map { it.title to it.color })
        assertEquals(raw, request.tags)
        // a tag without a style stops the parse: the tags before it stay
        val broken = Request().apply { tags = "<span style=\"background-color:#1E88E5\">Контроль</span><span>Без цвета</span>"; convertTags() }
        // The span without a style ends parsing, so only the tag before it is kept.
        assertEquals(listOf("Контроль"), broken.tagList.map { it.title })
    }
}
