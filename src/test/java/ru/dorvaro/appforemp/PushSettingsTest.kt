/*
 * Signs in, opens More and then the settings screen, and reads which push types show a check mark.
 * It then taps some types to toggle them, saves through the snackbar action and reopens the screen
 * to see the changed set. openSettings waits until all three titles are shown, so switchedOn never
 * reads a half-filled list. save waits for the screen to finish, so the next openSettings starts
 * again from the main shell.
 */
package ru.dorvaro.appforemp

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import ru.dorvaro.appforemp.activities.ActivityProfileSettings

/** The push switches load from the server and a change is saved there. */
@RunWith(AppTestRunner::class)
class PushSettingsTest {

    /**
     * The three push type titles in display order, so take and drop give the expected sets of
     * switched-on types.
     */
    private val types = listOf("Новые заявки", "Комментарии к заявкам", "Оперативная информация")

    private fun openSettings(main: MainActivityNew): Activity {
        AppRunner.tap(main, "Настройки")
        val settings = AppRunner.next(main)
        assertEquals(ActivityProfileSettings::class.java, settings.javaClass)
        AppRunner.waitFor { AppRunner.texts(settings).containsAll(types) }
        return settings
    }

    /** The switched-on types, as the check marks show them. */
    private fun switchedOn(settings: Activity): List<String> {
        val list = settings.findViewById<RecyclerView>(R.id.recycler_view)
        // Only the rows the list has laid out are read, so all three rows must fit on screen.
        return (0 until list.childCount).map { list.getChildAt(it) }
            .filter { it.findViewById<View>(R.id.checked_iv)?.visibility == View.VISIBLE }
            .map { it.findViewById<TextView>(R.id.title_tv).text.toString() }
    }

    private fun save(settings: Activity) {
        // The save action belongs to a snackbar that appears only after a change, so clicking
        // before it exists would find no view.
        AppRunner.waitFor { settings.window.decorView.findViewById<View>(R.id.snackbar_action) != null }
        settings.window.decorView.findViewById<View>(R.id.snackbar_action).performClick()
        AppRunner.waitFor { settings.isFinishing }
    }

    private fun signInToMore(login: String, password: String): MainActivityNew {
        val main = AppRunner.signIn(login, password) as MainActivityNew
        main.findViewById<View>(R.id.additional_fragment).performClick()
        return main
    }

    @Test
    fun switchesLoadAndAChangeIsSaved() {
        val main = signInToMore("ivanov", "Sever2024")
        val settings = openSettings(main)
        // This account starts with the first two types on. Tapping the first turns it off and
        // tapping the third turns it on, so the reopened screen must show the last two.
        assertEquals(types.take(2), switchedOn(settings))
        AppRunner.tap(settings, "Новые заявки")
        AppRunner.tap(settings, "Оперативная информация")
        save(settings)

        assertEquals(types.drop(1), switchedOn(openSettings(main)))
    }

    /** Every switch off is saved too (the app sends the literal "null"). */
    @Test
    fun allOffIsSavedAsNull() {
        val main = signInToMore("smirnova", "Rassvet77")
        val settings = openSettings(main)
        // This account starts with only the first type on, and tapping it leaves none on.
        assertEquals(types.take(1), switchedOn(settings))
        AppRunner.tap(settings, "Новые заявки")
        save(settings)
        assertEquals(emptyList<String>(), switchedOn(openSettings(main)))
    }
}
