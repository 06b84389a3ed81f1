/*
 * Checks two sets of rules through the screens. The first is what the swipe menu and the Info
 * tab's status picker offer, and whether a picked status then asks for a reason, a comment or
 * nothing. The second is how the list card and the Info tab word and colour a request's deadline.
 * The first test walks one request through status changes in order, each starting from the status
 * the previous one left. The second binds cards directly through RequestListAdapter and reads
 * alerts from new RequestDetailTabViewModel instances after writing deadlines through Repository.
 */
package ru.dorvaro.appforemp

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import ru.dorvaro.appforemp.RequestScreens.choose
import ru.dorvaro.appforemp.RequestScreens.dialog
import ru.dorvaro.appforemp.RequestScreens.text
import ru.dorvaro.appforemp.data.Repository
import ru.dorvaro.appforemp.data.remote.model.request.Request
import ru.dorvaro.appforemp.ui.dialogs.AddSimpleCommentDialog
import ru.dorvaro.appforemp.ui.dialogs.RequestStatusReasonPicker
import ru.dorvaro.appforemp.ui.request.ListItem
import ru.dorvaro.appforemp.ui.request.RequestListAdapter
import ru.dorvaro.appforemp.ui.request.RequestListFragment
import ru.dorvaro.appforemp.ui.request.RequestListViewType
import ru.dorvaro.appforemp.ui.request.details.request.RequestDetailTabViewModel
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** The rules the list's quick actions rest on: which status changes ask a reason or a comment, and the deadline texts. */
@RunWith(AppTestRunner::class)
class RequestActionRulesTest {

    @Test
    fun statusChangesAskAReasonOrACommentAsTheStatusSays() {
        // without the right to close requests the swipe menu's cancel and impossible take no taps; hold asks a hold reason
        val main = AppRunner.signIn("smirnova", "Rassvet77")
        // The list loads asynchronously, and swiping before the row exists would find nothing.
        AppRunner.waitFor { AppRunner.rows(RequestScreens.list(main)).any { "№ 7003" in it } }
        // A swipe with toLeft = false opens the dialog tagged RequestSwipeLeftMenu.
        AppRunner.swipe(RequestScreens.list(main), "№ 7003", toLeft = false)
        val menu = dialog(main, "RequestSwipeLeftMenu")
        assertFalse(menu.findViewById<View>(R.id.action_cancel).hasOnClickListeners())
        assertFalse(menu.findViewById<View>(R.id.action_cannot_todo).hasOnClickListeners())
        menu.findViewById<View>(R.id.action_holdOn).performClick()
        val reasons = dialog(main, "RequestStatusReasonPicker")
        val group = reasons.findViewById<RadioGroup>(R.id.radio_group)
        // The reasons are filled in after the picker shows, so the radio group is read only once
        // it has children.
        AppRunner.waitFor { group.childCount > 0 }
        assertEquals(listOf("Нет доступа в квартиру", "Ожидание материалов"), (0 until group.childCount).map { (group.getChildAt(it) as TextView).text.toString() })
        reasons.findViewById<View>(R.id.cancel).performClick()
        // Both dialogs are closed so the row can be tapped next.
        menu.cancel()

        // the Info tab's status picker: neither, a reason only (applying none keeps the picker), a comment only
        RequestScreens.clickRow(main, "№ 7003")
        RequestScreens.at(main, R.id.request_detail_fragment)
        AppRunner.waitFor { text(main, R.id.r_status).startsWith("Отложена") }
        // The lookup uses the class's toString() as the fragment tag, so shown tells whether a
        // dialog of that class is currently added.
        fun shown(tag: Class<*>) = (main as FragmentActivity).supportFragmentManager.findFragmentByTag(tag.toString()) != null
        main.findViewById<View>(R.id.status_action).performClick()
        // This status applies at once, with no reason and no comment asked.
        choose(main, "RequestStatusPicker", "Принята в работу")
        AppRunner.waitFor { text(main, R.id.r_status) == "Принята в работу" }

        main.findViewById<View>(R.id.status_action).performClick()
        choose(main, "RequestStatusPicker", "Текущий ремонт")
        val picker = dialog(main, "RequestStatusReasonPicker")
        // Applying with no reason chosen must keep the picker open.
        picker.findViewById<View>(R.id.apply).performClick()
        assertEquals(true, picker.isShowing)
        choose(main, "RequestStatusReasonPicker", "Нужна замена стояка")
        // The chosen reason is appended to the status after a comma.
        AppRunner.waitFor { text(main, R.id.r_status) == "Текущий ремонт, Нужна замена стояка" }
        assertFalse(shown(AddSimpleCommentDialog::class.java))

        main.findViewById<View>(R.id.status_action).performClick()
        choose(main, "RequestStatusPicker", "Закрыта")
        val comment = dialog(main, "AddSimpleCommentDialog")
        // Closing asks only for a comment, and no reason picker shows.
        assertFalse(shown(RequestStatusReasonPicker::class.java))
        comment.findViewById<TextView>(R.id.et_comment).text = "Работы не требуются"
        comment.findViewById<View>(R.id.btn_confirm).performClick()
        AppRunner.waitFor { text(main, R.id.r_status) == "Закрыта" }
    }

    @Test
    fun deadlineTextsOfTheCardAndTheInfoTab() {
        val main = AppRunner.signIn()
        RequestScreens.at(main, R.id.requests_list_fragment)
        // the card: overdue in red, up to 3 days left in orange, more in green, none hidden, an emergency says so
        val cards = listOf(-3, -1, 0, 1, 3, 11, 21, null).map { Request(7001).apply { status = "Зарегистрирована"; deadlineStr = it; flagEmergency = "Н" } } +
            Request(7002).apply { status = "Принята в работу"; deadlineStr = -9; flagEmergency = "Д" }
        // The cards above share request 7001 and differ only in days left, the last one having
        // none. The card for 7002 is flagged "Д" with a past deadline and must show "Авария"
        // instead of a count. Each card is bound in its own new holder, so no views carry over
        // between positions.
        val adapter = RequestListAdapter(cards.map { ListItem(it) }.toMutableList(),
            RequestScreens.fragment(main) as RequestListFragment, (main as FragmentActivity).supportFragmentManager, 101)
        // The bulb's colour filter is compared with a SRC_ATOP filter built for each listed
        // colour. A colour word is added only on a match, so a bulb with any other filter adds
        // nothing.
        val colors = mapOf(R.color.ds24ColorSchemeRed to " red", R.color.orangeLight to " orange", R.color.greenLight to " green")
        val shown = cards.indices.map { i ->
            val holder = adapter.onCreateViewHolder(FrameLayout(main), RequestListViewType.REQUEST_ITEM_VIEW_TYPE.type).also { adapter.onBindViewHolder(it, i) }
            val days = holder.itemView.findViewById<TextView>(R.id.days_left_tv)
            val bulb = holder.itemView.findViewById<ImageView>(R.id.bulb_iv).colorFilter
            // A hidden days text maps to the empty string, which the card without a deadline must
            // give.
            if (days.visibility != View.VISIBLE) "" else days.text.toString() +
                colors.entries.firstOrNull { bulb == PorterDuffColorFilter(ContextCompat.getColor(main, it.key), PorterDuff.Mode.SRC_ATOP) }?.value.orEmpty()
        }
        // Worked through the list: -3 and -1 are overdue in red, 0 to 3 are orange, and 11 and 21
        // are green. The Russian noun form follows the number, as in 1 день, 3 дня and 11 дней.
        assertEquals(listOf("Просрочено на 3 дня red", "Просрочено на 1 день red", "Осталось 0 дней orange", "Остался 1 день orange",
            "Осталось 3 дня orange", "Осталось 11 дней green", "Остался 21 день green", "", "Авария"), shown)

        // the Info tab's alert, from the deadline the stand-in keeps: none beyond 3 days or for an emergency
        val repository = Repository.getInstance(main.application)
        fun alert(requestId: Int, days: Int?): String? {
            // A null day count leaves the stored deadline as it is. Otherwise the deadline is set
            // to today plus that many days, formatted as dd.MM.yyyy.
            days?.let { repository.updateRequest(Request(requestId).apply { deadlineAt = LocalDate.now().plusDays(it.toLong()).format(DateTimeFormatter.ofPattern("dd.MM.yyyy")) }).blockingGet() }
            // A new view model is built for each case, so no LiveData value carries over from the
            // previous one.
            val model = RequestDetailTabViewModel(main.application, requestId, "", NavController(main), null)
            model.getRequestInfo()
            AppRunner.waitFor { model.mRequest.get() != null && AppRunner.frame() }
            // A hidden alert container counts as no alert, whatever text it holds.
            return if (model.alertContainerLiveDataVisibility.value == true) model.tvAlertLiveDataText.value else null
        }
        assertEquals(listOf("Срок истек 2 дня назад", "Срок истекает сегодня", "Срок истекает завтра", "Через 3 дня истекает срок", null),
            listOf(-2, 0, 1, 3, 4).map { alert(7001, it) })
        // Request 7002 keeps its stored deadline and must show no alert.
        assertNull(alert(7002, null))
    }
}
