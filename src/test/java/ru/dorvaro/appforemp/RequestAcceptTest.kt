/*
 * Opens two requests from the list in turn. It accepts the first and refuses the second with a
 * reason picked in the refuse dialog, checking the status text and snackbar after each action. The
 * local open helper waits for both the expected status and a visible accept button, because the
 * buttons show only once the detail has loaded.
 */
package ru.dorvaro.appforemp

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import ru.dorvaro.appforemp.RequestScreens.text

/** Accepting an assigned request, and refusing one with a reason from the refuse dialog. */
@RunWith(AppTestRunner::class)
class RequestAcceptTest {

    @Test
    fun acceptOneAndRefuseAnother() {
        val main = AppRunner.signIn()
        fun open(number: Int, status: String) {
            RequestScreens.clickRow(main, "№ $number")
            RequestScreens.at(main, R.id.request_detail_fragment)
            AppRunner.waitFor { text(main, R.id.r_status) == status && main.findViewById<View>(R.id.accept_request_positive_btn).isShown }
        }

        // 7001 is overdue: accepting says so
        open(7001, "Зарегистрирована")
        main.findViewById<View>(R.id.accept_request_positive_btn).performClick()
        AppRunner.waitFor { text(main, R.id.r_status) == "Принята в работу" }
        AppRunner.waitFor { AppRunner.snackbar(main) == main.getString(R.string.action_accept_overdue_msg) }
        // Going back to the list lets the second request be opened from its row.
        RequestScreens.nav(main).popBackStack()
        RequestScreens.at(main, R.id.requests_list_fragment)

        open(7005, "Открыта повторно")
        main.findViewById<View>(R.id.accept_request_negative_btn).performClick()
        val refuse = RequestScreens.dialog(main, "RefuseDialogFragment")
        RequestScreens.tap(refuse, "Нет нужной квалификации")
        // The refuse dialog for this request must not offer this other reason.
        assertTrue(RequestScreens.viewWithText(refuse.window!!.decorView, "Нахожусь на другой аварии") == null)
        refuse.findViewById<View>(R.id.positive_btn).performClick()
        AppRunner.waitFor { AppRunner.snackbar(main) == main.getString(R.string.action_refuse_complete_msg) }
        AppRunner.waitFor { text(main, R.id.r_status) == "Требуется пересдать" }
        // After a refusal the request has no employee, so the field shows the not-set title.
        assertEquals(main.getString(R.string.title_not_setted), text(main, R.id.r_emp))
    }
}
