package ru.dorvaro.appforemp

import android.Manifest
import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import ru.dorvaro.appforemp.data.remote.chat.ChatWebSocketListener
import ru.dorvaro.appforemp.data.remote.chat.Msg
import ru.dorvaro.appforemp.ui.chat.WssOut
import ru.dorvaro.appforemp.utils.searcher.ChatSearchPagination
import stubs.ChatSocket

/** The chat with the dispatcher over the WebSocket stand-in. */
@RunWith(AppTestRunner::class)
class ChatTest {

    /**
     * The action bar title shows the connection state: "В сети" once connected, "Подключение..."
     * while reconnecting. The result is null when the activity has no support action bar.
     */
    private fun title(main: Activity) = (main as AppCompatActivity).supportActionBar?.title?.toString()

    /**
     * Unlike AppRunner.tap, this neither waits for the text nor skips hidden views. It climbs from
     * the matching TextView to the first ancestor with a click listener, and the !! fails the test
     * at once if no TextView shows the text.
     */
    private fun clickText(activity: Activity, text: String) {
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var view = find(activity.window.decorView)!!
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
    }

    @Test
    fun chatSignsUpLoadsHistorySendsAndReceivesAndReconnects() {
        // signIn uses the default login "ivanov", the same key every ChatSocket call below uses to
        // find this client.
        val main = AppRunner.signIn()
        main.findViewById<View>(R.id.additional_fragment).performClick()
        // The chat entry exists only once the additional screen has been laid out, so the wait
        // comes before the click.
        AppRunner.waitFor { AppRunner.texts(main).contains(main.getString(R.string.title_chat)) }
        clickText(main, main.getString(R.string.title_chat))

        // refused sign-in → sign-up → sign-in; the history of the closed dialog shows
        AppRunner.waitFor { title(main) == "В сети" }
        AppRunner.waitFor { AppRunner.texts(main).contains("Ключ оставили у старшей по дому, кв. 5") }
        AppRunner.waitFor { ChatSocket.clientState("ivanov", "chatting") == "true" }

        // message rows carry the id "message" too: the input is the EditText
        val input = main.findViewById<View>(R.id.chat_recycler_view).rootView.let { root ->
            fun find(v: View): android.widget.EditText? = v as? android.widget.EditText
                ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
            // The !! fails the test if the screen has no EditText.
            find(root)!!
        }
        input.setText("Нужен ключ от чердака, Ленина 12")
        // Filling the input alone makes the app send a typing frame, before send is tapped.
        AppRunner.waitFor { ChatSocket.clientState("ivanov", "typing") == "true" }
        main.findViewById<View>(R.id.send).performClick()
        AppRunner.waitFor { ChatSocket.messages("ivanov").last() == "0:Нужен ключ от чердака, Ленина 12" }
        // The history ended with a closed dialog, so this first message opens a new one, and the
        // app shows the agent name from the create frame.
        AppRunner.waitFor { AppRunner.texts(main).contains("Создан новый диалог с Диспетчер Ольга") }
        assertEquals("", input.text.toString())

        // a photo goes to the file server, then as a message with its link
        shadowOf(main.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Attach opens the picker dialog. Its gallery choice makes the app start
        // ACTION_OPEN_DOCUMENT, which pickFromGallery answers with a generated 200×150 JPEG.
        main.findViewById<View>(R.id.attach).performClick()
        RequestScreens.dialog(main, "CameraPhotoPickerV2").findViewById<View>(R.id.from_gallery).performClick()
        AppRunner.pickFromGallery(main)
        AppRunner.waitFor { ChatSocket.messages("ivanov").last().startsWith("0:https://files.example/fs/") }
        // it shows as a picture: its thumbnail is loaded into the bubble
        val chat = main.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.chat_recycler_view)
        // frame() lets layout run before each check. The thumbnail loads asynchronously, so the
        // loop polls until some bubble's image view is shown and holds a drawable.
        AppRunner.waitFor { AppRunner.frame() && (0 until chat.childCount).any {
            chat.getChildAt(it).findViewById<android.widget.ImageView>(R.id.image)?.let { i -> i.isShown && i.drawable != null } == true } }

        ChatSocket.agentTyping("ivanov", true)
        AppRunner.waitFor { AppRunner.texts(main).contains("Печатает..") }
        ChatSocket.agentTyping("ivanov", false)
        ChatSocket.agentReply("ivanov", "Ключ у дворника, подойдите к 15:00")
        AppRunner.waitFor { AppRunner.texts(main).contains("Ключ у дворника, подойдите к 15:00") }
        // The typing-false frame was sent before the reply. By the time the reply shows, the
        // indicator must therefore be gone.
        assertFalse(AppRunner.texts(main).contains("Печатает.."))
        ChatSocket.closeDialog("ivanov")
        AppRunner.waitFor { AppRunner.texts(main).contains("Диалог закрыт") }

        // a dropped connection comes back by itself and reloads the history
        ChatSocket.dropConnections()
        // Either outcome proves the drop was noticed: the title switched to connecting, or the
        // history was cleared. This allows for a reconnect too fast to catch the connecting title.
        AppRunner.waitFor { title(main) == "Подключение..." || !AppRunner.texts(main).contains("Диалог закрыт") }
        // The reconnect must bring back both the online title and the reloaded history, including
        // the agent's reply, within 15 s instead of the default 30 s.
        AppRunner.waitFor(15000) { title(main) == "В сети" && AppRunner.texts(main).contains("Ключ у дворника, подойдите к 15:00") }
    }

    @Test
    fun framesBothWays() {
        val gson = Gson()
        assertEquals("""{"client":{"signin":{"token":"dA\u003d\u003d","fcmToken":"f","queue":1000}}}""",
            gson.toJson(WssOut.clientSignin(WssOut.Signin("dA==", "f", 1000))))
        // The null argument produces no key, because Gson skips null fields by default. service
        // and devType come from Signup itself, not from the arguments.
        assertEquals("""{"client":{"signup":{"token":"dA\u003d\u003d","service":"ds24","devType":"Android","phone":"9161234567"}}}""",
            gson.toJson(WssOut.clientSignup(WssOut.Signup("dA==", null, "9161234567"))))
        assertEquals("""{"client":{"msg":{"text":"т","by":0,"type":1}}}""", gson.toJson(WssOut.clientMsg(Msg.clientMsg("т", 1))))
        assertEquals("""{"client":{"typing":{"isTyping":true}}}""", gson.toJson(WssOut.clientTyping(true)))
        assertEquals("""{"client":{"chatting":{"isChatting":false}}}""", gson.toJson(WssOut.clientChatting(false)))
        // A default ChatSearchPagination asks for the first page: offset 0, limit 50.
        assertEquals("""{"client":{"getMsgList":{"offset":0,"limit":50}}}""", gson.toJson(WssOut.getMsgList(ChatSearchPagination())))

        val seen = ArrayList<String>()
        // onConnect, onClose and onError are left unrecorded; only the dialog and session
        // callbacks land in seen.
        val listener = ChatWebSocketListener(object : ChatWebSocketListener.ActionListener {
            override fun onConnect() {}
            override fun onSignup(isSuccess: Boolean) { seen.add("signup $isSuccess") }
            override fun onSignin(isSuccess: Boolean) { seen.add("signin $isSuccess") }
            override fun onSignout() { seen.add("signout") }
            override fun onCreateDialog(agentName: String?) { seen.add("create $agentName") }
            override fun onMessage(msg: Msg) { seen.add("msg ${msg.text} ${msg.by} ${msg.type}") }
            override fun onMsgList(msgList: MutableList<Msg>) { seen.add("list " + msgList.joinToString { "${it.text}/${it.type}" }) }
            override fun onCloseDialog() { seen.add("close") }
            override fun onAgentTyping(isTyping: Boolean) { seen.add("typing $isTyping") }
            override fun onClose() {}
            override fun onError(webSocket: okhttp3.WebSocket?, t: Throwable?, response: okhttp3.Response?) {}
        })
        // The proxy answers every WebSocket call with null. The listener gets a socket object
        // without any connection being made.
        val socket = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(okhttp3.WebSocket::class.java)) { _, _, _ -> null } as okhttp3.WebSocket
        // The message type is derived from the text, not taken from the frame's type field. For
        // example, the fs image link with type 0 arrives as type 1, and the doc.pdf link with type
        // 1 arrives as type 0.
        for (frame in listOf("""{"client":{"signin":{"ok":false}}}""", """{"client":{"signup":{"ok":true}}}""",
                """{"client":{"signout":{}}}""", """{"dialog":{"create":{"agent":{"fullname":"Ольга"}}}}""",
                """{"dialog":{"msg":{"text":"https://files.example/fs/1_img.jpg","by":1,"type":0}}}""",
                """{"dialog":{"msg":{"text":"https://files.example/doc.pdf","by":1,"type":1}}}""",
                """{"dialog":{"msgList":[{"text":"а","by":0,"type":0},{"text":"https://files.example/fs/2_img.jpg","by":0,"type":0}]}}""",
                """{"dialog":{"user":{"isTyping":true}}}""", """{"dialog":{"close":{}}}""", """{"dialog":{"unknown":{}}}""")) {
            listener.onMessage(socket, frame)
        }
        // links to pictures on the app's file server are picture messages (type 1), other links text (type 0)
        assertEquals(listOf("signin false", "signup true", "signout", "create Ольга",
            "msg https://files.example/fs/1_img.jpg 1 1", "msg https://files.example/doc.pdf 1 0",
            "list а/0, https://files.example/fs/2_img.jpg/1", "typing true", "close"), seen)
        // The frame with the unknown key produces no callback at all.
        assertTrue(seen.none { it.startsWith("unknown") })
    }
}
