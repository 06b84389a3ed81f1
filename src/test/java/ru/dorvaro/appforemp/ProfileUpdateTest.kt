package ru.dorvaro.appforemp

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import stubs.StubServer

/** The main shell sends the push token and its start to v2/profile/update. */
@RunWith(AppTestRunner::class)
class ProfileUpdateTest {

    @Test
    fun mainShellSendsPushTokenAndStart() {
        // the messaging host has already issued a push token to this app (as Google Play services would)
        val version = AppRunner.app.packageManager.getPackageInfo(AppRunner.app.packageName, 0).versionCode
        AppRunner.app.getSharedPreferences("com.google.android.gms.appid", 0).edit()
            .putString("|T|100000000000|*", "{\"token\":\"push-token-1\",\"appVersion\":\"$version\",\"timestamp\":${System.currentTimeMillis()}}")
            .commit()
        AppRunner.signIn()
        // Both fields are written asynchronously after sign-in, so each one is waited for before
        // its value is checked.
        AppRunner.waitFor { StubServer.employeeField("ivanov", "start_app") != null }
        assertEquals("i'am start up from Android", StubServer.employeeField("ivanov", "start_app"))
        AppRunner.waitFor { StubServer.employeeField("ivanov", "fcm_token") != null }
        assertEquals("push-token-1", StubServer.employeeField("ivanov", "fcm_token"))
    }
}
