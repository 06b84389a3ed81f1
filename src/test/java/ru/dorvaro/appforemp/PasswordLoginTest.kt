/*
 * Drives the login screen's name-and-password form twice on the same activity. The first attempt
 * uses a wrong password and must leave the screen open with the refusal snackbar. The second uses
 * the right one and must open the main shell and store a non-blank auth token.
 */
package ru.dorvaro.appforemp

import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import ru.dorvaro.appforemp.utils.helper.SharedPreferencesHelper

/** Signing in by login and password against the backend stand-in; a wrong password is refused. */
@RunWith(AppTestRunner::class)
class PasswordLoginTest {

    @Test
    fun loginAndPasswordOpenMainAndAWrongPasswordIsRefused() {
        val login = AppRunner.launch()
        login.findViewById<View>(R.id.btn_namePassLogin).performClick()
        // The login and password fields exist only after the switch to this form, so typing waits
        // until et_login can be found.
        AppRunner.waitFor { login.findViewById<View>(R.id.et_login) != null }
        login.findViewById<TextView>(R.id.et_login).text = "smirnova"
        login.findViewById<TextView>(R.id.et_pass).text = "wrong"
        login.findViewById<View>(R.id.btn_login).performClick()
        AppRunner.waitFor { AppRunner.snackbar(login) == login.getString(R.string.auth_wrong_login_pass) }
        // A refused attempt must not close the screen, because the second attempt below reuses
        // this activity and its login field, which is still filled.
        assertTrue(!login.isFinishing)

        login.findViewById<TextView>(R.id.et_pass).text = "Rassvet77"
        login.findViewById<View>(R.id.btn_login).performClick()
        // AppRunner.next returns the activity started from the login screen, and its class shows
        // that the main shell opened.
        val main = AppRunner.next(login)
        assertEquals(MainActivityNew::class.java, main.javaClass)
        // A stored token shows that the sign-in was saved, not only that navigation happened.
        assertTrue(SharedPreferencesHelper.getString(main, "auth_token").isNotBlank())
    }
}
