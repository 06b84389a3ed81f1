package ru.dorvaro.appforemp

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import android.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** A checklist item: done, violation, impossible with a reason, a comment in its feed; then the checklist can be finished. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class WorkDetailsTest {

    companion object {
        fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id)?.text?.toString()

        /** Signs in, opens the checklist and starts it: its work list shows. */
        fun startRound(): Activity {
            val main = AppRunner.signIn()
            AppRunner.tab(main, R.id.check_list_fragment)
            AppRunner.clickRow(main.findViewById(R.id.recycler_view)!!, "Иванов П. С.")
            AppRunner.waitFor { AppRunner.frame() && text(main, R.id.start_btn) == "начать" }
            main.findViewById<View>(R.id.start_btn).performClick()
            AppRunner.waitFor { AppRunner.frame() && text(main, R.id.work_list_title) == "Осмотр подвалов" }
            return main
        }

        /** From the work list: opens the group and taps the work. */
        fun openWork(main: Activity, group: String, work: String) {
            val works = main.findViewById<RecyclerView>(R.id.recycler_view)!!
            AppRunner.clickRow(works, group)
            // childCount counts only the rows laid out, so first() throws unless the group row is
            // on screen; the tall screen set on the class keeps it there.
            val row = (0 until works.childCount).map { works.getChildAt(it) }.first { r -> AppRunner.rows(works)[works.indexOfChild(r)][0] == group }
            // The group's works are in its own nested child_rv, shown by the tap above.
            AppRunner.clickRow(row.findViewById(R.id.child_rv)!!, work)
            AppRunner.waitFor { AppRunner.frame() && text(main, R.id.work_title) == work }
        }
    }

    /** Types into the open text dialog and taps OK. */
    private fun typeInDialog(text: String) {
        // Waiting for the comment box to show keeps the text from going into an older dialog.
        AppRunner.waitFor { AppRunner.frame() && ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.comment)?.isShown == true }
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<TextView>(R.id.comment).text = text
        dialog.findViewById<View>(R.id.ok).performClick()
    }

    /** Back to the work list, once it is reloaded: the group shows its new count. */
    private fun back(main: Activity, group: String, count: String) {
        main.onBackPressed()
        // The work screen must close first; only then can the reloaded group show its new count.
        AppRunner.waitFor { AppRunner.frame() && main.findViewById<View>(R.id.work_title) == null }
        AppRunner.waitFor { AppRunner.frame() && listOf(group, count) in AppRunner.rows(main.findViewById(R.id.recycler_view)!!) }
    }

    @Test
    fun markEachWorkCommentAndFinish() {
        val main = startRound()

        // done, with a comment that shows in the feed
        openWork(main, "Инженерные сети", "Состояние трубопроводов")
        assertEquals("Нет течей и следов коррозии", text(main, R.id.criteria_tv))
        main.findViewById<View>(R.id.done_btn).performClick()
        // isActivated marks the status that is chosen.
        AppRunner.waitFor { AppRunner.frame() && main.findViewById<View>(R.id.done_btn).isActivated }
        // the chosen status shows in its colour
        assertEquals(main.getColor(R.color.ds24ColorSchemeGreen),
            (main.findViewById<View>(R.id.done_btn).background.current as android.graphics.drawable.GradientDrawable).color!!.defaultColor)
        main.findViewById<View>(R.id.add_comment_btn).performClick()
        typeInDialog("Течей нет, коррозия на отводе")
        // Tab 1 holds the feed.
        main.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.view.performClick()
        AppRunner.waitFor {
            // The last cell of each row is compared: the newest entry comes first.
            AppRunner.frame() && AppRunner.rows(main.findViewById(R.id.feed_recycler_view)!!).map { it.last() }
                    .take(3) == listOf("Течей нет, коррозия на отводе", "Отмечено: выполнено", "Начат осмотр")
        }
        // The group has two works and one of them is done.
        back(main, "Инженерные сети", "Выполнено 1 из 2")

        openWork(main, "Электрика", "Освещение подвала")
        main.findViewById<View>(R.id.violations_btn).performClick()
        AppRunner.waitFor { AppRunner.frame() && main.findViewById<View>(R.id.violations_btn).isActivated }
        // A violation counts as marked, so the count is 1 of 1.
        back(main, "Электрика", "Выполнено 1 из 1")

        // impossible needs a reason: an empty one is refused with the code's message
        openWork(main, "Инженерные сети", "Состояние канализации")
        main.findViewById<View>(R.id.impossible_btn).performClick()
        typeInDialog("")
        // The refused dialog stays the latest one, so the next typing goes into it.
        assertEquals(main.getString(R.string.comment_null), ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.comment).error)
        typeInDialog("Подвал затоплен")
        AppRunner.waitFor { AppRunner.frame() && main.findViewById<View>(R.id.impossible_btn).isActivated }
        // An impossible mark counts too, so the count is 2 of 2.
        back(main, "Инженерные сети", "Выполнено 2 из 2")

        // every work marked: finishing asks to confirm and the checklist leaves the list
        main.findViewById<View>(R.id.action_btn).performClick()
        // The cast waits for the confirmation, since the earlier comment dialogs are not
        // AlertDialogs.
        AppRunner.waitFor { AppRunner.frame() && (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Завершение обхода", confirm.findViewById<TextView>(R.id.title_tv)!!.text.toString())
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Once finished, the checklist leaves the list empty.
        AppRunner.waitFor { AppRunner.frame() && main.findViewById<RecyclerView>(R.id.recycler_view)?.adapter?.itemCount == 0 }
        assertTrue(text(main, R.id.work_list_title) == null)
    }
}
