/*
 * The test signs in through AppRunner and reads the list's requests from the activity's
 * RequestListViewModel, checking them against what the screen shows. Its steps run in order on one
 * signed-in activity, so each later expectation rests on the state the earlier ones leave: the
 * status filter, for one, is applied to all 54 requests that paging has loaded.
 */
package ru.dorvaro.appforemp

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import ru.dorvaro.appforemp.data.remote.Api
import ru.dorvaro.appforemp.data.remote.model.request.Request
import ru.dorvaro.appforemp.ui.request.RequestListViewModel
import ru.dorvaro.appforemp.utils.helper.SharedPreferencesHelper

/** The request list: status chips in their colours, pages, pull to refresh, paging on scroll, the filter screens and the bell. */
@RunWith(AppTestRunner::class)
class RequestListTest {

    @Test
    fun listPagesRefreshesFiltersAndOpensNotifications() {
        val main = AppRunner.signIn()
        // The model comes from the activity's ViewModelStore, so it is the instance whose
        // requestList the waits below watch while the screen loads.
        val model = ViewModelProvider(main as ComponentActivity).get(RequestListViewModel::class.java)
        AppRunner.waitFor { AppRunner.texts(main).contains("№ 7003") }
        // The seeded requests come with the highest id first, and 7004 is not among them.
        assertEquals(listOf(7005, 7003, 7002, 7001), model.requestList.map { it.requestId })
        // each status chip has its status's colour as ground
        fun ground(status: String): Int {
            // && binds tighter than ||, so when the chip is not yet found the false.also branch
            // scrolls the list 200 px and yields false, and the wait tries again after each
            // scroll.
            AppRunner.waitFor { AppRunner.frame() && RequestScreens.viewWithText(RequestScreens.list(main), status) != null || false.also { RequestScreens.list(main).scrollBy(0, 200) } }
            // The colour is not on the chip's text view but on the GradientDrawable behind its
            // parent, and defaultColor is that fill.
            return ((RequestScreens.viewWithText(RequestScreens.list(main), status)!!.parent as android.view.View)
                .background as android.graphics.drawable.GradientDrawable).color!!.defaultColor
        }
        assertEquals(main.getColor(R.color.requestOrange), ground("Открыта повторно"))
        assertEquals(main.getColor(R.color.requestGreen), ground("Принята в работу"))

        // 50 more requests of the company reach the list by a pull to refresh: one page of 50, then the rest on scroll
        val api = Api.getInstance(main.application)
        repeat(50) {
            // Each call is executed before the next, so all 50 requests exist on the server before
            // the refresh runs.
            api.addRequestOld(SharedPreferencesHelper.getBase64Token(main),
                Request().apply { houseId = 12; essId = 33; note = "Проверка освещения $it" }).execute()
        }
        val swipe = RequestScreens.fragment(main).requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // 4 seeded plus 50 new make 54, so the first page stops the list at exactly 50 until the
        // test scrolls.
        AppRunner.waitFor { model.requestList.size == 50 }
        val list = RequestScreens.list(main)
        list.scrollToPosition(49)
        // scrollToPosition only brings item 49 into view; the extra 100 px pushes past the end,
        // which is what loads the next page of 4.
        list.scrollBy(0, 100)
        AppRunner.waitFor { model.requestList.size == 54 }
        // The second page ends with the oldest seeded request, so all 50 new ones are placed ahead
        // of the seeded four.
        assertEquals(7001, model.requestList.last().requestId)

        // filter: status "Отложена" through the filter screen and its multiple-choice list
        shadowOf(main).clickMenuItem(R.id.go_to_search_activity)
        RequestScreens.at(main, R.id.filter_fragment)
        main.findViewById<android.view.View>(R.id.more_row_layout).performClick()
        // The status row is tapped only once it has a click listener, since the tap would do
        // nothing before the expanded rows are wired.
        AppRunner.waitFor { main.findViewById<android.view.View>(R.id.status_row)?.hasOnClickListeners() == true }
        main.findViewById<android.view.View>(R.id.status_row).performClick()
        RequestScreens.at(main, R.id.multipleChoiceFragment)
        RequestScreens.clickRow(main, "Отложена")
        // This snackbar hands the chosen status back to the filter screen; the one tapped after
        // the count shows applies the filter to the list.
        RequestScreens.clickSnackbarAction(main)
        RequestScreens.at(main, R.id.filter_fragment)
        AppRunner.waitFor { main.findViewById<android.widget.TextView>(R.id.status_value)?.text == "Выбрано: 1" }
        RequestScreens.clickSnackbarAction(main)
        RequestScreens.at(main, R.id.requests_list_fragment)
        // The 50 added requests drop out as well, leaving only 7003.
        AppRunner.waitFor { model.requestList.map { it.requestId } == listOf(7003) }
        assertTrue(AppRunner.texts(main).contains("Заменить смеситель на кухне"))

        // the bell opens the notifications
        shadowOf(main).clickMenuItem(R.id.menu_notification)
        RequestScreens.at(main, R.id.notificationFragment)
    }
}
