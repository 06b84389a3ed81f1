/*
 * Feeds pushes to the messaging service and follows what the app does with them. deliver builds a
 * new service for each push and calls onMessageReceived directly, and the posted notifications are
 * read from the shadow NotificationManager. Taps are replayed by starting the intents saved in a
 * notification's PendingIntents, or through open, which starts MainActivityNew with push extras
 * directly. Results are read from the navigation controller of R.id.frame, from the stub server's
 * tables through StubServer.field, and from the unread count in SharedPreferencesHelper. Every
 * test except pushDataRules signs in first.
 */
package ru.dorvaro.appforemp

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.navigation.findNavController
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ru.dorvaro.appforemp.service.Ds24FirebaseMessagingService
import ru.dorvaro.appforemp.ui.request.RequestListFragmentArgs
import ru.dorvaro.appforemp.ui.request.details.RequestDetailFragmentArgs
import ru.dorvaro.appforemp.ui.request.refuse.RefuseDialogFragment
import ru.dorvaro.appforemp.utils.helper.SharedPreferencesHelper
import stubs.StubServer

/** A push reaches the messaging service, posts a notification with its buttons; a tap routes by object type. */
@RunWith(AppTestRunner::class)
class PushTest {
    /**
     * A getter, so each use reads the current Application rather than one captured earlier.
     */
    private val app get() = AppRunner.app
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    /**
     * A fresh service is created for each push; its data map is built from the given pairs.
     */
    private fun deliver(vararg data: Pair<String, String>) =
        Robolectric.buildService(Ds24FirebaseMessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage.Builder("emp@fcm").setData(mapOf(*data)).build())

    /**
     * Null while no destination is set.
     */
    private fun destination(main: Activity) = main.findNavController(R.id.frame).currentDestination?.id

    /** MainActivityNew as ActivityStart starts it for a push: its extras, the button's action as PUSH_ARG_ACTION. */
    private fun open(obj: String?, objectId: Int, action: String? = null): Activity =
        AppRunner.start(Intent(app, MainActivityNew::class.java).putExtra("object", obj).putExtra("object_id", objectId)
            .putExtra("msg_id", 0).apply { if (action != null) putExtra("PUSH_ARG_ACTION", action) })

    @Test
    fun pushPostsNotificationTapMarksReadAndAcceptButtonTakesItsOwnRequest() {
        AppRunner.signIn()
        // The unread count is read as a baseline after sign-in, and later checks compare against
        // it.
        val unread = SharedPreferencesHelper.getUnreadPushCount(app)
        deliver("title" to "Новая заявка", "text" to "Заявка №7001: Течь трубы", "object" to "З", "object_id" to "7001",
            "msg_id" to "3001", "buttons" to """[{"action":"accept_request"},{"action":"reject_request"}]""")

        // single() requires exactly one notification after the first push.
        val n = notifications.allNotifications.single()
        assertEquals("Заявка №7001: Течь трубы", n.extras.getString(Notification.EXTRA_TEXT))
        // Each known button action becomes a notification action with its own title.
        assertEquals(listOf("Принять в работу", "Отказаться"), n.actions.map { it.title.toString() })
        assertEquals(unread + 1, SharedPreferencesHelper.getUnreadPushCount(app))
        // a second push with the same buttons, for another request
        deliver("title" to "Новая заявка", "text" to "Заявка №7003", "object" to "З", "object_id" to "7003",
            "msg_id" to "3005", "buttons" to """[{"action":"accept_request"},{"action":"reject_request"}]""")

        // tapping the notification: ActivityStart → MainActivityNew on the request, the push is read on the server
        val main = AppRunner.next(AppRunner.start(shadowOf(n.contentIntent).savedIntent))
        // The detail screen opens asynchronously, after the activity is created.
        AppRunner.waitFor { destination(main) == R.id.request_detail_fragment }
        // The notification is stored under its msg_id, so 3001 is cancelled once the push is read.
        assertNull(notifications.getNotification(3001))
        AppRunner.waitFor { StubServer.field("pushes", "push_id", 3001, "status") == "2" }
        AppRunner.waitFor { SharedPreferencesHelper.getUnreadPushCount(app) == 1 }  // 3003 is still unread
        // Opening the request alone leaves its status unchanged.
        assertEquals("1", StubServer.field("requests", "request_id", 7001, "status_id"))
        // a rotation re-creates the screen: the push is not handled again
        val turned = AppRunner.recreate(main)
        // After re-creation, the back stack is still list → detail, with no second navigation on
        // top.
        assertEquals(R.id.requests_list_fragment, turned.findNavController(R.id.frame).previousBackStackEntry?.destination?.id)

        // the first notification's "accept" button takes its own request into work
        val accept = shadowOf(n.actions[0].actionIntent).savedIntents.last()
        // The action intent goes through ActivityStart, which then starts MainActivityNew.
        AppRunner.next(AppRunner.start(accept))
        AppRunner.waitFor { StubServer.field("requests", "request_id", 7001, "status_id") == "2" }
        // The button carries its own object_id, so request 7003 keeps status "4".
        assertEquals("4", StubServer.field("requests", "request_id", 7003, "status_id"))
    }

    @Test
    fun tapRoutesByObjectType() {
        AppRunner.signIn()
        // Reads the list fragment's arguments from the current back-stack entry; the !! fails the
        // test if they are absent.
        fun listArgs(main: Activity) = RequestListFragmentArgs.fromBundle(
            main.findNavController(R.id.frame).currentBackStackEntry!!.arguments!!).requestSearch!!

        val unhandled = open("З_НП", 7001)
        assertEquals(R.id.requests_list_fragment, destination(unhandled))
        // "З_НП" opens the list limited to the user's own new requests.
        assertEquals(1, listArgs(unhandled).isOnlyMy)
        assertEquals("new", listArgs(unhandled).customFilter)

        val urgent = open("З_СР", 7001)
        assertEquals(R.id.requests_list_fragment, destination(urgent))
        assertEquals(1, listArgs(urgent).isOnlyMy)
        // "З_СР" opens the user's own list with a custom order set.
        assertNotNull(listArgs(urgent).customOrder)

        // Each type opens request 7003's details on its own tab: 1, 1 and 0.
        for ((obj, tab) in listOf("З_К" to 1, "З_Ф" to 1, "З_СО" to 0)) {
            val main = open(obj, 7003)
            assertEquals(obj, R.id.request_detail_fragment, destination(main))
            val args = RequestDetailFragmentArgs.fromBundle(main.findNavController(R.id.frame).currentBackStackEntry!!.arguments!!)
            assertEquals(obj, 7003, args.requestId)
            assertEquals(obj, tab, args.goToTab)
        }
        // An object_id of 0 falls back to the list, even for a type that would open details.
        assertEquals(R.id.requests_list_fragment, destination(open("З_СО", 0)))

        val oi = open("О", 9001)
        // The operational info detail screen is reached asynchronously, hence the wait.
        AppRunner.waitFor { destination(oi) == R.id.oi_detail_fragment }
        assertEquals(R.id.chat_fragment, destination(open("1", 0)))
        assertEquals(R.id.notificationDetailFragment, destination(open(null, 0)))
    }

    @Test
    fun buttonsRejectAndFinishIncidentOpenTheirDialogsOthersOnlyOpenTheRequest() {
        AppRunner.signIn()
        // A baseline to show at the end that "reject" did not change the request.
        val status7001 = StubServer.field("requests", "request_id", 7001, "status_id")
        val reject = open("З", 7001, "reject_request")
        // The refusal dialog is a child fragment of the request tab, which appears only after the
        // detail screen loads.
        AppRunner.waitFor {
            reject.findViewById<android.view.View>(R.id.frame) != null && (requestTab(reject)?.childFragmentManager
                ?.fragments?.any { it is RefuseDialogFragment } == true)
        }

        // 7002 is an emergency: "finish incident" asks for the time the emergency was resolved
        val incident = open("З", 7002, "finish_incident")
        AppRunner.waitFor { destination(incident) == R.id.emergencyTimePickerDialog }

        for (action in listOf("finish_request", "extend_deadline")) {
            val main = open("З", 7003, action)
            // These actions only open the request; nothing on the server changes.
            AppRunner.waitFor { requestTab(main)?.view != null }
            assertEquals(action, R.id.request_detail_fragment, destination(main))
            assertEquals("4", StubServer.field("requests", "request_id", 7003, "status_id"))
        }
        assertEquals(status7001, StubServer.field("requests", "request_id", 7001, "status_id"))  // "reject" only asks
    }

    /**
     * Walks from the current navigation fragment to the request detail fragment's tab; a missing
     * step anywhere gives null.
     */
    private fun requestTab(main: Activity) =
        (main as MainActivityNew).supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments
            ?.filterIsInstance<ru.dorvaro.appforemp.ui.request.details.RequestDetailFragment>()?.firstOrNull()?.requestTab

    @Test
    fun pushDataRules() {
        // No sign-in here: the pushes only go through the service and the notification manager.
        val unread = SharedPreferencesHelper.getUnreadPushCount(app)
        // a chat push does not count as unread; "action_type" stands in for a missing "object"
        deliver("title" to "Чат", "text" to "Новое сообщение", "action_type" to "1", "msg_id" to "11")
        // A chat push leaves the unread count unchanged.
        assertEquals(unread, SharedPreferencesHelper.getUnreadPushCount(app))
        // The "object" extra of the tap intent is taken from "action_type".
        assertEquals("1", shadowOf(notifications.getNotification(11).contentIntent).savedIntent.getStringExtra("object"))
        // unknown actions are skipped; a button without "action", or no text, posts nothing
        deliver("title" to "З", "text" to "т", "object" to "З", "msg_id" to "12", "buttons" to """[{"action":"x"},{"action":"finish_request"}]""")
        // The unknown action "x" is dropped, and the known one is kept.
        assertEquals(listOf("Завершить работу"), notifications.getNotification(12).actions.map { it.title.toString() })
        // A button without "action".
        deliver("title" to "З", "text" to "т", "object" to "З", "msg_id" to "13", "buttons" to """[{"name":"x"}]""")
        // A push without "text".
        deliver("title" to "З", "object" to "З", "msg_id" to "14")
        assertNull(notifications.getNotification(13))
        assertNull(notifications.getNotification(14))
        // Of the four pushes, only one raised the unread count.
        assertEquals(unread + 1, SharedPreferencesHelper.getUnreadPushCount(app))
    }
}
