package ru.dorvaro.appforemp

import android.app.Activity
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import ru.dorvaro.appforemp.ui.dialogs.OiStatusPicker

/** An operational info's detail: the Info tab with the status change, the houses tab, the feed with a comment. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class OiDetailTest {

    /**
     * Null when the view is not in the current layout, so a waitFor on it keeps polling instead of
     * throwing.
     */
    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id)?.text?.toString()

    private fun feed(main: Activity) = AppRunner.rows(main.findViewById(R.id.feed_recycler_view)!!)

    private fun open(main: Activity, note: String) {
        AppRunner.tab(main, R.id.oi_list_fragment)
        AppRunner.clickRow(main.findViewById(R.id.recycler_view)!!, note)
        // clickRow returns before the detail is shown. The detail counts as open only once its
        // note field holds the same note.
        AppRunner.waitFor { text(main, R.id.note) == note }
    }

    @Test
    fun infoStatusChangeHousesAndFeedComment() {
        val main = AppRunner.signIn()
        open(main, "Плановая замена задвижки на вводе")
        assertEquals("№ 9001", text(main, R.id.r_id))
        assertEquals(listOf("с 05.12.2026 09:00 до 05.12.2026 17:00", "Отключение", "Холодная вода", "Активно",
                "Управляющая организация", "Плановый ремонт"),
                listOf(R.id.period, R.id.type, R.id.services, R.id.status_value, R.id.resp, R.id.reason).map { text(main, it) })

        // the status picker closes it; the server keeps it and the feed tells of it
        main.findViewById<View>(R.id.edit_status_img).performClick()
        // The picker is shown asynchronously after the tap, so the test waits on isShowing before
        // reading the dialog.
        AppRunner.waitFor { picker(main)?.dialog?.isShowing == true }
        val dialog = picker(main)!!.dialog!!
        val group = dialog.findViewById<RadioGroup>(R.id.radio_group)
        (0 until group.childCount).map { group.getChildAt(it) as TextView }.first { it.text == "Закрыто" }.performClick()
        dialog.findViewById<View>(R.id.apply).performClick()
        AppRunner.waitFor { text(main, R.id.status_value) == "Закрыто" }
        // frame() lets the feed lay out its rows before they are read. The newest entry is
        // expected first.
        AppRunner.waitFor { AppRunner.frame() && feed(main).firstOrNull()?.contains("Статус изменён: Закрыто") == true }

        // houses tab: the streets with their houses
        val tabs = main.findViewById<TabLayout>(R.id.tabs)
        tabs.getTabAt(1)!!.view.performClick()
        // Tab 1 is the houses tab. It shows one row per street, with all of that street's houses
        // joined in one text.
        AppRunner.waitFor { AppRunner.frame() && AppRunner.rows(main.findViewById(R.id.recycler_view)!!) == listOf(listOf("ул. Ленина", "д. 10, 12")) }

        // feed tab: a comment over 500 characters is refused with the code's message, a short one is sent
        tabs.getTabAt(2)!!.view.performClick()
        val message = main.findViewById<TextView>(R.id.message)
        // 501 characters, one past the 500 limit.
        message.text = "ж".repeat(501)
        main.findViewById<View>(R.id.send).performClick()
        AppRunner.waitFor { message.error?.toString() == main.getString(R.string.comment_to_long) }
        message.text = "Задвижку заменили досрочно"
        main.findViewById<View>(R.id.send).performClick()
        AppRunner.waitFor { AppRunner.frame() && feed(main).firstOrNull()?.contains("Задвижку заменили досрочно") == true }

        // opened again, the feed comes from the server with the author's name
        main.onBackPressed()
        open(main, "Плановая замена задвижки на вводе")
        // The feed from the server is told apart from the local one by the author's name in its
        // first entry.
        AppRunner.waitFor { AppRunner.frame() && feed(main).firstOrNull()?.any { "Иванов П. С." in it } == true }
        assertTrue(feed(main)[0].contains("Задвижку заменили досрочно"))

        // an info with no feed yet takes a comment too
        main.onBackPressed()
        // This info has no feed entries yet, so the comment is the first one.
        open(main, "Течь на стояке ГВС в подвале")
        main.findViewById<TabLayout>(R.id.tabs).getTabAt(2)!!.view.performClick()
        main.findViewById<TextView>(R.id.message).text = "Стояк перекрыт"
        main.findViewById<View>(R.id.send).performClick()
        AppRunner.waitFor { AppRunner.frame() && feed(main).firstOrNull()?.contains("Стояк перекрыт") == true }
    }

    /**
     * The picker's tag is Class.toString(), which includes the "class " prefix, not just the class
     * name.
     */
    private fun picker(main: Activity) = (main as FragmentActivity).supportFragmentManager
            .findFragmentByTag(OiStatusPicker::class.java.toString()) as DialogFragment?
}
