/*
 * Tests phone and SMS-code login through the real screens. The test types the phone, moves to the
 * code screen, submits a wrong code, then submits the last code StubServer sent. Success must open
 * MainActivityNew and store a non-blank token and the username in shared preferences. It must also
 * save an account row with the server host in the Room database.
 */
package ru.dorvaro.appforemp

import android.view.View
import android.widget.TextView
import androidx.room.Room
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import ru.dorvaro.appforemp.activities.ActivityLoginNew
import ru.dorvaro.appforemp.data.local.AppDatabase
import ru.dorvaro.appforemp.utils.helper.SharedPreferencesHelper
import stubs.StubServer

/** Signing in by phone and SMS code through the real login screens against the backend stand-in. */
@RunWith(AppTestRunner::class)
class LoginTest {

    @Before
    fun startStub() {
        StubServer.start()
    }

    private fun type(activity: android.app.Activity, id: Int, text: String) {
        // Waits for the field first because the code screen is inflated only after the phone step.
        AppRunner.waitFor { activity.findViewById<View>(id) != null }
        activity.findViewById<TextView>(id).text = text
    }

    @Test
    fun phoneAndSmsCodeOpenMainAndStoreTheAccount() {
        val login = AppRunner.launch()
        type(login, R.id.et_phone, "+7 (916) 123-45-67")
        login.findViewById<View>(R.id.btn_next).performClick()
        AppRunner.waitFor { login.findViewById<View>(R.id.et_code) != null }

        // a wrong code shows the code's message and stays on the screen
        type(login, R.id.et_code, "0000".takeIf { it != StubServer.lastSmsCode("9161234567") } ?: "0001")
        login.findViewById<View>(R.id.btn_finish).performClick()
        AppRunner.waitFor { AppRunner.snackbar(login) == login.getString(R.string.auth_wrong_code) }

        type(login, R.id.et_code, StubServer.lastSmsCode("9161234567"))
        login.findViewById<View>(R.id.btn_finish).performClick()
        val main = AppRunner.next(login)
        assertEquals(MainActivityNew::class.java, main.javaClass)
        assertTrue(SharedPreferencesHelper.getString(main, "auth_token").isNotBlank())
        assertEquals("ivanov", SharedPreferencesHelper.getString(main, "profile_username"))
        // blockingGet reads the account row synchronously so it can be asserted at once.
        val account = AppDatabase.getInstance(main.application).accountDao().getByUsername("ivanov").blockingGet()
        assertEquals("https://backend.example/", account.host)
    }
}
