/*
 * Drives the create form through AppRunner after sign-in, starting from the list tab, which holds
 * four items. It presses "add" repeatedly and checks the snackbar after each press, so the
 * validation messages must come in the asserted order as fields are filled. The end date and time
 * are set through their dialogs before submitting. The opened card and then the fifth list item,
 * shown first, are checked against the entered values.
 */
package ru.dorvaro.appforemp

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import ru.dorvaro.appforemp.ui.dialogs.DatePicker
import ru.dorvaro.appforemp.ui.dialogs.TimePicker

/** Creating an operational info (type, addresses, services, end date, note); it then opens and shows in the list. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class AddOiTest {

    /**
     * Yields null when the view is absent, so waitFor conditions can poll it safely.
     */
    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id)?.text?.toString()

    /** Taps "add" and waits for the snackbar with the message. */
    private fun add(main: Activity, expected: String) {
        main.findViewById<View>(R.id.btn_add_oi).performClick()
        AppRunner.waitFor { AppRunner.frame() && AppRunner.snackbar(main) == expected }
    }

    /** Opens a multi-choice picker (ActivityLov), ticks the rows and applies them. */
    private fun pick(main: Activity, field: Int, vararg rows: String) {
        main.findViewById<View>(field).performClick()
        // The picker screen opened from main; its rows are ticked by their text.
        val lov = AppRunner.next(main)
        rows.forEach { AppRunner.clickRow(lov.findViewById(R.id.recycler_view)!!, it) }
        AppRunner.snackbarAction(lov)
        AppRunner.returnResult(main, lov)
    }

    private fun dialog(main: Activity, tag: String) = AppRunner.run {
        // The dialogs are looked up by tag, which is the picker class's toString, i.e. "class "
        // plus its name.
        waitFor { frame() && (main as FragmentActivity).supportFragmentManager.findFragmentByTag(tag) != null }
        ((main as FragmentActivity).supportFragmentManager.findFragmentByTag(tag) as DialogFragment).dialog!!
    }

    @Test
    fun createdInfoOpensAndShowsInTheList() {
        val main = AppRunner.signIn()
        AppRunner.tab(main, R.id.oi_list_fragment)
        // Four items before creation; the check after submitting expects five.
        AppRunner.waitFor { main.findViewById<RecyclerView>(R.id.recycler_view)?.adapter?.itemCount == 4 }
        main.findViewById<View>(R.id.fab_add_request).performClick()
        AppRunner.waitFor { main.findViewById<View>(R.id.btn_add_oi) != null }

        // what is missing is named, in the code's order: addresses, services (for a cut-off), the note
        add(main, "Выберите адреса")
        pick(main, R.id.address, "ул. Ленина, д. 10", "ул. Ленина, д. 12")
        assertEquals("Выбрано: 2", text(main, R.id.tv_address_value))
        // The type is chosen only here, before services are demanded, matching the card's later
        // "Отключение".
        main.findViewById<Spinner>(R.id.oi_type_spinner).setSelection(0)
        add(main, "Выберите услуги")
        pick(main, R.id.services, "Горячая вода")
        add(main, "Введите комментарий")

        // DatePickerDialog months are zero-based, so 11 is December.
        main.findViewById<View>(R.id.end_at).performClick()
        (dialog(main, DatePicker::class.java.toString()) as DatePickerDialog).apply { updateDate(2026, 11, 20) }
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        (dialog(main, TimePicker::class.java.toString()) as TimePickerDialog).apply { updateTime(18, 30) }
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppRunner.waitFor { text(main, R.id.tv_end_at_value)?.endsWith("18:30") == true }
        // Built from the shown start and end values, since the list row is expected to repeat them
        // in this form.
        val period = "с ${text(main, R.id.tv_start_at_value)} до ${text(main, R.id.tv_end_at_value)}"
        main.findViewById<TextView>(R.id.et_note_value).text = "Промывка системы ГВС"
        main.findViewById<View>(R.id.btn_add_oi).performClick()

        // the new info opens; back in the list it is the first card
        AppRunner.waitFor { text(main, R.id.r_id) == "№ 9005" && text(main, R.id.note) == "Промывка системы ГВС" }
        assertEquals(listOf("Отключение", "Горячая вода", "Активно"), listOf(R.id.type, R.id.services, R.id.status_value).map { text(main, it) })
        main.onBackPressed()
        AppRunner.waitFor { AppRunner.frame() && main.findViewById<View>(R.id.tabs) == null }
        val list = main.findViewById<RecyclerView>(R.id.recycler_view)!!
        AppRunner.waitFor { AppRunner.frame() && list.adapter?.itemCount == 5 && AppRunner.rows(list).isNotEmpty() }
        // Blank texts are dropped and the rest trimmed; the two chosen addresses are expected
        // merged into one line.
        assertEquals(listOf("Активно", "Отключение Горячая вода", period, "Промывка системы ГВС", "ул. Ленина д. 10, 12"),
                AppRunner.rows(list)[0].filter { it.isNotBlank() }.map { it.trim() })
    }
}
