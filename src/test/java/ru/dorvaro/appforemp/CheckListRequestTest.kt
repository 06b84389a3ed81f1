/*
 * Walks a checklist round on a tall screen, so the lists keep their rows laid out, which
 * AppRunner.rows needs. It reuses WorkDetailsTest's startRound, openWork and text helpers and
 * navigates with RequestScreens. A photo picked from the gallery goes into a work's feed, and then
 * a request is raised from that work with changed pickers. The outcome is checked on screen and
 * also directly through Api against the stub backend, using the token the app stored at sign-in.
 */
package ru.dorvaro.appforemp

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import ru.dorvaro.appforemp.WorkDetailsTest.Companion.openWork
import ru.dorvaro.appforemp.WorkDetailsTest.Companion.startRound
import ru.dorvaro.appforemp.WorkDetailsTest.Companion.text
import ru.dorvaro.appforemp.data.remote.Api
import ru.dorvaro.appforemp.utils.helper.SharedPreferencesHelper

/** A gallery photo in a checklist item's feed; a request raised from the item, with its address, flat and problem pickers. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class CheckListRequestTest {

    /** Picks the row in the selector the field opens and confirms it. */
    private fun select(main: Activity, field: Int, row: String) {
        // Each selector round trip ends by waiting to be back on the form, so that several select
        // calls can follow one another. clickRow waits until the row is laid out before tapping
        // it.
        main.findViewById<View>(field).performClick()
        RequestScreens.at(main, R.id.selectorFragment)
        AppRunner.clickRow(main.findViewById(R.id.emp_rv)!!, row)
        main.findViewById<View>(R.id.confirm_btn).performClick()
        RequestScreens.at(main, R.id.CLAddRequestFragment)
    }

    /** A gallery photo shows in the work's feed; a request raised from the work takes it along. */
    @Test
    fun photoInTheFeedThenARequestFromTheWork() {
        val main = startRound()
        // The storage permissions are granted in advance, so the attach flow does not stop at a
        // permission request.
        shadowOf(main.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        openWork(main, "Инженерные сети", "Состояние трубопроводов")
        val tabs = main.findViewById<TabLayout>(R.id.tabLayout)
        // Tab 1 holds the feed with the attach button, and tab 0 holds the add-request button.
        tabs.getTabAt(1)!!.view.performClick()
        AppRunner.waitFor { AppRunner.frame() && main.findViewById<View>(R.id.attach)?.isShown == true }
        main.findViewById<View>(R.id.attach).performClick()
        RequestScreens.dialog(main, "CameraPhotoPickerV2").findViewById<View>(R.id.from_gallery).performClick()
        AppRunner.pickFromGallery(main)
        val feed = main.findViewById<RecyclerView>(R.id.feed_recycler_view)!!
        // The thumbnail loads asynchronously, so the loop polls the first feed row until its image
        // is shown and has a drawable.
        AppRunner.waitFor { AppRunner.frame() && feed.getChildAt(0)?.findViewById<ImageView>(R.id.thumbnail)?.run { isShown && drawable != null } == true }

        // the request form: the work's first address, its problem and the feed's photo
        tabs.getTabAt(0)!!.view.performClick()
        AppRunner.waitFor { AppRunner.frame() && main.findViewById<View>(R.id.add_request_btn)?.isShown == true }
        main.findViewById<View>(R.id.add_request_btn).performClick()
        // The form opens prefilled with the work's first address, number 10. The select calls
        // below replace it with number 12.
        AppRunner.waitFor { AppRunner.frame() && text(main, R.id.tv_address_value) == "ул. Ленина, д. 10" }
        assertEquals("Течь трубы" to 2, text(main, R.id.tv_ess_value) to main.findViewById<RecyclerView>(R.id.containerPhoto).adapter!!.itemCount)
        // no text: the code asks for it and sends nothing
        main.findViewById<View>(R.id.btn_add_comment).performClick()
        AppRunner.waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        assertEquals(main.getString(R.string.undone_request_title), ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.title_tv).text.toString())
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // Each picker overrides a prefilled or empty value. The saved request must therefore show
        // these choices, not the defaults.
        select(main, R.id.address, "ул. Ленина, д. 12")
        select(main, R.id.flat, "3")
        select(main, R.id.ess, "Замена смесителя")
        main.findViewById<TextView>(R.id.comment).text = "Заменить отвод трубы"
        main.findViewById<View>(R.id.btn_add_comment).performClick()

        // back on the work: its feed notes the request, which has the photo and shows in the Requests tab
        AppRunner.waitFor { AppRunner.frame() && text(main, R.id.work_title) == "Состояние трубопроводов" }
        main.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.view.performClick()
        // made reads the last text of the first feed row, which the request's note fills.
        val made = { main.findViewById<RecyclerView>(R.id.feed_recycler_view)?.let { AppRunner.rows(it).firstOrNull()?.last() } }
        AppRunner.waitFor { AppRunner.frame() && made()?.startsWith("Создана заявка ") == true }
        // For example, "Создана заявка 57" gives 57. toInt fails the test if anything other than
        // digits follows the prefix.
        val id = made()!!.removePrefix("Создана заявка ").toInt()
        val api = Api.getInstance(main.application)
        val token = SharedPreferencesHelper.getBase64Token(main)
        // The request is read straight from the stub backend. blockingGet holds the test thread
        // until the reply arrives.
        val request = api.getRequestDetail(token, id).blockingGet()
        assertEquals(listOf("Заменить отвод трубы", "ул. Ленина, д. 12", "3", "Замена смесителя"), listOf(request.note, request.house, request.flat, request.ess))
        // This is the check that the request took the photo along: its feed must hold exactly one
        // entry of type 3.
        assertEquals(1, api.getRequestFeed(token, id, 0, 500).blockingGet().count { it.type == 3 })
        AppRunner.tab(main, R.id.requests_list_fragment)
        RequestScreens.at(main, R.id.requests_list_fragment)
        // The fragment's refresh listener is read out of SwipeRefreshLayout's private field and
        // called directly, standing in for a pull gesture. The new request then shows as "№ id".
        val swipe = RequestScreens.fragment(main).requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        AppRunner.waitFor { AppRunner.frame() && AppRunner.texts(main).contains("№ $id") }
    }
}
