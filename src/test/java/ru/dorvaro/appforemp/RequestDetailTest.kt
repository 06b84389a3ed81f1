/*
 * Drives the Info tab of request 7001 through one signed-in session, editing one field after
 * another and waiting each time until the screen shows the new value. Each edit goes through a
 * RequestScreens helper that opens a picker or dialog, and AppRunner.waitFor then polls until the
 * expected text appears. The steps must run in this order, because later checks read values that
 * earlier steps set. For example, the appointment step expects the status to move from the
 * postponed one to "Принята в работу". The test ends by re-creating the activity twice and
 * checking that each open dialog closes.
 */
package ru.dorvaro.appforemp

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import ru.dorvaro.appforemp.RequestScreens.choose
import ru.dorvaro.appforemp.RequestScreens.dialog
import ru.dorvaro.appforemp.RequestScreens.tap
import ru.dorvaro.appforemp.RequestScreens.text

/** The Info tab of a request: each edit is saved on the stand-in and shown after the reload. */
@RunWith(AppTestRunner::class)
class RequestDetailTest {

    @Test
    fun infoTabEditsAreSavedAndShown() {
        // The row is found by its visible text: clickRow scrolls the first list on screen until
        // the text shows, then clicks its list item.
        val main = AppRunner.signIn()
        RequestScreens.clickRow(main, "№ 7001")
        RequestScreens.at(main, R.id.request_detail_fragment)
        // Waiting for the starting status makes sure the request has loaded before any action is
        // tapped.
        AppRunner.waitFor { text(main, R.id.r_status) == "Зарегистрирована" }
        fun click(id: Int) = main.findViewById<View>(id).performClick()

        // status with a reason and a comment; a blank comment shows the code's message
        click(R.id.status_action)
        choose(main, "RequestStatusPicker", "Отложена")
        choose(main, "RequestStatusReasonPicker", "Нет доступа в квартиру")
        val comment = dialog(main, "AddSimpleCommentDialog")
        comment.findViewById<View>(R.id.btn_confirm).performClick()
        // Confirming a blank comment must keep the dialog open and set the resource message as the
        // layout's error; only then is the text filled in.
        assertEquals(main.getString(R.string.dialog_simple_comment_error), comment.findViewById<TextInputLayout>(R.id.et_layout).error)
        comment.findViewById<TextView>(R.id.et_comment).text = "Жильцов нет дома"
        comment.findViewById<View>(R.id.btn_confirm).performClick()
        // The status field joins the status and its reason with a comma, so both pickers' choices
        // appear in one string.
        AppRunner.waitFor { text(main, R.id.r_status) == "Отложена, Нет доступа в квартиру" }

        // executor through the list of values, responsible through its picker
        click(R.id.emp_action)
        // The executor is chosen in a separate activity, and pick hands its result back to this
        // one.
        RequestScreens.pick(main, "Смирнова Анна Викторовна")
        AppRunner.waitFor { text(main, R.id.r_emp).contains("Смирнова Анна Викторовна") }
        click(R.id.resp_action)
        choose(main, "RequestRespPicker", "Волков Денис Андреевич")
        AppRunner.waitFor { text(main, R.id.r_resp).contains("Волков Денис Андреевич") }

        // deadline
        click(R.id.deadline_action)
        (dialog(main, "DatePicker") as DatePickerDialog).apply { updateDate(2026, 11, 24); getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        // DatePickerDialog months start at zero, so updateDate(2026, 11, 24) yields 24.12.2026.
        AppRunner.waitFor { text(main, R.id.r_redlinedate).contains("24.12.2026") }

        // what was done; empty text shows the code's message
        click(R.id.what_was_done_action)
        val done = dialog(main, "TextDialog")
        done.findViewById<View>(R.id.ok).performClick()
        // Here the error is set on the TextView itself, unlike the comment dialog, which sets it
        // on its TextInputLayout.
        assertEquals(main.getString(R.string.comment_null), done.findViewById<TextView>(R.id.comment).error)
        done.findViewById<TextView>(R.id.comment).text = "Заменена прокладка"
        done.findViewById<View>(R.id.ok).performClick()
        AppRunner.waitFor { text(main, R.id.r_what_was_done).contains("Заменена прокладка") }

        // tags: "Жалоба" added to "Повторная"
        click(R.id.note_container)
        val tags = dialog(main, "TagsSelectDialog")
        tap(tags, "Жалоба")
        tags.findViewById<View>(R.id.ok).performClick()
        AppRunner.waitFor { RequestScreens.viewWithText(main.findViewById(R.id.tags), "Жалоба") != null }

        // appointment: date and time; it takes the request to work
        click(R.id.appointed_action)
        (dialog(main, "DatePicker") as DatePickerDialog).apply { updateDate(2026, 11, 15); getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        (dialog(main, "TimePicker") as TimePickerDialog).apply { updateTime(10, 30); getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        // Both conditions are checked in one wait, because setting the appointment also changes
        // the status.
        AppRunner.waitFor { text(main, R.id.r_appointed_at).contains("15.12.2026 10:30") && text(main, R.id.r_status) == "Принята в работу" }
        // The tag that was there before the edit must still show next to the added one.
        AppRunner.waitFor { RequestScreens.viewWithText(main.findViewById(R.id.tags), "Повторная") != null }

        // the screen is re-created while the actions' description (a rotation) or a comment (a killed process) shows: they close
        AppRunner.waitFor { main.findViewById<View>(R.id.iv_show_actions_description).isShown }
        click(R.id.iv_show_actions_description)
        dialog(main, "RequestActionsDescriptionDialog")
        // The activity returned by recreateClosing replaces main; views of the old activity are
        // not read after this point.
        val turned = RequestScreens.recreateClosing(main, "RequestActionsDescriptionDialog")
        RequestScreens.at(turned, R.id.request_detail_fragment)
        AppRunner.waitFor { text(turned, R.id.r_status) == "Принята в работу" }
        turned.findViewById<View>(R.id.status_action).performClick()
        choose(turned, "RequestStatusPicker", "Отложена")
        choose(turned, "RequestStatusReasonPicker", "Нет доступа в квартиру")
        dialog(turned, "AddSimpleCommentDialog")
        // With killed set, the re-creation works as after the process was killed, and the test
        // ends once the comment dialog is gone.
        RequestScreens.recreateClosing(turned, "AddSimpleCommentDialog", killed = true)
    }
}
