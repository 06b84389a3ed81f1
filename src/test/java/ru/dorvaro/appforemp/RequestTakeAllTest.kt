/*
 * Signs in, waits for the four seeded requests, and turns on the "mine" and new-request rows in
 * the filter before applying it. The list must then hold 7005 and 7001 under a card titled with
 * the count 2. Tapping the card's apply button must empty the list, remove the card and leave both
 * requests with status id 2 on the server, read back through Api.
 */
package ru.dorvaro.appforemp

import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import ru.dorvaro.appforemp.data.remote.Api
import ru.dorvaro.appforemp.ui.request.RequestListViewModel
import ru.dorvaro.appforemp.utils.helper.SharedPreferencesHelper

/** With "mine" and "new" chosen, the card of new requests takes them all to work. */
@RunWith(AppTestRunner::class)
class RequestTakeAllTest {

    @Test
    fun newRequestsCardTakesThemAll() {
        val main = AppRunner.signIn()
        val model = ViewModelProvider(main as ComponentActivity).get(RequestListViewModel::class.java)
        AppRunner.waitFor { model.requestList.size == 4 }
        shadowOf(main).clickMenuItem(R.id.go_to_search_activity)
        RequestScreens.at(main, R.id.filter_fragment)
        // The wait is on the new-request row's listener, and both rows are tapped only after it is
        // wired.
        AppRunner.waitFor { main.findViewById<View>(R.id.unhandled_row_layout)?.hasOnClickListeners() == true }
        main.findViewById<View>(R.id.mine_row_layout).performClick()
        main.findViewById<View>(R.id.unhandled_row_layout).performClick()
        RequestScreens.clickSnackbarAction(main)
        RequestScreens.at(main, R.id.requests_list_fragment)

        // 7001 (registered) and 7005 (reopened) are the new ones of ivanov
        AppRunner.waitFor { main.findViewById<TextView>(R.id.card_unhandled_title)?.text?.startsWith("2 ") == true }
        assertEquals(listOf(7005, 7001), model.requestList.map { it.requestId })
        main.findViewById<View>(R.id.card_unhandled_apply_btn).performClick()
        // Both requests leave the filtered list, and the card goes from the layout entirely (its
        // title lookup gives null), not just empty.
        AppRunner.waitFor { model.requestList.isEmpty() && main.findViewById<View>(R.id.card_unhandled_title) == null }
        val api = Api.getInstance(main.application)
        assertEquals(listOf(2, 2), listOf(7001, 7005).map {
            api.getRequestDetail(SharedPreferencesHelper.getBase64Token(main), it).blockingGet().statusId })
    }
}
