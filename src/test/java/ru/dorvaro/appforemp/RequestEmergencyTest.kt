package ru.dorvaro.appforemp

import android.Manifest
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import ru.dorvaro.appforemp.RequestScreens.text
import ru.dorvaro.appforemp.data.remote.Api
import ru.dorvaro.appforemp.utils.helper.SharedPreferencesHelper
import stubs.StubServer
import java.text.SimpleDateFormat
import java.util.Date

/** An emergency request: its local time, then "emergency resolved" with more work needed, then with all done. */
@RunWith(AppTestRunner::class)
class RequestEmergencyTest {

    @Test
    fun localTimeThenResolvedWithMoreWorkThenAllDone() {
        val main = AppRunner.signIn()
        // Granted up front so the gallery pick below reads storage without a permission prompt.
        shadowOf(main.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        RequestScreens.clickRow(main, "№ 7002")
        RequestScreens.at(main, R.id.request_detail_fragment)
        AppRunner.waitFor { text(main, R.id.r_status) == "Принята в работу" }

        // the local time, asked in the picker, is saved and shown
        main.findViewById<View>(R.id.local_at_action).performClick()
        val picker = RequestScreens.dialog(main, "EmergencyTimePickerDialog")
        picker.findViewById<TextView>(R.id.hours_et).text = "09"
        picker.findViewById<TextView>(R.id.minutes_et).text = "30"
        picker.findViewById<View>(R.id.positive_btn).performClick()
        // The picker takes only hours and minutes; the date is today's, so the expected text is
        // today in dd.MM.yyyy followed by " 09:30".
        val localAt = SimpleDateFormat("dd.MM.yyyy").format(Date()) + " 09:30"
        AppRunner.waitFor { text(main, R.id.r_local_at) == localAt }
        main.findViewById<View>(R.id.local_at_action).performClick()  // it is asked only once
        // An always-true wait gives the second click's work a turn, so a picker it opened would
        // already be showing at the check.
        AppRunner.waitFor { true }
        // Staying on the detail screen shows the second tap opened no picker.
        assertEquals(R.id.request_detail_fragment, RequestScreens.nav(main).currentDestination!!.id)

        // resolved (the local time is known: no picker), with a photo; more work is needed: a current-repair request is made
        RequestScreens.clickRow(main, "Авария устранена")
        RequestScreens.at(main, R.id.finishWorkFragment)
        main.findViewById<View>(R.id.btn_from_gallery).performClick()
        AppRunner.pickFromGallery(main)
        main.findViewById<TextView>(R.id.et_comment_message).text = "Заменён автомат в щитке"
        main.findViewById<View>(R.id.btn_add_comment).performClick()
        RequestScreens.at(main, R.id.moreWorkFragment)
        // nothing chosen yet: the code's message
        main.findViewById<View>(R.id.apply_btn).performClick()
        // Applying with neither choice selected must keep the screen and show this snackbar.
        AppRunner.waitFor { AppRunner.snackbar(main) == main.getString(R.string.more_work_nothing_selected) }
        // The positive choice means more work is needed.
        main.findViewById<View>(R.id.positive_layout).performClick()
        AppRunner.waitFor { main.findViewById<RadioButton>(R.id.positive_rb).isChecked }
        main.findViewById<View>(R.id.apply_btn).performClick()
        RequestScreens.at(main, R.id.request_detail_fragment)
        // the screen left behind had a snackbar still showing: the new one shows once that one has gone (frames pass)
        AppRunner.waitFor { AppRunner.frame() && AppRunner.snackbar(main) == main.getString(R.string.request_detail_emerg_more_work_msg) }
        // The current-repair request is expected as 7006; its note names the emergency's number
        // and problem.
        assertEquals("Текущий ремонт после аварийной заявки №7002: Не горит свет на первом этаже", StubServer.field("requests", "request_id", 7006, "note"))
        // Read through the API to check what was stored, not what is drawn; type 3 entries are
        // photos.
        val feed = Api.getInstance(main.application).getRequestFeed(SharedPreferencesHelper.getBase64Token(main), 7002, 0, 500).blockingGet()
        assertEquals(listOf(true, true), listOf(feed.any { it.type == 3 }, feed.any { it.note == "Заменён автомат в щитке" }))
        // Resolving with more work needed leaves the emergency in work.
        assertEquals("Принята в работу", text(main, R.id.r_status))

        // resolved again, all done: the request is finished
        RequestScreens.clickRow(main, "Авария устранена")
        RequestScreens.at(main, R.id.finishWorkFragment)
        main.findViewById<TextView>(R.id.et_comment_message).text = "Проверено, свет горит"
        main.findViewById<View>(R.id.btn_add_comment).performClick()
        RequestScreens.at(main, R.id.moreWorkFragment)
        // The negative choice means all is done, which finishes the request.
        main.findViewById<View>(R.id.negative_layout).performClick()
        AppRunner.waitFor { main.findViewById<RadioButton>(R.id.negative_rb).isChecked }
        main.findViewById<View>(R.id.apply_btn).performClick()
        RequestScreens.at(main, R.id.request_detail_fragment)
        AppRunner.waitFor { AppRunner.frame() && AppRunner.snackbar(main) == main.getString(R.string.request_detail_emerg_resolved_msg) }
        AppRunner.waitFor { text(main, R.id.r_status) == "Выполнена" }
        // The local time set at the start survives both resolutions unchanged.
        assertEquals(localAt, text(main, R.id.r_local_at))
    }
}
