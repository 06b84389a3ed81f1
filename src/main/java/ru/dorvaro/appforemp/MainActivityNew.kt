/*
 * Hosts the main screen: it inflates the layout, wires the action bar and bottom bar to the
 * NavController in the R.id.frame container, and routes a notification intent to the matching
 * screen. onCreate runs the setup steps in a fixed order, with checkFCM last, so any navigation it
 * triggers happens after both bars are bound to the controller. Two destination-change listeners
 * show or hide the action bar and the bottom bar for each destination id. The same five top-level
 * list destinations drive the app bar configuration, bottom bar visibility and the exit dialog on
 * back. Marking a push as read is handed to MainActivityViewModel.
 */
package ru.dorvaro.appforemp

import android.app.AlertDialog
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.MenuItem
import android.view.View

import androidx.lifecycle.ViewModelLazy
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController

import retrofit2.Response

import ru.dorvaro.appforemp.data.remote.Api
import ru.dorvaro.appforemp.data.remote.model.UpdateResponse
import ru.dorvaro.appforemp.data.remote.model.profile.Profile
import ru.dorvaro.appforemp.data.remote.model.request.RequestSearch
import ru.dorvaro.appforemp.data.remote.util.RetrofitCallBackAdapter
import ru.dorvaro.appforemp.databinding.ActivityMainNewBinding
import ru.dorvaro.appforemp.ui.notifications.detail.NotificationDetailFragmentDirections
import ru.dorvaro.appforemp.ui.oi.oi_list.OiListFragmentDirections
import ru.dorvaro.appforemp.ui.request.RequestListFragmentArgs
import ru.dorvaro.appforemp.ui.request.RequestListFragmentDirections
import ru.dorvaro.appforemp.utils.base.ActivityBase
import ru.dorvaro.appforemp.utils.helper.SharedPreferencesHelper

class MainActivityNew : ActivityBase() {

    companion object {
        /**
         * Copies every extra from fcm into the intent, so checkFCM later finds msg_id, KEY_READ,
         * object, object_id and PUSH_ARG_ACTION on it; a null fcm gives a plain launch intent.
         */
        @JvmStatic
        fun getCallingIntent(context: Context?, fcm: Bundle?) =
            Intent(context, MainActivityNew::class.java).apply { fcm?.let { putExtras(it) } }
    }

    /**
     * Set in onCreate before anything else uses it; all later access goes through safe calls.
     */
    private var binding: ActivityMainNewBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainNewBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        logActivity()
        initAppBar()
        initBottomBar()
        initDestinationChange()

        intent?.let {
            // Runs after initBottomBar, because the "О" branch selects a bottom bar item and
            // relies on it already being bound to navController.
            checkFCM(it)
        }
    }

    override fun onBackPressed() {
        when(navController.currentDestination?.id) {
            // These are the same top-level destinations as in initAppBar; on any of them back asks
            // before closing, and anywhere else it pops one destination.
            R.id.requests_list_fragment, R.id.oi_list_fragment, R.id.check_list_fragment, R.id.contact_list_fragment, R.id.additional_fragment -> {
                // Если мы находимся в списке, то отображаем диалог выхода
                AlertDialog.Builder(this).also {
                    // The dialog uses a DialogButton-themed context; its positive button calls
                    // finishAffinity, which finishes this activity together with the activities
                    // below it in the task that share its affinity.
                    AlertDialog.Builder(ContextThemeWrapper(this, R.style.DialogButton))
                        .setTitle("Выход")
                        .setMessage("Закрыть приложение?")
                        .setNegativeButton("Отмена") { dialog, which ->
                            // Оставляем приложение в покое
                        }.setPositiveButton("Выход") { dialog, which ->
                            // Закрываем приложение
                            finishAffinity()
                        }.show()
                }
            } else -> {
                navController.popBackStack()
            }
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar Up arrow pops the navigation back stack, just as back does on a
            // non-top-level screen.
            android.R.id.home -> {
                navController.popBackStack()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Получаем intent извне и проверяем пришёл ли PUSH уведомление
     * Если пришло, переходим на экран детализации заявки или ОИ
     */
    private fun checkFCM(newIntent: Intent) {
        // Routing continues only when extras exist, msg_id is not -1 and KEY_READ is false. A
        // missing KEY_READ reads as false, so it counts as unread. A null extras fails the
        // KEY_READ check (null == false is false), so no routing happens.
        val extras = newIntent.extras

        // Start from notification panel
        if (extras == null || extras.getInt("msg_id", -1) != -1) {
            // Notification not yet read
            if (extras?.getBoolean("KEY_READ") == false) {
                // A null or empty object type falls through to the notification detail screen at
                // the end.
                val objectType = extras.getString("object")

                // keyArg is both the system notification id to cancel and the push id sent to the
                // server. For example, msg_id=42 cancels notification 42, marks push 42 read and
                // sets KEY_READ.
                extras.getInt("msg_id", 0).let { keyArg ->
                    // FCM push
                    if (keyArg != 0) {

                        (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(
                            keyArg
                        )
                        // Помечаем прочитанным уведомление
                        val viewModel =
                            ViewModelLazy(
                                MainActivityViewModel::class,
                                { this.viewModelStore },
                                { this.defaultViewModelProviderFactory }
                            )

                        // The ViewModel is resolved against this activity's store only when value
                        // is read; setPushRead returns at once and finishes in the background.
                        viewModel.value.setPushRead(keyArg)
                        // Written to the intent itself (extras is a copy), so a later checkFCM
                        // call on the same intent, after a recreation, sees it as read.
                        newIntent.putExtra("KEY_READ", true)
                    }
                    // Read from the intent, not from extras; it is passed on only to the request
                    // detail branches.
                    val action = newIntent.getStringExtra("PUSH_ARG_ACTION")
                    if (!objectType.isNullOrEmpty()) {
                        // Выделяем опорную букву типа объекта
                        val objectId =
                            extras.getInt("object_id", 0)

                        // Only the first character picks the group, e.g. "З_К" gives "З"; an empty
                        // type never reaches here because of the check above.
                        val letter = if (objectType.length == 1) objectType else objectType.substring(0, 1)
                        when (letter) {
                            "З" -> {
                                // Inside the "З" group the full type string picks the target; any
                                // other "З…" type opens the request detail only when objectId is
                                // positive.
                                when (objectType) {
                                    "З_НП" -> {
                                        val requestSearch = RequestSearch()
                                        requestSearch.setOnlyMyFilter(true)
                                        requestSearch.setCustomFilters(true, false, false, false)

                                        val args = RequestListFragmentArgs.Builder()
                                            .setRequestSearch(requestSearch).build().toBundle()

                                        // setGraph rebuilds the graph and passes args to its start
                                        // destination, so navigation restarts from that
                                        // destination with this filter instead of pushing on the
                                        // current stack.
                                        navController.setGraph(R.navigation.main_navigation, args)
                                    }
                                    "З_К", "З_Ф" -> {
                                        val args =
                                            RequestListFragmentDirections.globalActionRequestDetail(
                                                "", 0, objectId
                                            )
                                        // The detail screen opens on the tab with index 1 instead
                                        // of its default tab.
                                        args.goToTab = 1
                                        if (action != null) {
                                            args.requestAction = action
                                        }
                                        navController.navigate(args)
                                    }
                                    "З_СР" -> {
                                        // Same as "З_НП" except the list filter comes from
                                        // setCustomOrderFilter instead of setCustomFilters.
                                        var requestSearch = RequestSearch()
                                        requestSearch.setOnlyMyFilter(true)
                                        requestSearch.setCustomOrderFilter(true)

                                        val args = RequestListFragmentArgs.Builder()
                                            .setRequestSearch(requestSearch).build().toBundle()

                                        navController.setGraph(R.navigation.main_navigation, args)
                                    }
                                    else -> {
                                        // object_id defaults to 0 when missing, so no detail
                                        // screen is opened without a real id.
                                        if (objectId > 0) {
                                            val args =
                                                RequestListFragmentDirections.globalActionRequestDetail(
                                                    "", 0, objectId
                                                )
                                            if (action != null) {
                                                args.requestAction = action
                                            }
                                            navController.navigate(args)
                                        }
                                    }
                                }
                            }
                            "О" -> {
                                if (objectId > 0) {
                                    // Selecting the tab makes the bound bottom bar navigate to the
                                    // OI list; posting the detail navigation lets that switch
                                    // happen first, so the detail opens on top of the list.
                                    binding?.bottomBar?.selectedItemId = R.id.oi_list_fragment
                                    binding?.bottomBar?.post {
                                        // Сразу переходим на нужный ОИ
                                        val args = OiListFragmentDirections.globalActionOiDetail(
                                            "",
                                            0,
                                            objectId
                                        )

                                        navController.navigate(args)
                                    }
                                }
                            }
                            "1" -> {
                                // Type "1" ignores objectId and opens the chat screen.
                                navController.navigate(R.id.chat_fragment)
                            }
                        }
                    }
                    // Only an empty or missing type gets here; a non-empty type whose first letter
                    // matches no branch navigates nowhere.
                    if (objectType.isNullOrEmpty()) {
                        // Передаем id нажатого пуша
                        navController.navigate(
                            NotificationDetailFragmentDirections.globalActionNotificationDetail(null).apply {
                                pushId = keyArg
                            })
                    }
                }
            }
        }
    }

    private fun navigateToRequestList() {
        // Uses a global action, so it works from whatever destination is current.
        navController.navigate(R.id.global_action_requests_list)
    }

    private fun initDestinationChange() {
        // NavController also calls a new listener at once for the current destination, so the
        // first screen gets its action bar state without waiting for a navigation.
        navController.addOnDestinationChangedListener { _: NavController, destination: NavDestination, _: Bundle? ->
            setupActionBar(destination.id)
            setupKeyboard(destination.id)
        }
    }

    private fun setupKeyboard(destination: Int) {
    }

    private fun setupActionBar(destination: Int) {
        when (destination) {
            // The time picker is a dialog over another screen, so the action bar keeps whatever
            // state that screen set.
            R.id.emergencyTimePickerDialog -> return
            R.id.filter_fragment,
            R.id.request_detail_fragment,
            R.id.oi_detail_fragment,
            R.id.workDetailsFragment -> {
                // Animation is turned off before hiding so the bar vanishes at once on these
                // full-screen destinations; the else branch turns it back on only after showing.
                supportActionBar?.setShowHideAnimationEnabled(false)
                supportActionBar?.hide()
            }
            else -> {
                supportActionBar?.show()
                supportActionBar?.setShowHideAnimationEnabled(true)
            }
        }
    }

    private fun initBottomBar() {
        // With a reselect listener set, the bottom bar calls it instead of the selection listener
        // when the current tab is tapped again, so a re-tap does nothing.
        binding?.bottomBar?.setOnNavigationItemReselectedListener {

        }
        binding?.bottomBar?.setupWithNavController(navController)
        // The bottom bar is visible only on the five top-level lists and hidden on every other
        // destination.
        navController.addOnDestinationChangedListener { _: NavController, destination: NavDestination, _: Bundle? ->
            when (destination.id) {
                R.id.additional_fragment -> {
                    binding?.bottomBar?.visibility = View.VISIBLE
                }
                R.id.check_list_fragment -> {
                    binding?.bottomBar?.visibility = View.VISIBLE
                }
                R.id.contact_list_fragment -> {
                    binding?.bottomBar?.visibility = View.VISIBLE
                }
                R.id.oi_list_fragment -> {
                    binding?.bottomBar?.visibility = View.VISIBLE
                }
                R.id.requests_list_fragment -> {
                    binding?.bottomBar?.visibility = View.VISIBLE
                }
                else -> {
                    binding?.bottomBar?.visibility = View.GONE
                }
            }
        }
    }

    private fun initAppBar() {
        // Destinations in this set are treated as top level, so the action bar shows no Up arrow
        // on them.
        val builder = AppBarConfiguration.Builder(
            setOf(
                R.id.requests_list_fragment,
                R.id.oi_list_fragment,
                R.id.check_list_fragment,
                R.id.contact_list_fragment,
                R.id.additional_fragment
            )
        )
        val appBarConfiguration = builder.build()
        setupActionBarWithNavController(navController, appBarConfiguration)
    }

    /**
     * Looked up again on every access, so it only works after setContentView has put R.id.frame in
     * the layout.
     */
    val navController: NavController
        get() = findNavController(R.id.frame)

    // Log start application to profile logger
    private fun logActivity() {
        // Sends the start marker once per onCreate using the stored token; the response, success
        // or failure, is ignored.
        val profile = Profile()
        profile.startApp = "i'am start up from Android"
        Api.getInstance(application).updateProfileOld(
            SharedPreferencesHelper.getBase64Token(this),
            profile
        ).enqueue(object : RetrofitCallBackAdapter<UpdateResponse>(this) {
            override fun onResp(
                finishCode: RetrofitCallBackAdapter.Finish?,
                response: Response<UpdateResponse>?
            ) {
                // Заглушка. Нам плевать на результат отправки запроса
            }
        })
    }

}
