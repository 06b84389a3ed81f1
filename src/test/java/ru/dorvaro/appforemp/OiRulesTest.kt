/*
 * Checks OiSearch directly and the list's paging. The first test fills a search and checks
 * buildRequestMap. It then round-trips the search through a Parcel with a custom filter set, and
 * checks clearProperties. The second test posts 52 infos straight to the server over HTTP with an
 * issued token. It then signs in and scrolls the list so a second page loads.
 */
package ru.dorvaro.appforemp

import android.os.Parcel
import android.util.Base64
import androidx.recyclerview.widget.RecyclerView
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import ru.dorvaro.appforemp.data.remote.model.oi.OiSearch
import ru.dorvaro.appforemp.utils.searcher.SearchPagination
import stubs.StubServer

/** The rules the operational info list rests on: OiSearch's query map and parcel, and paging by 50. */
@RunWith(AppTestRunner::class)
class OiRulesTest {

    @Test
    fun searchQueryMapAndParcel() {
        val search = OiSearch().apply {
            // buildRequestMap takes start 0 and count 50 from the pagination, so it is set first.
            setSearchPagination(SearchPagination())
            cntId = 1; houseId = 11; status = "А"; type = "О:У"; typeStr = "Выбрано: 2"; serviceList = "Х"; serviceListStr = "Холодная вода"
        }
        // The display fields typeStr and serviceListStr do not reach the map; only the codes are
        // sent.
        assertEquals(mapOf("start" to 0, "count" to 50, "cnt_id" to 1, "house_id" to 11, "status" to "А",
                "type" to "О:У", "service" to "Х"), search.buildRequestMap())

        // the search goes to ActivityOiSearch and back as a parcel; a custom filter replaces every other criterion
        val parcel = Parcel.obtain()
        search.customFilter = OiSearch.CUSTOM_ACTIVE_ALERTS
        search.writeToParcel(parcel, 0)
        // Rewinds the parcel so createFromParcel reads from the first written byte.
        parcel.setDataPosition(0)
        val back = OiSearch.CREATOR.createFromParcel(parcel)
        assertEquals(11, back.houseId)
        // Pagination is set on the copy as well before its map is built.
        back.setSearchPagination(SearchPagination())
        // houseId survives the parcel, yet with customFilter set the map holds only paging and
        // custom_filter.
        assertEquals(mapOf("start" to 0, "count" to 50, "custom_filter" to "active_alerts"), back.buildRequestMap())
        back.clearProperties()
        // propertiesCount is 1 after clearProperties.
        assertEquals(1, back.propertiesCount)
    }

    @Test
    fun listLoadsTheNextPageWhenScrolledToTheEnd() {
        // 52 more notices from the dispatcher: 56 in all, one page of 50 and a second one of 6
        val token = Base64.encodeToString(StubServer.issueToken("ivanov").toByteArray(), Base64.NO_WRAP)
        val client = OkHttpClient()
        repeat(52) {
            // Each post creates a type "И" info for house 11 with a numbered note.
            val body = """{"type":"И","house_ids":"11","note":"Уведомление $it"}""".toRequestBody("application/json".toMediaType())
            // execute is synchronous, so all 52 exist before sign-in; close releases each
            // response.
            client.newCall(Request.Builder().url("https://backend.example/piedpiper/v2/oi").header("authorization", token)
                    .post(body).build()).execute().close()
        }
        val main = AppRunner.signIn()
        AppRunner.tab(main, R.id.oi_list_fragment)
        val list = main.findViewById<RecyclerView>(R.id.recycler_view)!!
        // The first load stops at one page of 50.
        AppRunner.waitFor { list.adapter?.itemCount == 50 }
        // One large scroll reaches the last row, which makes the list load its next page.
        list.scrollBy(0, 100000)
        AppRunner.waitFor { AppRunner.frame() && list.adapter?.itemCount == 56 }
    }
}
