/*
 * Tests the More tab for two accounts. openMore signs in with the given credentials, opens the tab
 * and waits for the login name in the profile row. The first test checks the entries, visits
 * meters and the operator-call chooser and returns from each, and starts settings. It then logs
 * out, which clears the token and username, and signs in again by login and password. The second
 * test uses an account without the meters right and with one queue, where the call entry starts
 * CallActivity directly.
 */
package ru.dorvaro.appforemp

import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import ru.dorvaro.appforemp.activities.ActivityLoginNew
import ru.dorvaro.appforemp.activities.ActivityProfileSettings
import ru.dorvaro.appforemp.ui.webrtc.CallActivity
import ru.dorvaro.appforemp.utils.helper.SharedPreferencesHelper

/** The More tab's profile row, its entries, and logout. */
@RunWith(AppTestRunner::class)
class MoreTabTest {

    private fun openMore(login: String, password: String): MainActivityNew {
        val main = AppRunner.signIn(login, password) as MainActivityNew
        main.findViewById<View>(R.id.additional_fragment).performClick()
        // The login name showing in the profile row marks the tab as loaded.
        AppRunner.waitFor { AppRunner.texts(main).contains(login) }
        return main
    }

    @Test
    fun profileRowEntriesAndLogout() {
        val main = openMore("ivanov", "Sever2024")
        val texts = AppRunner.texts(main)
        for (entry in listOf(main.getString(R.string.title_chat), main.getString(R.string.title_meters), "Звонок оператору")) {
            assertTrue("$entry in $texts", texts.contains(entry))
        }

        AppRunner.tap(main, main.getString(R.string.title_meters))
        // Asserted right after the tap with no wait, so the meter list must already be the
        // destination when tap returns.
        assertEquals(R.id.meterListFragment, main.navController.currentDestination?.id)
        main.onBackPressed()
        AppRunner.waitFor { main.navController.currentDestination?.id == R.id.additional_fragment }

        AppRunner.tap(main, "Звонок оператору")
        assertEquals(R.id.chooseContactDialog, main.navController.currentDestination?.id)
        main.onBackPressed()
        AppRunner.waitFor { main.navController.currentDestination?.id == R.id.additional_fragment }

        AppRunner.tap(main, "Настройки")
        // Settings is a separate activity, checked only through the started intent's component.
        assertEquals(ActivityProfileSettings::class.java.name, shadowOf(main).nextStartedActivity.component?.className)

        AppRunner.tap(main, "Выйти")
        val login = AppRunner.next(main)
        assertEquals(ActivityLoginNew::class.java, login.javaClass)
        // Logout must leave the stored token and username empty.
        assertEquals("", SharedPreferencesHelper.getString(main, "auth_token"))
        assertEquals("", SharedPreferencesHelper.getString(main, "profile_username"))
        // the same employee signs in again
        login.findViewById<View>(R.id.btn_namePassLogin).performClick()
        AppRunner.waitFor { login.findViewById<View>(R.id.et_login) != null }
        login.findViewById<TextView>(R.id.et_login).text = "ivanov"
        login.findViewById<TextView>(R.id.et_pass).text = "Sever2024"
        login.findViewById<View>(R.id.btn_login).performClick()
        assertEquals(MainActivityNew::class.java, AppRunner.next(login).javaClass)
    }

    /** Without the right to meters their entry is not shown; a single dispatcher queue is called at once, without the chooser. */
    @Test
    fun noMetersWithoutTheRightAndASingleQueueOpensTheCall() {
        val main = openMore("kuznetsov", "Kvartal15")
        assertFalse(AppRunner.texts(main).contains(main.getString(R.string.title_meters)))
        AppRunner.tap(main, "Звонок оператору")
        // With a single queue, the call starts CallActivity without opening chooseContactDialog.
        assertEquals(CallActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }
}
