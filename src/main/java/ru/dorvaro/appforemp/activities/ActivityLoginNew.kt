/*
 * Hosts the login navigation graph and ties the support action bar to it. Each time the activity
 * starts, it wires the nav controller into the bar and toggles the bar so it is visible only on
 * the phone input destination.
 */
package ru.dorvaro.appforemp.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.findNavController
import androidx.navigation.ui.setupActionBarWithNavController
import ru.dorvaro.appforemp.R

class ActivityLoginNew : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_new)
    }

    override fun onStart() {
        super.onStart()
        // Turned off so the hide and show calls below switch the bar instantly instead of
        // animating on every destination change.
        supportActionBar?.setShowHideAnimationEnabled(false)
        val navController = findNavController(R.id.login_nav_host)
        setupActionBarWithNavController(navController)
        navController.addOnDestinationChangedListener(object : NavController.OnDestinationChangedListener {
            override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
                if (destination.id != R.id.phoneInputFragment) {
                    supportActionBar?.hide()
                } else {
                    supportActionBar?.show()
                }
            }
        })
    }
}
