package ru.dorvaro.appforemp

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import ru.dorvaro.appforemp.activities.ActivityLoginNew
import ru.dorvaro.appforemp.utils.helper.SharedPreferencesHelper
import stubs.StubServer

/** A returning user: a stored account opens the main screen with the stub's profile; a failing profile with no token opens login. */
@RunWith(AppTestRunner::class)
class ReturningUserTest {

    private fun relaunch() = AppRunner.next(AppRunner.start(AppRunner.app.packageManager.getLaunchIntentForPackage(AppRunner.app.packageName)!!))

    @Test
    fun storedAccountOpensMainAndAFailedProfileWithoutTokenOpensLogin() {
        AppRunner.signIn()
        // Clearing the stored contacts lets the check below show that the profile was fetched
        // again on launch.
        SharedPreferencesHelper.putString(AppRunner.app, "KEY_CONTACTS", "")

        val main = relaunch()
        assertEquals(MainActivityNew::class.java, main.javaClass)
        // the profile was fetched again: its SIP queues are stored anew
        assertTrue(SharedPreferencesHelper.getString(main, "KEY_CONTACTS").contains("queue_num"))

        StubServer.revokeAll()
        // With the tokens revoked the profile fails, and with no stored auth_token launch falls
        // back to login.
        SharedPreferencesHelper.putString(main, "auth_token", "")
        val login = relaunch()
        assertEquals(ActivityLoginNew::class.java, login.javaClass)
        // Login starts with no stored username.
        assertEquals("", SharedPreferencesHelper.getString(login, "profile_username"))
    }
}
