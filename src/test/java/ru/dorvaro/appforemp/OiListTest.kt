package ru.dorvaro.appforemp

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The operational info list (ОИ tab): its cards, swipe to archive, and the search narrowing it. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class OiListTest {

    @Test
    fun listArchiveBySwipeAndSearch() {
        val main = AppRunner.signIn()
        AppRunner.tab(main, R.id.oi_list_fragment)
        val list = main.findViewById<RecyclerView>(R.id.recycler_view)!!
        AppRunner.waitFor { list.adapter?.itemCount == 4 }
        val card = AppRunner.rows(list).first { "Плановая замена задвижки на вводе" in it }
        assertEquals(listOf("Активно", "Отключение Холодная вода", "с 05.12.2026 09:00 до 05.12.2026 17:00",
                "Плановая замена задвижки на вводе", "ул. Ленина д. 10, 12"), card)

        // swiping an active card asks to archive it; "Да" closes it on the server
        AppRunner.swipe(list, "Плановая замена задвижки на вводе")
        AppRunner.waitFor { AppRunner.snackbar(main) == "Отправить в архив?" }
        AppRunner.snackbarAction(main)
        AppRunner.waitFor { AppRunner.rows(list).first { "Плановая замена задвижки на вводе" in it }[0] == "Закрыто" }

        // search: active ones at ул. Ленина, д. 10 leaves only the leak (the archived one is gone)
        shadowOf(main).clickMenuItem(R.id.go_to_search_activity)
        val search = AppRunner.next(main)
        pick(search, R.id.status, "Активные")
        pick(search, R.id.address, "ул. Ленина, д. 10")
        assertEquals("Выбрано: 2", AppRunner.snackbar(search))
        AppRunner.snackbarAction(search)
        AppRunner.returnResult(main, search)
        AppRunner.waitFor { list.adapter?.itemCount == 1 }
        assertEquals("Течь на стояке ГВС в подвале", AppRunner.rows(list)[0][3])

        // active alerts, then a picker left without a choice: the filter stays and is applied
        shadowOf(main).clickMenuItem(R.id.go_to_search_activity)
        val alerts = AppRunner.next(main)
        alerts.findViewById<View>(R.id.active_alerts).performClick()
        alerts.findViewById<View>(R.id.type).performClick()
        val lov = AppRunner.next(alerts)
        lov.onBackPressed()
        AppRunner.returnResult(alerts, lov)
        AppRunner.snackbarAction(alerts)
        AppRunner.returnResult(main, alerts)
        AppRunner.waitFor { AppRunner.frame() && list.adapter?.itemCount == 2 && AppRunner.rows(list).any { "Авария на подстанции, сроки уточняются" in it } }
    }

    /** Opens the search field's picker (ActivityLov) and taps the row with the text. */
    private fun pick(search: android.app.Activity, field: Int, text: String) {
        search.findViewById<View>(field).performClick()
        val lov = AppRunner.next(search)
        AppRunner.clickRow(lov.findViewById(R.id.recycler_view), text)
        AppRunner.returnResult(search, lov)
    }
}
