/*
 * One test drives the list's quick actions, in order and on one signed-in session: the popup
 * opened by a card's more button, the dialog opened by a right swipe, and the buttons drawn under
 * a row swiped to the left. Each step waits for the card's text on the list and, where the change
 * is stored, reads the request back through Api. The steps share state: 7003 is handed to another
 * employee, taken to work, planned for tomorrow and then finished. Moving a step therefore changes
 * what the later popups and swipes offer.
 */
package ru.dorvaro.appforemp

import android.Manifest
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.view.MotionEvent
import android.view.View
import android.widget.PopupMenu
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowPopupMenu
import ru.dorvaro.appforemp.RequestScreens.dialog
import ru.dorvaro.appforemp.data.remote.Api
import ru.dorvaro.appforemp.utils.helper.SharedPreferencesHelper
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** Quick actions on the list's cards: the "⋮" popup, the right-swipe menu and the left-swipe buttons. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class RequestQuickActionsTest {

    @Test
    fun popupAndSwipeActionsChangeTheCards() {
        val main = AppRunner.signIn()
        // Both storage permissions are granted up front, for the photo taken from the gallery in
        // the finish step.
        shadowOf(main.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        fun list() = RequestScreens.list(main)
        AppRunner.waitFor { AppRunner.rows(list()).any { "№ 7001" in it } }
        // A missing card gives an empty list rather than null, so a wait such as
        // card(7005).isEmpty() succeeds once the card leaves the list.
        fun card(n: Int) = AppRunner.rows(list()).firstOrNull { "№ $n" in it } ?: emptyList()
        // The card's index in AppRunner.rows is used as the list's child index, so the two must be
        // in the same order.
        fun row(n: Int) = list().getChildAt(AppRunner.rows(list()).indexOfFirst { "№ $n" in it })
        fun popup(n: Int): PopupMenu {
            row(n).findViewById<View>(R.id.more_btn).performClick()
            // Robolectric keeps the last PopupMenu shown, which is the one the more button just
            // opened.
            return ShadowPopupMenu.getLatestPopupMenu()
        }
        fun PopupMenu.titles() = (0 until menu.size()).map { menu.getItem(it).title.toString() }
        // The listener is called directly with the item whose title matches; first throws if no
        // item has that title.
        fun PopupMenu.choose(title: String) = shadowOf(this).onMenuItemClickListener
            .onMenuItemClick((0 until menu.size()).map { menu.getItem(it) }.first { it.title == title })
        val api = Api.getInstance(main.application)
        // blockingGet waits for the server's copy, so the waits below can poll the stored request.
        fun stored(n: Int) = api.getRequestDetail(SharedPreferencesHelper.getBase64Token(main), n).blockingGet()

        // popup of another's request: no refuse; passing it to another employee through the selector
        val others = popup(7003)
        assertEquals(listOf("Взять в работу", "Передать другому"), others.titles())
        others.choose("Передать другому")
        RequestScreens.at(main, R.id.selectorFragment)
        RequestScreens.clickRow(main, "Волков Денис Андреевич")
        main.findViewById<View>(R.id.confirm_btn).performClick()
        RequestScreens.at(main, R.id.requests_list_fragment)
        AppRunner.waitFor { "Волков Денис Андреевич" in card(7003) }

        // refusing one's own request takes it off the list; accepting another takes it to work
        popup(7005).choose("Отказаться")
        // Dialogs are found by the fragment's simple class name, the last one of that name that is
        // showing.
        val refuse = dialog(main, "RefuseDialogFragment")
        RequestScreens.tap(refuse, "Нет нужной квалификации")
        refuse.findViewById<View>(R.id.positive_btn).performClick()
        AppRunner.waitFor { card(7005).isEmpty() }
        popup(7001).choose("Взять в работу")
        AppRunner.waitFor { "Принята в работу" in card(7001) }

        // left swipe on a held request: "to work"
        AppRunner.swipe(list(), "№ 7003")
        underlayButton(list(), "№ 7003", 1)
        AppRunner.waitFor { "Принята в работу" in card(7003) }

        // right swipe: impossible with a reason; plan for tomorrow; a date and a time
        AppRunner.swipe(list(), "№ 7001", toLeft = false)
        // A swipe with toLeft = false opens the dialog fragment named RequestSwipeLeftMenu.
        dialog(main, "RequestSwipeLeftMenu").findViewById<View>(R.id.action_cannot_todo).performClick()
        RequestScreens.choose(main, "RequestStatusReasonPicker", "Общедомовое имущество другой УК")
        AppRunner.waitFor { "Невозможно выполнить" in card(7001) }
        AppRunner.swipe(list(), "№ 7003", toLeft = false)
        dialog(main, "RequestSwipeLeftMenu").findViewById<View>(R.id.action_plan_tomorrow).performClick()
        // The same dd.MM.yyyy pattern as appointedStr, e.g. 16.05.2026 when the test runs on
        // 15.05.2026.
        val tomorrow = LocalDate.now().plusDays(1).format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))
        AppRunner.waitFor { stored(7003).appointedStr == tomorrow }
        AppRunner.swipe(list(), "№ 7002", toLeft = false)
        dialog(main, "RequestSwipeLeftMenu").findViewById<View>(R.id.action_set_date).performClick()
        (dialog(main, "DatePicker") as DatePickerDialog).apply { updateDate(2026, 11, 15); getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        (dialog(main, "TimePicker") as TimePickerDialog).apply { updateTime(10, 30); getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        // DatePickerDialog months count from 0, so updateDate(2026, 11, 15) is 15 December and is
        // stored as "15.12.2026 10:30".
        AppRunner.waitFor { stored(7002).appointedStr == "15.12.2026 10:30" }

        // left swipe: "finish" with a comment and a photo
        AppRunner.swipe(list(), "№ 7003")
        underlayButton(list(), "№ 7003", 0)
        val finish = dialog(main, "RequestCommentAdd")
        finish.findViewById<View>(R.id.ok).performClick()
        // With the comment left empty, OK sets the error and leaves the dialog open, so the same
        // dialog takes the photo and the text below.
        assertEquals(main.getString(R.string.comment_null), finish.findViewById<TextView>(R.id.comment).error)
        finish.findViewById<View>(R.id.make_photo).performClick()
        dialog(main, "CameraPhotoPickerV2").findViewById<View>(R.id.from_gallery).performClick()
        AppRunner.pickFromGallery(main)
        finish.findViewById<TextView>(R.id.comment).text = "Заменён автомат в щитке"
        finish.findViewById<View>(R.id.ok).performClick()
        AppRunner.waitFor { "Выполнена" in card(7003) }
        fun feed() = api.getRequestFeed(SharedPreferencesHelper.getBase64Token(main), 7003, 0, 500).blockingGet()
        // The wait holds until an entry of type 3 reaches the feed; only then is the type 0
        // entry's note checked.
        AppRunner.waitFor { feed().any { it.type == 3 } }
        assertEquals("Заменён автомат в щитке", feed().first { it.type == 0 }.note)
        assertEquals("Заменён автомат в щитке", stored(7003).whatWasDone)

        // an emergency in work offers only "emergency resolved": local time, what was done, no more work; back on the list
        val emergency = popup(7002)
        // The popup of 7002 offers this one action and no other.
        assertEquals(listOf("Авария устранена"), emergency.titles())
        emergency.choose("Авария устранена")
        // The time picker is accepted with its default value.
        dialog(main, "EmergencyTimePickerDialog").findViewById<View>(R.id.positive_btn).performClick()
        RequestScreens.at(main, R.id.finishWorkFragment)
        main.findViewById<TextView>(R.id.et_comment_message).text = "Заменён автомат в щитке"
        main.findViewById<View>(R.id.btn_add_comment).performClick()
        RequestScreens.at(main, R.id.moreWorkFragment)
        // Declines further work before applying.
        main.findViewById<View>(R.id.negative_layout).performClick()
        AppRunner.waitFor { true }
        main.findViewById<View>(R.id.apply_btn).performClick()
        RequestScreens.at(main, R.id.requests_list_fragment)
        // The snackbar's text and the card's new status are checked in one wait, so both must hold
        // at the same moment.
        AppRunner.waitFor { AppRunner.snackbar(main) == main.getString(R.string.request_detail_emerg_resolved_msg) && "Выполнена" in card(7002) }
    }

    /** Taps the button (0 = the rightmost) drawn under the row swiped to the left, as a finger does. */
    private fun underlayButton(list: androidx.recyclerview.widget.RecyclerView, text: String, index: Int) {
        val row = list.getChildAt(AppRunner.rows(list).indexOfFirst { text in it })
        val at = IntArray(2).also { list.getLocationInWindow(it) }
        // The buttons are taken to be a quarter of the list's width each, counted from the right
        // edge. With a 1000 px list, index 0 is tapped at x = 875 and index 1 at x = 625.
        val x = list.width - list.width / 4f * (index + 0.5f)
        val y = row.top + row.height / 2f
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // The event is made at window coordinates and then offset back to the list's own
            // coordinates: getX and getY are local to the list, while getRawX and getRawY stay
            // window-based, as for a touch the window dispatches.
            val event = MotionEvent.obtain(0, android.os.SystemClock.uptimeMillis(), action, x + at[0], y + at[1], 0)
            event.offsetLocation(-at[0].toFloat(), -at[1].toFloat())
            // A down and then an up at the same point make a tap.
            list.dispatchTouchEvent(event)
            event.recycle()
        }
        // AppRunner.frame runs 30 times before returning, so the callers' waits start after the
        // tap has been handled.
        repeat(30) { AppRunner.frame() }
    }
}
