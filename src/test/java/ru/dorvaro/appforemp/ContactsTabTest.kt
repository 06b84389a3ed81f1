/*
 * Signs in, opens the contacts tab and checks the list text, then dials from a row's call button.
 * Robolectric's shadow of the activity captures the started intent. A single number is dialled
 * directly as ACTION_DIAL. A row whose phone text joins two numbers with a semicolon opens a
 * picker dialog instead, and tapping one entry dials that entry.
 */
package ru.dorvaro.appforemp

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The contacts tab lists the residents of the employee's company; the call button dials one, or lets the user pick one of several numbers. */
@RunWith(AppTestRunner::class)
class ContactsTabTest {

    @Test
    fun contactsListAndDial() {
        val main = AppRunner.signIn() as MainActivityNew
        main.findViewById<View>(R.id.contact_list_fragment).performClick()
        // The appearance of this number is taken as the signal that the list has loaded.
        AppRunner.waitFor { AppRunner.texts(main).contains("+7(916)555-00-33") }
        val texts = AppRunner.texts(main)
        assertTrue(texts.toString(), texts.containsAll(listOf("+7(916)555-00-11", "ул. Ленина, д. 10-5", "подъезд 1 этаж 2")))
        // only the employee's company
        assertTrue(texts.none { it.contains("926") })

        val list = main.findViewById<RecyclerView>(R.id.recycler_view)
        // Finds, among the currently laid-out children, the row whose phone text equals the
        // argument and clicks its call view. first throws if no visible row matches.
        fun call(phone: String) = (0 until list.childCount).map { list.getChildAt(it) as ViewGroup }
            .first { it.findViewById<TextView>(R.id.phone).text == phone }.findViewById<View>(R.id.call).performClick()
        call("+7(916)555-00-11")
        val dial = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // "+7(916)555-00-11" is dialled as "tel:89165550011": the single-number path sends bare
        // digits with a leading 8.
        assertEquals("tel:89165550011", dial.dataString)

        // a contact with two numbers: the picker lists them and dials the one tapped
        AppRunner.waitFor { AppRunner.texts(main).contains("9165550055;9165550066") }
        call("9165550055;9165550066")
        AppRunner.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val picker = ShadowDialog.getLatestDialog().findViewById<ViewGroup>(R.id.phone_container)
        assertEquals(listOf("+7(916)555-00-55", "+7(916)555-00-66"),
            (0 until picker.childCount).map { picker.getChildAt(it).findViewById<TextView>(R.id.phone_text).text.toString() })
        picker.getChildAt(1).findViewById<View>(R.id.phone_text).performClick()
        val picked = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, picked.action)
        // The picker path dials the formatted text as listed, unlike the single-number path above.
        assertEquals("tel:+7(916)555-00-66", picked.dataString)
    }
}
