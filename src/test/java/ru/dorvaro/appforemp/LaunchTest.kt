/*
 * Starts the server and launches the app with nothing stored. It checks that login opens on the
 * phone input prefilled with "+7", then prints the screen's texts and saves a screenshot. Native
 * graphics mode lets the screenshot render real pixels.
 */
package ru.dorvaro.appforemp

import android.widget.Button
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import stubs.StubServer
import ru.dorvaro.appforemp.activities.ActivityLoginNew
import java.io.File

/** With nothing stored, the launcher opens login with the phone-input screen. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LaunchTest {

    @Test
    fun freshStartOpensPhoneInput() {
        StubServer.start()
        val activity = AppRunner.launch()
        assertEquals(ActivityLoginNew::class.java, activity.javaClass)
        val phone = activity.findViewById<EditText>(R.id.et_phone)
        val next = activity.findViewById<Button>(R.id.btn_next)
        assertTrue(phone.isShown && next.isShown)
        assertTrue(phone.text.startsWith("+7"))

        val texts = AppRunner.texts(activity)
        println("SCREEN ${activity.javaClass.simpleName}: " + texts.joinToString(" | "))
        // The image goes under the working directory's target folder; the path is printed so the
        // run log points to it.
        val png = AppRunner.screenshot(activity, File(System.getProperty("user.dir"), "target/start-screen.png"))
        println("SCREENSHOT ${png.absolutePath}")
    }
}
