package ru.dorvaro.appforemp.ui.additional

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.dorvaro.appforemp.R
import ru.dorvaro.appforemp.activities.ActivityLoginNew
import ru.dorvaro.appforemp.activities.ActivityProfileSettings
import ru.dorvaro.appforemp.adapters.AdditionalRecyclerViewAdapterNew
import ru.dorvaro.appforemp.data.Repository
import ru.dorvaro.appforemp.data.local.model.Account
import ru.dorvaro.appforemp.data.remote.model.profile.ContactSip
import ru.dorvaro.appforemp.data.remote.model.profile.Profile
import ru.dorvaro.appforemp.utils.extensions.navigateSafe
import ru.dorvaro.appforemp.utils.helper.SharedPreferencesHelper
import ru.dorvaro.appforemp.utils.helper.StringHelper

/**
 * The "More" tab: the profile row (name, settings, logout) followed by chat, meters when the profile
 * may access them, and, when the profile has SIP contacts, the operator call.
 */
class AdditionalFragment : Fragment(), AdditionalRecyclerViewAdapterNew.OnAdditionalClickListener,
    SharedPreferences.OnSharedPreferenceChangeListener {

    private var adapter: AdditionalRecyclerViewAdapterNew? = null
    private var notificationsMenu: MenuItem? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Without this, onCreateOptionsMenu is not called and the notification icon never appears.
        setHasOptionsMenu(true)

        val view = inflater.inflate(R.layout.fragment_refreshable_list, container, false)

        // The list is fixed, so the shared layout is used without pull-to-refresh or progress.
        view.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isEnabled = false
        view.findViewById<View>(R.id.progress_bar).visibility = View.GONE

        // Position 0 is drawn as the profile row, so its entry is only a placeholder.
        val menuList = mutableListOf(
            AdditionalRecyclerViewAdapterNew.MenuItem("", 0, 0),
            AdditionalRecyclerViewAdapterNew.MenuItem(getString(R.string.title_chat), 2, R.drawable.ic_supervisor_account_black_24dp)
        )
        // Read once when the view is created, so a later change shows only after the view is
        // recreated.
        if (SharedPreferencesHelper.getBoolean(requireContext(), "can_access_meters"))
            menuList.add(AdditionalRecyclerViewAdapterNew.MenuItem(getString(R.string.title_meters), 1, R.drawable.ic_av_timer_black_24dp))
        // The operator entry appears only if contacts were stored when the view was created.
        if (getContacts().isNotEmpty())
            menuList.add(AdditionalRecyclerViewAdapterNew.MenuItem("Звонок оператору", 3, R.drawable.ic_call_to_operator))
        // Kept in a field so onResume can refresh the profile row.
        adapter = AdditionalRecyclerViewAdapterNew(menuList, this)

        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter

        return view
    }

    override fun onResume() {
        super.onResume()
        // The profile row shows the stored user name, which may have changed meanwhile.
        adapter?.notifyItemChanged(0)
    }

    /**
     * The profile's SIP contacts as saved at login; empty when none are stored.
     */
    private fun getContacts(): Array<ContactSip> =
        Gson().fromJson(
            SharedPreferencesHelper.getString(requireContext(), "KEY_CONTACTS"),
            Array<ContactSip>::class.java
        ) ?: emptyArray()

    override fun navigateToProfileSettings() {
        startActivity(Intent(requireContext(), ActivityProfileSettings::class.java))
    }

    override fun navigateToMeters() {
        navigateSafe(AdditionalFragmentDirections.toCounters())
    }

    override fun navigateToChat() {
        navigateSafe(AdditionalFragmentDirections.toChat())
    }

    override fun navigateToCallToOperator() {
        // Contacts are read again at click time, so the current stored list is used. An empty list
        // goes to the chooser branch.
        val contacts = getContacts()
        // One contact is called directly: a regular number in the dialer, a queue in the call
        // screen. Several open the chooser.
        if (contacts.size == 1) {
            val contact = contacts.first()
            if (contact.isRegularNumber) {
                try {
                    // ACTION_DIAL only fills in the dialer, so no call permission is needed.
                    startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + StringHelper.getCountryCodePhone(contact.queue_num))))
                } catch (e: Exception) {
                }
            } else {
                navigateSafe(AdditionalFragmentDirections.globalActionCallActivity(contact, "TYPE_OUTGOING"))
            }
        } else {
            navigateSafe(AdditionalFragmentDirections.toChooseContactSip(contacts))
        }
    }

    override fun logOut() {
        // As the start screen's logout (Repository.logOut): the session is cleared and the
        // account row deleted, so the same user can sign in again; then the login screen opens.
        val context = requireContext()
        Repository.getInstance(requireActivity().application)
            .logOut(Account(Profile.getUserName(context), "", ""))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorComplete()
            .subscribe {
                // CLEAR_TASK removes the current task, so Back cannot return to the signed-in
                // screens. It takes effect only together with NEW_TASK.
                context.startActivity(Intent(context, ActivityLoginNew::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.actionbar_additional, menu)
        notificationsMenu = menu.findItem(R.id.menu_notification)
        updateNotificationMenu()
        // The item is looked up right after inflation. Before that, findItem would return null.
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_notification)
            navigateSafe(AdditionalFragmentDirections.actionAdditionalFragmentToNotificationFragment())
        return super.onOptionsItemSelected(item)
    }

    private fun updateNotificationMenu() {
        // Any unread count above zero switches to the active icon. Zero or less shows the plain
        // one.
        notificationsMenu?.setIcon(
            if (SharedPreferencesHelper.getUnreadPushCount(requireContext()) > 0)
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_notification_active)
            else
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_notification)
        )
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        // Only the unread count affects this screen. Other keys are ignored.
        if (key == "unread_push_count") updateNotificationMenu()
    }

    override fun onStart() {
        super.onStart()
        // Registered only while started, so the icon is not updated for a stopped fragment. The
        // same file name must be used in onStop to unregister from the same preferences.
        requireContext().getSharedPreferences("ds24.ru", Context.MODE_PRIVATE).registerOnSharedPreferenceChangeListener(this)
    }

    override fun onStop() {
        super.onStop()
        // Pairs with the registration in onStart. It stops updates while the fragment is not
        // visible.
        requireContext().getSharedPreferences("ds24.ru", Context.MODE_PRIVATE).unregisterOnSharedPreferenceChangeListener(this)
    }
}
