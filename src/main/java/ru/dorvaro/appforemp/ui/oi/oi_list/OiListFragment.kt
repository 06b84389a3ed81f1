/*
 * Shows a paged, pull-to-refresh list of operational info items and sends taps, swipes and menu
 * actions on to navigation or server updates. The list lives in a view model shared with the
 * hosting activity, and each new emission of fullOiList fills the adapter and rebuilds the swipe
 * helper over that list. Scrolling near the end asks the view model for more data, and the list's
 * scroll state is saved to the view model on pause and restored when the view is built again.
 * Results from the detail and add screens come back through the back stack entry's saved state
 * handle and are cleared once read, while the search filter comes back as an activity result and
 * tints the search icon. Preference changes are listened to only between onStart and onStop, to
 * switch the notification icon.
 */
package ru.dorvaro.appforemp.ui.oi.oi_list

import android.content.Intent
import android.content.SharedPreferences
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.BaseTransientBottomBar

import ru.dorvaro.appforemp.MainActivityNew
import ru.dorvaro.appforemp.R
import ru.dorvaro.appforemp.activities.ActivityOiSearch
import ru.dorvaro.appforemp.adapters.OiRecyclerViewAdapter
import ru.dorvaro.appforemp.data.remote.model.oi.OiSearch
import ru.dorvaro.appforemp.data.remote.model.oi.OperationalInfo
import ru.dorvaro.appforemp.databinding.FragmentRefreshableListBinding
import ru.dorvaro.appforemp.utils.base.BaseKotlinFragment
import ru.dorvaro.appforemp.utils.extensions.navigateSafe
import ru.dorvaro.appforemp.utils.helper.SharedPreferencesHelper
import ru.dorvaro.appforemp.utils.helper.SnackBarHelper
import ru.dorvaro.appforemp.utils.helper.YandexMetrics
import ru.dorvaro.appforemp.utils.searcher.Searchable

const val REQUEST_CODE_OI_ADD = 1

const val REQUEST_CODE_OI_INFO = 2

/**
 * Request code that onActivityResult matches to read the OiSearch filter returned by
 * ActivityOiSearch.
 */
const val REQUEST_CODE_OI_SEARCH = 3

class OiListFragment : BaseKotlinFragment<FragmentRefreshableListBinding, OiListViewModel>(),
                       View.OnClickListener, OiSwiper.OnSwipeListener,
                       SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Created once in initViews and kept while the instance is retained, so a rebuilt view reuses
     * the same adapter.
     */
    var mAdapter: OiRecyclerViewAdapter? = null
    private var mOiSwipe: OiSwiper? = null
    /**
     * Set by onSwipe and read later by the snackbar confirm listener, so it always refers to the
     * most recent swipe.
     */
    private var mSwipedPosition = 0
    /**
     * The search menu item tinted by searchLight; it stays null until onPrepareOptionsMenu runs.
     */
    var menuItem: MenuItem? = null
    private var notificationsMenu: MenuItem? = null
    /**
     * Set in initViewModel from the activity's ViewModelProvider, so the list, pagination and
     * saved scroll state outlive this fragment's view.
     */
    private lateinit var viewModel: OiListViewModel

    private val mSnackBarSwipeConfirmListener = View.OnClickListener {
        // Runs when the snackbar action is tapped. It uses mSwipedPosition from the latest swipe, so a
        // newer swipe changes which item gets archived. If the list is gone or the item has no id,
        // nothing is sent.
        viewModel.fullOiList.value?.get(mSwipedPosition)?.let { oi ->
            oi.infoId?.let { id ->
                val operationalInfo = OperationalInfo(id).apply {
                    // Only the id and the closed status are sent. The server update is keyed by
                    // infoId, and mSwipedPosition lets the view model update that row.
                    status = "З"
                    statusStr = "Закрыто"
                }
                viewModel.updateOiOnServer(operationalInfo, mSwipedPosition)
            }
        }
    }

    override fun getLayoutId() = R.layout.fragment_refreshable_list

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps fields such as mAdapter across configuration changes, which is why initViews
        // creates the adapter only when it is null.
        retainInstance = true
    }

    public override fun initView() {
        super.initView()
        // Views are set up before observers so the adapter and recycler view exist when the first
        // list is delivered.
        initViews()
        initObservers()
    }

    private fun initViews() {
        setHasOptionsMenu(true)
        if (mAdapter == null) mAdapter = OiRecyclerViewAdapter(context, ArrayList(), this)

        binding.fabAddRequest.show()

        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(
                requireActivity(),
                DividerItemDecoration.VERTICAL
            )
        )
        val list = viewModel.fullOiList.value
        // Reloads only when a list exists and is empty; a null list or a cached list of, say, 20
        // items takes the else branch and just hides the progress bar.
        if (list != null && list.size == 0) {
            viewModel.refreshData(0)
        } else viewModel.progressBarVisibility.postValue(false)

        binding.recyclerView.adapter = mAdapter
        // Runs after the adapter is attached so the saved layout state is applied to a populated
        // list.
        restoreScrollViewPosition()

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) binding.fabAddRequest.show()
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
                if (viewModel.mSearchPagination.isAvailable) {
                    // Подгружаем следующую страницу при приближении к концу списка
                    if (mAdapter?.itemCount!! < layoutManager.findLastVisibleItemPosition() + 10) {
                        viewModel.refreshData(2)
                    }
                }
                // Since && binds tighter than ||, any downward scroll hides the button and an
                // upward one hides it only if shown; the idle state in onScrollStateChanged shows
                // it again.
                if (dy > 0 || dy < 0 && binding.fabAddRequest.isShown)
                    binding.fabAddRequest.hide()
            }
        })

        binding.swipeRefresh.setOnRefreshListener { viewModel.refreshData(0) }
    }

    override fun initViewModel(binding: FragmentRefreshableListBinding) {
        // The cast requires the host activity to be MainActivityNew; any other host throws
        // ClassCastException.
        viewModel = ViewModelProvider(activity as MainActivityNew).get(
            OiListViewModel::class.java
        )
        binding.viewmodel = viewModel
    }

    private fun initObservers() {
        viewModel.fullOiList.observe(viewLifecycleOwner, Observer { oiArrayList ->
            mAdapter?.setData(oiArrayList)
            // A new OiSwiper is built over each emitted list and enabled, so later swipeStatus
            // changes act on the latest one.
            mOiSwipe = OiSwiper(context, binding.recyclerView, oiArrayList)
            mOiSwipe?.setOnSwipeListener(this)
            mOiSwipe?.enable()
        })

        viewModel.swipeStatus.observe(viewLifecycleOwner) {
            if (it) {
                mOiSwipe?.enable()
            } else {
                mOiSwipe?.disable()
            }
        }
        viewModel.onClickOi.observeEvent(this.viewLifecycleOwner, Observer {
            onClick(it)
        })

        viewModel.onFabClick.observeEvent(this.viewLifecycleOwner, Observer {
            addOi()
        })

        viewModel.startUpdateAdapterPositionProcess.observeEvent(this, Observer {
            // Redraws only the row whose index the event carries, not the whole list.
            mAdapter?.notifyItemChanged(it)
        })

        viewModel.startSetEmptyAdapterDataProcess.observeEvent(this, Observer {
            mAdapter?.setData(ArrayList())
        })

        // Если возвращаемся из окна с детальной информацией обращения
        // надо обновить свой список по результатам обновления в окне детальной информации
        val navController = findNavController()
        // The detail screen leaves a map of changed item to its position; only the first entry is
        // applied, and the key is set to null so the change is not applied again the next time
        // observers are set up.
        navController.currentBackStackEntry?.savedStateHandle?.let { savedStateHandle ->
            val mapNeedUpdateOi = savedStateHandle.get<Map<OperationalInfo, Int>>(
                "KEY_NEED_UPDATE_OI_FROM_DETAIL"
            )
            mapNeedUpdateOi?.let {
                if (it.isNotEmpty()) {
                    val oi = it.keys.first()
                    val oiPosition = it.values.first()
                    viewModel.updateAdapterItem(oi, oiPosition)
                }
                savedStateHandle["KEY_NEED_UPDATE_OI_FROM_DETAIL"] = null
            }
        }

        // Если возвращаемся из окна с созданием обращения
        // надо обновить свой список
        navController.currentBackStackEntry?.savedStateHandle?.let { savedStateHandle ->
            val oiUpdateAfterAdd = savedStateHandle.get<OperationalInfo>(
                "KEY_NEED_UPDATE_OI_FROM_ADD"
            )
            oiUpdateAfterAdd?.let {
                val affectedRows = it.affectedRows
                val oiId = it.infoId
                // Exactly one affected row counts as success: show a message, reload with 1, and
                // open the new item's detail if its id is positive. Any other count, null
                // included, reloads with 0 and shows no message.
                if (affectedRows == 1) {
                    showMessage("Оповещение успешно добавлено")
                    viewModel.refreshData(1)
                    oiId?.let {
                        if (it > 0) {
                            val action = OiListFragmentDirections.toOiDetail(
                                oiUpdateAfterAdd.createdAt,
                                0,
                                oiId
                            )
                            navigateSafe(action)
                        }
                    }
                } else {
                    viewModel.refreshData(0)
                }
                savedStateHandle["KEY_NEED_UPDATE_OI_FROM_ADD"] = null
            }
        }
    }

    private fun restoreScrollViewPosition() {
        val recyclerViewState = viewModel.recyclerState
        // recyclerState is null until onPause has saved it once, so the first display starts at
        // the top.
        if (null != recyclerViewState) binding.recyclerView.layoutManager?.onRestoreInstanceState(
            recyclerViewState
        )
    }

    override fun onClick(v: View?) {
        val clickedPosition: Int = binding.recyclerView.getChildAdapterPosition(v!!)
        // A missing id falls back to 0 and a missing creation date to an empty string; both go
        // straight into the detail navigation arguments.
        val oiId: Int = viewModel.fullOiList.value?.get(clickedPosition)?.infoId ?: 0
        val createAtStr = viewModel.fullOiList.value?.get(clickedPosition)?.createdAt ?: ""
        val action = OiListFragmentDirections.toOiDetail(
            createAtStr,
            clickedPosition,
            oiId
        )
        navigateSafe(action)
    }

    override fun onSwipe(direction: Int, pos: Int) {
        // Nothing is sent here; the item is archived only if the snackbar action is tapped before
        // the LENGTH_LONG snackbar closes.
        mSwipedPosition = pos
        val snackBar = SnackBarHelper.getSnackBar(
            binding.root,
            "Отправить в архив?",
            "Да",
            BaseTransientBottomBar.LENGTH_LONG,
            mSnackBarSwipeConfirmListener
        )
        snackBar.show()
    }

    override fun onStart() {
        super.onStart()
        val preferences: SharedPreferences =
            requireContext().getSharedPreferences("ds24.ru", 0)
        // Paired with the unregister call in onStop, so the notification icon reacts to preference
        // changes only while the fragment is started.
        preferences.registerOnSharedPreferenceChangeListener(this)
    }

    override fun onResume() {
        super.onResume()
        YandexMetrics.onOiListAppear()
    }

    override fun onPause() {
        super.onPause()
        val layoutManager: LinearLayoutManager =
            binding.recyclerView.layoutManager as LinearLayoutManager
        // Saved into the activity-scoped view model so restoreScrollViewPosition can put the list
        // back where it was when the view is rebuilt.
        viewModel.recyclerState = layoutManager.onSaveInstanceState()
    }

    override fun onStop() {
        super.onStop()
        val preferences: SharedPreferences =
            requireContext().getSharedPreferences("ds24.ru", 0)
        preferences.unregisterOnSharedPreferenceChangeListener(this)
    }

    private fun addOi() {
        navigateSafe(R.id.add_oi_fragment)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.actionbar_oi_list, menu)
        notificationsMenu = menu.findItem(R.id.menu_notification)
        updateNotificationMenu()
        super.onCreateOptionsMenu(menu, inflater)
    }

    private fun updateNotificationMenu() {
        // Any unread count above zero picks the active icon; zero or less picks the plain one.
        // Called both when the menu is created and when the unread count preference changes.
        notificationsMenu?.setIcon(
            if (SharedPreferencesHelper.getUnreadPushCount(requireContext()) > 0)
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_notification_active)
            else
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_notification)
        )
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // The item is fetched again each time the menu is prepared, and the tint is reapplied from
        // the view model's current search.
        menuItem = menu.findItem(R.id.go_to_search_activity)
        searchLight(viewModel.oiSearch)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.go_to_search_activity -> {
                val intent = Intent(activity, ActivityOiSearch::class.java)
                // The extra key is the class's toString, the same key onActivityResult uses to
                // read the filter back.
                intent.putExtra(OiSearch::class.java.toString(), viewModel.oiSearch)
                startActivityForResult(intent, REQUEST_CODE_OI_SEARCH)
            }
            R.id.menu_notification -> {
                val action = OiListFragmentDirections.actionOiListFragmentToNotificationFragment()
                navigateSafe(action)
            }
        }
        // The super result is returned even for the two items handled above.
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_OI_SEARCH) {
            // Any returned OiSearch is applied whatever the result code; a missing extra leaves
            // the current search and tint unchanged.
            data?.extras?.getParcelable<OiSearch?>(OiSearch::class.java.toString())?.let { search ->
                viewModel.setSearchBehavior(search)
                searchLight(search)
            }
        }
    }

    private fun searchLight(search: Searchable?) {
        if (null == search) return
        // A filter with, for example, two set properties gives a nonzero count and an orange tint,
        // and a count of zero restores the default tint; MULTIPLY blends the color into the icon's
        // pixels.
        if (0 != search.propertiesCount) {
            menuItem?.icon?.setColorFilter(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.orangeLight
                ), PorterDuff.Mode.MULTIPLY
            )
        } else {
            menuItem?.icon?.setColorFilter(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.defLight
                ), PorterDuff.Mode.MULTIPLY
            )
        }
    }

    override fun onSharedPreferenceChanged(
        sharedPreferences: SharedPreferences?,
        key: String?
    ) {
        // Only the unread_push_count key updates the icon; changes to any other key are ignored.
        if (key == "unread_push_count") updateNotificationMenu()
    }
}
