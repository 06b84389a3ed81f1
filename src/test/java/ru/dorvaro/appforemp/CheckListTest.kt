/*
 * Drives the checklist tab end to end on a tall screen. It signs in, opens the tab and opens its
 * only checklist, checks the counters and addresses, starts it, expands one group in the work list
 * and tries to finish. Each step polls AppRunner.waitFor with AppRunner.frame() plus a view
 * condition, so assertions run only after the UI has settled. The text helper serves both those
 * waits and the compared lists of field values.
 */
package ru.dorvaro.appforemp

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The employee's checklists: list, details, start, the grouped work list, finish refused while a work is open. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class CheckListTest {

    /**
     * Returns null rather than throwing while the view is absent, so waitFor conditions can poll
     * before the screen is inflated.
     */
    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id)?.text?.toString()

    @Test
    fun listDetailsStartGroupedWorksAndFinishRefused() {
        val main = AppRunner.signIn()
        AppRunner.tab(main, R.id.check_list_fragment)
        val list = main.findViewById<RecyclerView>(R.id.recycler_view)!!
        // Waits for both the adapter count and the laid-out child count to be 1, because clickRow
        // searches the visible children.
        AppRunner.waitFor { AppRunner.frame() && list.adapter?.itemCount == 1 && list.childCount == 1 }
        AppRunner.clickRow(list, "Иванов П. С.")

        AppRunner.waitFor { AppRunner.frame() && text(main, R.id.name_tv) == "Осмотр подвалов" }
        // Mapping the ids in a fixed order lets one assertEquals report every mismatching field at
        // once. The addresses text ends each address with a newline.
        assertEquals(listOf("Выполнено 0 из 3", "С нарушениями: 0", "Заявок: 0", "ул. Ленина, д. 10\nул. Ленина, д. 12\n", "начать"),
                listOf(R.id.done_count_tv, R.id.violations_count_tv, R.id.requests_count_tv, R.id.addresses_tv, R.id.start_btn).map { text(main, it) })
        main.findViewById<View>(R.id.start_btn).performClick()

        // the works, grouped; a group opens on a tap
        AppRunner.waitFor { AppRunner.frame() && text(main, R.id.work_list_title) == "Осмотр подвалов" }
        // The work list reuses the recycler_view id, so the lookup is repeated after start to get
        // the new screen's list.
        val works = main.findViewById<RecyclerView>(R.id.recycler_view)!!
        // Three rows: the title header plus two collapsed groups, each showing only its name and
        // done count.
        AppRunner.waitFor { AppRunner.frame() && works.childCount == 3 }
        assertEquals(listOf(listOf("Осмотр подвалов"), listOf("Инженерные сети", "Выполнено 0 из 2"), listOf("Электрика", "Выполнено 0 из 1")),
                AppRunner.rows(works))
        AppRunner.clickRow(works, "Инженерные сети")
        // After the tap, rows() reports the expanded group as one row holding its header, count
        // and both works.
        AppRunner.waitFor { AppRunner.frame() && AppRunner.rows(works)[1] == listOf("Инженерные сети", "Выполнено 0 из 2", "Состояние трубопроводов", "Состояние канализации") }

        // finishing with open works only says so
        main.findViewById<View>(R.id.action_btn).performClick()
        // Finishing opens a dialog instead of navigating; waiting on isShowing avoids reading a
        // dialog not yet shown.
        AppRunner.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Не все работы отмечены", dialog.findViewById<TextView>(R.id.title_tv).text.toString())
    }
}
