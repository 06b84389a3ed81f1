package ru.dorvaro.appforemp

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import ru.dorvaro.appforemp.utils.helper.SharedPreferencesHelper
import stubs.StubServer

/** The bell opens the notification history, a notification's detail, and its "go" button opens the object it names. */
@RunWith(AppTestRunner::class)
class NotificationsTest {

    private fun openBell(login: String, password: String): MainActivityNew {
        val main = AppRunner.signIn(login, password) as MainActivityNew
        main.findViewById<View>(R.id.additional_fragment).performClick()
        // The notification history is opened from the More tab's overflow menu.
        AppRunner.overflow(main, "Уведомления")
        AppRunner.waitFor { main.navController.currentDestination?.id == R.id.notificationFragment }
        return main
    }

    @Test
    fun historyDetailAndGo() {
        val main = openBell("ivanov", "Sever2024")
        val plan = "Плановое отключение ХВС 05.12 с 9:00 до 17:00"
        AppRunner.waitFor { AppRunner.texts(main).containsAll(listOf(plan, "Комментарий к заявке №7001", "Новая заявка №7001: Течь трубы")) }
        // Two of the three notifications start out unread.
        assertEquals(2, SharedPreferencesHelper.getUnreadPushCount(main))

        AppRunner.tap(main, plan)
        AppRunner.waitFor { main.navController.currentDestination?.id == R.id.notificationDetailFragment }
        // opening marks it read on the server, and the local unread count follows
        AppRunner.waitFor { SharedPreferencesHelper.getUnreadPushCount(main) == 1 }
        // The detail shows the notification's category along with its text.
        assertTrue(AppRunner.texts(main).containsAll(listOf("Оперативная информация", plan)))

        AppRunner.tap(main, "Перейти")
        val next = AppRunner.next(main) as MainActivityNew
        // "Перейти" finishes this shell and opens a new one on the named object.
        assertTrue(main.isFinishing)
        AppRunner.waitFor { next.navController.currentDestination?.id == R.id.oi_detail_fragment }
        // The object's id arrives as the "oitId" argument.
        assertEquals(9001, next.navController.currentBackStackEntry?.arguments?.getInt("oitId"))
    }

    /** The history comes in pages of 30; a notification naming no object has no "go" button; a request comment opens the request's feed. */
    @Test
    fun pagesNoObjectAndRequestComment() {
        // An empty type and id 0 name no object; 30 of them fill exactly one page.
        for (i in 1..30) StubServer.sendPush("smirnova", "", 0, "Сообщение $i")
        // Sent last, this notification is expected only once the second page loads.
        StubServer.sendPush("smirnova", "З_К", 7003, "Комментарий к заявке №7003")
        val main = openBell("smirnova", "Rassvet77")
        val list = main.findViewById<RecyclerView>(R.id.recycler_view)
        // The first page holds 30 items.
        AppRunner.waitFor { list.adapter?.itemCount == 30 }
        list.scrollToPosition(29)
        // scrollBy moves past the last row; the second page is expected only after this.
        list.scrollBy(0, 10)
        // The second page adds the single remaining notification.
        AppRunner.waitFor { list.adapter?.itemCount == 31 }
        // Back to the top, so the rows tapped next are laid out.
        list.scrollToPosition(0)

        AppRunner.tap(main, "Сообщение 30")
        AppRunner.waitFor { main.navController.currentDestination?.id == R.id.notificationDetailFragment }
        // A notification that names no object keeps its go button GONE.
        assertEquals(View.GONE, main.findViewById<View>(R.id.action_btn).visibility)
        main.onBackPressed()

        AppRunner.tap(main, "Комментарий к заявке №7003")
        // "go" acts on the loaded notification: wait for it as a user waits for the screen to fill
        AppRunner.waitFor { androidx.lifecycle.ViewModelProvider(RequestScreens.fragment(main))
            .get(ru.dorvaro.appforemp.ui.notifications.detail.NotificationDetailViewModel::class.java).notifyLiveData.value != null }
        // Tapped only after the view model holds the notification, since "go" acts on the loaded
        // one.
        AppRunner.tap(main, "Перейти")
        val next = AppRunner.next(main) as MainActivityNew
        AppRunner.waitFor { next.navController.currentDestination?.id == R.id.request_detail_fragment }
        val args = next.navController.currentBackStackEntry?.arguments
        assertEquals(7003, args?.getInt("requestId"))
        // goToTab 1 opens the request on its feed tab.
        assertEquals(1, args?.getInt("goToTab"))
    }
}
