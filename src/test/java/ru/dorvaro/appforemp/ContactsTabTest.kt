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

/** J25: the contacts tab lists the residents of the employee's company; the call button dials one. */
@RunWith(AppTestRunner::class)
class ContactsTabTest {

    @Test
    fun contactsListAndDial() {
        val main = AppRunner.signIn() as MainActivityNew
        main.findViewById<View>(R.id.contact_list_fragment).performClick()
        AppRunner.waitFor { AppRunner.texts(main).contains("+7(916)555-00-33") }
        val texts = AppRunner.texts(main)
        assertTrue(texts.toString(), texts.containsAll(listOf("+7(916)555-00-11", "ул. Ленина, д. 10-5", "подъезд 1 этаж 2")))
        // only the employee's company
        assertTrue(texts.none { it.contains("926") })

        val list = main.findViewById<RecyclerView>(R.id.recycler_view)
        val row = (0 until list.childCount).map { list.getChildAt(it) as ViewGroup }
            .first { it.findViewById<TextView>(R.id.phone).text == "+7(916)555-00-11" }
        row.findViewById<View>(R.id.call).performClick()
        val dial = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:89165550011", dial.dataString)
    }
}
