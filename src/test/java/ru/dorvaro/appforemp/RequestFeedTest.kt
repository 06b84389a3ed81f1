package ru.dorvaro.appforemp

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import ru.dorvaro.appforemp.data.remote.Api
import ru.dorvaro.appforemp.utils.helper.SharedPreferencesHelper

/** The Feed tab: its items, a comment, a photo from the gallery, hiding an entry from the resident, the chat link. */
@RunWith(AppTestRunner::class)
class RequestFeedTest {

    @Test
    fun feedShowsItemsTakesCommentAndPhotoAndHidesFromResident() {
        val main = AppRunner.signIn()
        RequestScreens.clickRow(main, "№ 7001")
        RequestScreens.at(main, R.id.request_detail_fragment)
        main.findViewById<TabLayout>(R.id.tabs).getTabAt(1)!!.select()
        val feed = { RequestScreens.fragment(main).requireView().findViewById<RecyclerView>(R.id.feed_recycler_view) }
        fun shown(text: String) = AppRunner.waitFor { RequestScreens.viewWithText(feed(), text) != null || false.also { feed().scrollBy(0, 200) } }
        shown("Жильцы будут дома после 18:00")
        feed().scrollToPosition(0)

        // a comment
        main.findViewById<TextView>(R.id.message).text = "Буду в 19:00"
        main.findViewById<View>(R.id.send).performClick()
        shown("Буду в 19:00")

        // a photo picked from the gallery, with no storage permission (Android 13 and later deny it)
        main.findViewById<View>(R.id.attach).performClick()
        RequestScreens.dialog(main, "CameraPhotoPickerV2").findViewById<View>(R.id.from_gallery).performClick()
        AppRunner.pickFromGallery(main)
        val api = Api.getInstance(main.application)
        val token = SharedPreferencesHelper.getBase64Token(main)
        AppRunner.waitFor { api.getRequestFeed(token, 7001, 0, 500).blockingGet().any { it.type == 3 } }

        // the residents' comment is hidden from them through the entry's menu
        shown("Жильцы будут дома после 18:00")
        var more = RequestScreens.viewWithText(feed(), "Жильцы будут дома после 18:00")!!
        while (more.findViewById<View>(R.id.iv_more) == null) more = more.parent as View
        more.findViewById<View>(R.id.iv_more).performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        assertEquals(main.getString(R.string.request_detail_feed_delete_at_user), popup.menu.getItem(0).title)
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.getItem(0))
        AppRunner.waitFor { api.getRequestFeed(token, 7001, 0, 500).blockingGet().first { it.id == 2 }.flagWebHook == "Н" }
    }

    @Test
    fun chatLinkOpensTheRequestsChatHistory() {
        val main = AppRunner.signIn()
        RequestScreens.clickRow(main, "№ 7002")
        RequestScreens.at(main, R.id.request_detail_fragment)
        main.findViewById<TabLayout>(R.id.tabs).getTabAt(1)!!.select()
        val feed = { RequestScreens.fragment(main).requireView().findViewById<RecyclerView>(R.id.feed_recycler_view) }
        AppRunner.waitFor { AppRunner.frame() && feed().childCount == 1 }
        // the request's only entry links its chat: the dialog shows the chat's messages in time order
        feed().getChildAt(0).findViewById<View>(R.id.layout).performClick()
        val messages = RequestScreens.dialog(main, "ChatDialog").findViewById<RecyclerView>(R.id.recycler_chat_fragment)
        AppRunner.waitFor { AppRunner.frame() && messages.childCount == 2 }
        assertEquals(listOf(listOf("В подъезде темно, свет не горит", "02.12.2026 18:38"),
            listOf("Диспетчер Орлова", "Аварийная бригада выехала", "02.12.2026 18:44")), AppRunner.rows(messages))
        // a rotation re-creates the screen: the dialog, which cannot get its chat back, closes
        RequestScreens.recreateClosing(main, "ChatDialog")
    }
}
