package ru.dorvaro.appforemp

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import ru.dorvaro.appforemp.activities.ActivityLoginNew
import ru.dorvaro.appforemp.utils.helper.SharedPreferencesHelper
import stubs.StubServer

/** A 401 from the server (token revoked) logs out and opens login, where the user signs in again. */
@RunWith(AppTestRunner::class)
class ForcedLogoutTest {

    @Test
    fun revokedTokenLogsOutAndOpensLoginThenSignsInAgain() {
        AppRunner.signIn()
        // Revoked after sign-in, so a token is stored but the server now refuses it.
        StubServer.revokeAll()
        // the main shell reports its start with the stored token, which the server now refuses
        val main = AppRunner.start(Intent(AppRunner.app, MainActivityNew::class.java))
        // The start with a refused token must lead straight to the login screen.
        val login = AppRunner.next(main)
        assertEquals(ActivityLoginNew::class.java, login.javaClass)
        // Logout leaves token and username as empty strings, not absent.
        assertEquals("", SharedPreferencesHelper.getString(login, "auth_token"))
        assertEquals("", SharedPreferencesHelper.getString(login, "profile_username"))

        // signing in again stores the account over its old row and opens the main screen
        assertEquals(MainActivityNew::class.java, AppRunner.logIn(login).javaClass)
        // The username is stored again by the new sign-in.
        assertEquals("ivanov", SharedPreferencesHelper.getString(login, "profile_username"))
    }
}
