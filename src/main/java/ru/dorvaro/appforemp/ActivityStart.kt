/*
 * Acts as a routing screen. It asks ActivityStartViewModel to pick the next screen from stored
 * user data, then launches that screen in a fresh task and finishes itself. The launch intent's
 * extras and action are carried over to the new screen.
 */
package ru.dorvaro.appforemp

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity

class ActivityStart : AppCompatActivity() {
    private val viewModel: ActivityStartViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.activityToStart.observeEvent(this, {
            val intent = Intent(this, it.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Forward the launch intent's extras and action to the started screen
            this@ActivityStart.intent.extras?.let { args -> intent.putExtras(args) }
            // The action travels as a PUSH_ARG_ACTION extra, since the new intent's own action is
            // left unset.
            this@ActivityStart.intent.action?.let { action -> intent.putExtra("PUSH_ARG_ACTION", action) }

            startActivity(intent)
            finish()
        })
        // The observer is attached before the lookup starts.
        viewModel.initUserData()
    }
}
