/*
 * Lists contacts in a RecyclerView fed by ContactListViewModel, which requests pages through the
 * repository and joins them into one list. Scrolling near the end asks for load type 2, the next
 * page. SearchPagination's isAvailable gates both the scroll trigger and refreshData, and stopLoad
 * records how each load ended. Tapping a row's call button opens a number picker or the dialer.
 * The notification menu icon follows an unread count kept in shared preferences, and the listener
 * for it is registered only between onStart and onStop.
 */
package ru.dorvaro.appforemp.ui.contact

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.dorvaro.appforemp.R
import ru.dorvaro.appforemp.adapters.ContactsRecyclerViewAdapter
import ru.dorvaro.appforemp.data.Repository
import ru.dorvaro.appforemp.data.remote.model.contacts.Contact
import ru.dorvaro.appforemp.data.remote.model.contacts.ContactSearch
import ru.dorvaro.appforemp.data.remote.util.CallbackWrapper
import ru.dorvaro.appforemp.databinding.FragmentRefreshableListBinding
import ru.dorvaro.appforemp.ui.dialogs.CallPicker
import ru.dorvaro.appforemp.utils.base.BaseKotlinFragment
import ru.dorvaro.appforemp.utils.base.RefreshableViewModel
import ru.dorvaro.appforemp.utils.extensions.navigateSafe
import ru.dorvaro.appforemp.utils.helper.SharedPreferencesHelper
import ru.dorvaro.appforemp.utils.helper.StringHelper
import ru.dorvaro.appforemp.utils.helper.YandexMetrics
import ru.dorvaro.appforemp.utils.objects.SingleLiveEvent
import ru.dorvaro.appforemp.utils.searcher.SearchPagination

/**
 * The contacts tab: a paged list of residents' phones; the call button of a row opens the dialer.
 */
class ContactListFragment : BaseKotlinFragment<FragmentRefreshableListBinding, ContactListViewModel>(),
    View.OnClickListener, SharedPreferences.OnSharedPreferenceChangeListener {

    private val viewModel by viewModels<ContactListViewModel>()
    /**
     * Created once per fragment instance, so the same adapter and its items are reused when the
     * view is recreated.
     */
    private val adapter = ContactsRecyclerViewAdapter(ArrayList(), this)
    /**
     * Set in onCreateOptionsMenu; while it is null, updateNotificationMenu does nothing.
     */
    private var notificationsMenu: MenuItem? = null

    override fun getLayoutId(): Int = R.layout.fragment_refreshable_list

    override fun initViewModel(binding: FragmentRefreshableListBinding) {
        binding.viewmodel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
    }

    override fun initView() {
        // Without this, onCreateOptionsMenu is not called and the notification item never appears.
        setHasOptionsMenu(true)

        val layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        binding.recyclerView.adapter = adapter

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Load the next page when fewer than 10 items remain below the last visible one
                if (viewModel.mSearchPagination.isAvailable && adapter.itemCount < layoutManager.findLastVisibleItemPosition() + 10) {
                    // Example: with 20 items loaded and item 12 the last visible, 20 < 22, so the
                    // next page is requested. refreshData itself also returns early when
                    // isAvailable is false.
                    viewModel.refreshData(2)
                }
                super.onScrolled(recyclerView, dx, dy)
            }
        })

        viewModel.contacts.observe(viewLifecycleOwner) {
            // Each emission hands the adapter the whole accumulated list, not just the newest
            // page.
            adapter.setItems(it)
        }

        viewModel.error.observeEvent(viewLifecycleOwner) {
            showMessage(it)
        }
    }

    override fun onClick(v: View) {
        // The listener sits on the call button, so the row is the item view containing it.
        val position = binding.recyclerView.getChildAdapterPosition(binding.recyclerView.findContainingItemView(v)!!)
        // The !! operators throw if the view is not inside a row or no list has been loaded.
        val phone = viewModel.contacts.value!![position].phone
        YandexMetrics.onContactPhoneCallClick()
        // several numbers: the user picks the one to dial
        if (phone?.contains(";") == true) {
            CallPicker.newInstance(phone).show(childFragmentManager, "CallPicker")
            return
        }
        // Any exception thrown while building or starting the dial intent is ignored, and the tap
        // then does nothing.
        try {
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + StringHelper.getCountryCodePhone(phone))))
        } catch (e: Exception) {
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.actionbar_additional, menu)
        notificationsMenu = menu.findItem(R.id.menu_notification)
        // Sets the icon from the current count at once, before any preference change arrives.
        updateNotificationMenu()
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_notification)
            // The result of super is still returned, so this method does not report the item as
            // consumed.
            navigateSafe(ContactListFragmentDirections.actionContactListFragmentToNotificationFragment())
        return super.onOptionsItemSelected(item)
    }

    private fun updateNotificationMenu() {
        notificationsMenu?.setIcon(
            if (SharedPreferencesHelper.getUnreadPushCount(requireContext()) > 0)
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_notification_active)
            else
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_notification)
        )
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        // Changes to any other key leave the icon alone.
        if (key == "unread_push_count") updateNotificationMenu()
    }

    override fun onStart() {
        super.onStart()
        // The same preferences file and listener are used in onStop to unregister, so updates
        // arrive only while the fragment is started.
        requireContext().getSharedPreferences("ds24.ru", Context.MODE_PRIVATE).registerOnSharedPreferenceChangeListener(this)
    }

    override fun onResume() {
        super.onResume()
        YandexMetrics.onContactListAppear()
    }

    override fun onStop() {
        super.onStop()
        requireContext().getSharedPreferences("ds24.ru", Context.MODE_PRIVATE).unregisterOnSharedPreferenceChangeListener(this)
    }
}

/**
 * Loads the contacts (`v2/contact`) page by page with an empty ContactSearch; the first page is
 * requested when the view model is created.
 */
class ContactListViewModel(app: Application) : RefreshableViewModel(app) {

    private val repository: Repository = Repository.getInstance(app)

    /**
     * Public because the fragment reads isAvailable in its scroll listener.
     */
    val mSearchPagination = SearchPagination()
    private val mSearch = ContactSearch().apply {
        // The pagination is bound here once; refreshData calls notifySearchPaginationChanged on
        // this object after each startLoad and before the request.
        setSearchPagination(mSearchPagination)
    }

    /**
     * Every loaded page so far, as one list.
     */
    val contacts = MutableLiveData<List<Contact>>()
    val error = SingleLiveEvent<String>()

    init {
        // The first page is requested with load type 0 as soon as the view model is created.
        refreshData(0)
    }

    override fun refreshData(loadType: Int) {
        // Load type 1 always proceeds. Types 0 and 2 return without a request while isAvailable is
        // false.
        if (!mSearchPagination.isAvailable && loadType != 1) {
            return
        }
        mSearchPagination.startLoad(loadType)
        mSearch.notifySearchPaginationChanged()

        // Type 0 only posts true to progressBarVisibility; types 1 and 2 go through showProgress.
        if (loadType != 0) {
            showProgress()
        } else {
            progressBarVisibility.postValue(true)
        }

        repository.getContacts(mSearch)
            .doAfterTerminate { hideProgress() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : CallbackWrapper<List<Contact>>(disposables) {
                override fun onFinish(t: List<Contact>?) {
                    // A null result changes neither the list nor the pagination state.
                    if (t != null) {
                        // Any load but a next-page load (2) replaces the list.
                        contacts.value = if (loadType != 2) t else contacts.value.orEmpty() + t
                        // A page shorter than the page size is the last one.
                        if (t.size < mSearchPagination.count) {
                            // Example: with a page size of 20, a page of 7 items is marked
                            // STOP_LAST_PAGE; a full page of 20 is marked STOP_LOADED.
                            mSearchPagination.stopLoad(SearchPagination.STOP_LAST_PAGE)
                        } else {
                            mSearchPagination.stopLoad(SearchPagination.STOP_LOADED)
                        }
                    }
                }

                override fun onError(errCode: Int) {
                    error.postValue(getApplication<Application>().getString(R.string.error_api))
                    // The list keeps whatever it held before the failed load.
                    mSearchPagination.stopLoad(SearchPagination.STOP_FAILED)
                }
            })
    }
}
