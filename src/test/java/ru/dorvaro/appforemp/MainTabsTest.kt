/*
 * Checks that each bottom-bar item shows its own fragment inside the NavHostFragment in frame. The
 * tabs list pairs each menu id with the expected fragment class. For each pair, a click is
 * followed by a wait on the host's primary navigation fragment; the test then checks the current
 * destination and the fragment's visibility.
 */
package ru.dorvaro.appforemp

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import ru.dorvaro.appforemp.ui.additional.AdditionalFragment
import ru.dorvaro.appforemp.ui.checkList.CheckListFragment
import ru.dorvaro.appforemp.ui.contact.ContactListFragment
import ru.dorvaro.appforemp.ui.oi.oi_list.OiListFragment
import ru.dorvaro.appforemp.ui.request.RequestListFragment

/** MainActivityNew opens, and each of the five bottom-bar tabs shows its own screen. */
@RunWith(AppTestRunner::class)
class MainTabsTest {

    @Test
    fun eachBottomBarTabShowsItsScreen() {
        val main = AppRunner.signIn() as AppCompatActivity
        val host = main.supportFragmentManager.findFragmentById(R.id.frame) as NavHostFragment
        val bar = main.findViewById<BottomNavigationView>(R.id.bottom_bar)
        val tabs = listOf(
            R.id.oi_list_fragment to OiListFragment::class.java,
            R.id.check_list_fragment to CheckListFragment::class.java,
            R.id.contact_list_fragment to ContactListFragment::class.java,
            R.id.additional_fragment to AdditionalFragment::class.java,
            R.id.requests_list_fragment to RequestListFragment::class.java,
        )
        // The requests list is the start screen; waiting for it keeps the first click from racing
        // the initial navigation.
        AppRunner.waitFor { host.childFragmentManager.primaryNavigationFragment is RequestListFragment }
        for ((item, screen) in tabs) {
            bar.findViewById<android.view.View>(item).performClick()
            // isInstance on a null fragment is false, so the wait lasts until a fragment of that
            // class is attached.
            AppRunner.waitFor { screen.isInstance(host.childFragmentManager.primaryNavigationFragment) }
            val shown = host.childFragmentManager.primaryNavigationFragment!!
            // This holds only if each menu item id is also its destination's id in the navigation
            // graph.
            assertEquals(item, host.navController.currentDestination!!.id)
            assertEquals(true, shown.view!!.isShown)
        }
    }
}
