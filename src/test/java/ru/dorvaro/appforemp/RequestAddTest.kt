/*
 * Opens the add-request screen from the list's floating button and first sends it empty to see the
 * address message. It then fills the address, flat and problem through their pickers, types a
 * comment and a phone, and sends. The list's view model must then hold the new request first, with
 * those values, and its number must be shown. Request counts are read from the
 * RequestListViewModel of the main activity, so the counts 4 and 5 bracket the single new request.
 */
package ru.dorvaro.appforemp

import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast
import ru.dorvaro.appforemp.activities.request.ActivityRequestAdd
import ru.dorvaro.appforemp.ui.request.RequestListViewModel

/** A request created from the list's FAB with its address, flat and problem pickers shows in the list. */
@RunWith(AppTestRunner::class)
class RequestAddTest {

    @Test
    fun newRequestFromTheFabShowsInTheList() {
        val main = AppRunner.signIn()
        val model = ViewModelProvider(main as ComponentActivity).get(RequestListViewModel::class.java)
        // Waiting for four requests keeps the later check for five from passing on a list that is
        // still loading.
        AppRunner.waitFor { model.requestList.size == 4 }
        RequestScreens.fragment(main).requireView().findViewById<View>(R.id.fab_add_request).performClick()
        val add = AppRunner.next(main)
        assertEquals(ActivityRequestAdd::class.java, add.javaClass)

        // sending without an address shows the code's message
        add.findViewById<View>(R.id.btn_add_comment).performClick()
        assertEquals(add.getString(R.string.add_request_choose_address), ShadowToast.getTextOfLatestToast())

        add.findViewById<View>(R.id.address).performClick()
        // Each picker is opened by tapping its field, and a row is chosen by its text.
        RequestScreens.pick(add, "ул. Ленина, д. 12")
        add.findViewById<View>(R.id.flat).performClick()
        RequestScreens.pick(add, "3")
        add.findViewById<View>(R.id.ess).performClick()
        RequestScreens.pick(add, "Нет света в подъезде")
        assertEquals("Нет света в подъезде", add.findViewById<TextView>(R.id.tv_ess_value).text.toString())
        add.findViewById<TextView>(R.id.comment).text = "Мигает лампа у лифта"
        // The phone is typed formatted. The stored contact phone must hold only the ten digits
        // after +7, here 9165550077.
        add.findViewById<TextView>(R.id.phone_value).text = "+7 (916) 555-00-77"
        add.findViewById<View>(R.id.btn_add_comment).performClick()
        AppRunner.waitFor { add.isFinishing }
        RequestScreens.finishInto(main, add)

        AppRunner.waitFor { model.requestList.size == 5 }
        // The new request is expected at the head of the list.
        val created = model.requestList.first()
        assertEquals(listOf("Мигает лампа у лифта", "ул. Ленина, д. 12", "3", "Нет света в подъезде", "9165550077", "Зарегистрирована"),
            listOf(created.note, created.house, created.flat, created.ess, created.contphone, created.status))
        AppRunner.waitFor { AppRunner.texts(main).contains("№ ${created.requestId}") }
    }
}
