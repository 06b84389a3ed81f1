/*
 * Opens a request's Info tab and taps its contact, aoh and e-mail actions in turn, each of which
 * must start an outside activity. The local leave helper clicks one view, waits for a started
 * intent and takes it off the queue, so each check sees only its own intent.
 */
package ru.dorvaro.appforemp

import android.content.Intent
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** Dialing and e-mailing the requester from the Info tab leave the app with the right intents. */
@RunWith(AppTestRunner::class)
class RequestContactTest {

    @Test
    fun dialAndMailTheRequester() {
        val main = AppRunner.signIn()
        RequestScreens.clickRow(main, "№ 7001")
        RequestScreens.at(main, R.id.request_detail_fragment)
        // A filled e-mail field shows that the request's contacts have loaded.
        AppRunner.waitFor { RequestScreens.text(main, R.id.r_email) == "petrova@mail.example" }
        fun leave(id: Int): Intent {
            main.findViewById<View>(id).performClick()
            AppRunner.waitFor { shadowOf(main.application).peekNextStartedActivity() != null }
            return shadowOf(main.application).nextStartedActivity
        }
        leave(R.id.contact_action).let { assertEquals(Intent.ACTION_DIAL to "tel:79165550011", it.action to it.data.toString()) }
        leave(R.id.aoh_action).let { assertEquals(Intent.ACTION_DIAL to "tel:79165550011", it.action to it.data.toString()) }
        // Only the address part of the SENDTO data is compared, trimmed of surrounding spaces.
        leave(R.id.email_action).let { assertEquals(Intent.ACTION_SENDTO, it.action); assertEquals("petrova@mail.example", it.data!!.schemeSpecificPart.trim()) }
    }
}
