package ru.dorvaro.appforemp.ui.request

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.dorvaro.appforemp.R
import ru.dorvaro.appforemp.activities.request.ActivityRequestAdd
import ru.dorvaro.appforemp.adapters.ImageRecyclerViewAdapter
import ru.dorvaro.appforemp.data.remote.model.ref.FilterEntity
import ru.dorvaro.appforemp.data.remote.model.request.Request
import ru.dorvaro.appforemp.data.remote.model.request.RequestSearch
import ru.dorvaro.appforemp.databinding.DialogApplyEmergencyAlertBinding
import ru.dorvaro.appforemp.databinding.FragmentRefreshableListBinding
import ru.dorvaro.appforemp.ui.request.details.KEY_NEED_UPDATE_REQUEST_DETAIL_FROM_FINISH
import ru.dorvaro.appforemp.ui.request.details.request.KEY_NEED_UPDATE_FROM_MORE_WORK
import ru.dorvaro.appforemp.ui.request.emergencySpecific.EmergencyTimePickerType
import ru.dorvaro.appforemp.ui.request.refuse.RefuseDialogFragment
import ru.dorvaro.appforemp.ui.selector.SelectorType
import ru.dorvaro.appforemp.utils.base.BaseKotlinFragment
import ru.dorvaro.appforemp.utils.extensions.navigateSafe
import ru.dorvaro.appforemp.utils.helper.ImageHelper
import ru.dorvaro.appforemp.utils.helper.SharedPreferencesHelper
import ru.dorvaro.appforemp.utils.helper.YandexMetrics

const val SAVED_REQUEST_SEARCH = "SAVED_REQUEST_SEARCH"

const val KEY_NEED_UPDATE_REQUESTLIST = "KEY_NEED_UPDATE_REQUESTLIST"
const val KEY_NEED_UPDATE_REQUEST_FROM_DETAILS = "KEY_NEED_UPDATE_REQUEST_FROM_DETAILS"
const val REQUEST_ID_FOR_REFUSE = "REQUEST_ID_FOR_REFUSE"
const val POSITION_FOR_REFUSE = "POSITION_FOR_REFUSE"
/**
 * Integer codes, unlike the string keys above; they must differ from each other.
 */
const val KEY_FROM_REQUEST_INFO = 15
const val KEY_FROM_ADD_REQUEST = 16
const val KEY_NEED_PASS_TO_SMB_ELSE = "KEY_NEED_PASS_TO_SMB_ELSE"

/**
 * The requests tab: a paged request list with the filter chips row, the "new requests" card, swipe
 * and popup actions, the bell and the add-request FAB.
 */
class RequestListFragment : BaseKotlinFragment<FragmentRefreshableListBinding, RequestListViewModel>(),
    RequestListAdapter.OnRequestListListener,
    RequestFilterAdapter.OnRequestFilterAdapterListener,
    RefuseDialogFragment.RefuseDialogListener,
    SharedPreferences.OnSharedPreferenceChangeListener {

    private val viewModel: RequestListViewModel by activityViewModels()
    private lateinit var requestListAdapter: RequestListAdapter
    private var filterAdapter: RequestFilterAdapter? = null
    private var notificationsMenu: MenuItem? = null
    private var argsSearch: RequestSearch? = null

    override fun getLayoutId(): Int = R.layout.fragment_refreshable_list

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The search passed by the graph is applied once; the arguments are cleared so a recreated
        // fragment keeps the filter chosen since.
        arguments?.let {
            argsSearch = RequestListFragmentArgs.fromBundle(it).requestSearch
            it.clear()
        }
    }

    override fun initViewModel(binding: FragmentRefreshableListBinding) {
        binding.viewmodel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
    }

    override fun initView() {
        initViews()
        initObservers()
    }

    private fun initViews() {
        setHasOptionsMenu(true)

        val userEmpId = SharedPreferencesHelper.getString(requireContext(), "emp_id").toIntOrNull() ?: 0
        requestListAdapter = RequestListAdapter(viewModel.requestAdapterList, this, childFragmentManager, userEmpId)

        val layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = requestListAdapter
        viewModel.recyclerState?.let { layoutManager.onRestoreInstanceState(it) }
        requestListAdapter.getSwipeHelper(requireContext(), binding.recyclerView, resources.displayMetrics.widthPixels / 2)

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Load the next page when fewer than 10 items remain below the last visible one
                if (viewModel.mSearchPagination.isAvailable && requestListAdapter.itemCount < layoutManager.findLastVisibleItemPosition() + 10) {
                    viewModel.refreshData(2)
                }
                super.onScrolled(recyclerView, dx, dy)
            }
        })

        binding.fabAddRequest.show()

        val search = argsSearch
        if (search != null) {
            argsSearch = null
            setSearchBehavior(search)
        } else {
            updateFilterList()
            if (viewModel.requestList.isEmpty()) {
                viewModel.updateUnhandledCardFlag()
                viewModel.refreshData(0)
            }
        }
    }

    private fun initObservers() {
        // Results left on this entry by the screens opened from the list are read once and cleared.
        findNavController().currentBackStackEntry?.savedStateHandle?.let { savedState ->
            savedState.get<RequestSearch>(KEY_NEED_UPDATE_REQUESTLIST)?.let {
                setSearchBehavior(it)
                savedState[KEY_NEED_UPDATE_REQUESTLIST] = null
            }
            savedState.get<Map<Request, Int>>(KEY_NEED_UPDATE_REQUEST_FROM_DETAILS)?.let {
                if (it.isNotEmpty()) requestListAdapter.updateRequest(it.keys.first(), it.values.first())
                savedState[KEY_NEED_UPDATE_REQUEST_FROM_DETAILS] = null
            }
            savedState.get<FilterEntity>(SelectorType.TYPE_EMP_TO_PASS.name)?.let { emp ->
                viewModel.passToSmbElsePos?.let { (position, request) ->
                    val updRequest = Request(request.requestId!!)
                    updRequest.empId = emp.id
                    updRequest.emp = emp.title
                    viewModel.postRequestChanges(position, updRequest)
                }
                viewModel.passToSmbElsePos = null
                savedState[SelectorType.TYPE_EMP_TO_PASS.name] = null
            }
            if (savedState.get<Boolean>(KEY_NEED_UPDATE_REQUEST_DETAIL_FROM_FINISH) == true) {
                updateEmergencyResolvedRequest()
                savedState[KEY_NEED_UPDATE_REQUEST_DETAIL_FROM_FINISH] = null
            }
            savedState.get<String>(KEY_NEED_UPDATE_FROM_MORE_WORK)?.let {
                showMessage(it)
                updateEmergencyResolvedRequest()
                savedState[KEY_NEED_UPDATE_FROM_MORE_WORK] = null
            }
        }

        viewModel.newRequestItems.observeEvent(viewLifecycleOwner, Observer { items ->
            // Null means the whole list was reloaded; otherwise only the next page arrived.
            if (items != null) {
                requestListAdapter.addRequests(items)
            } else {
                requestListAdapter.clearRequests()
                requestListAdapter.setRequests(viewModel.requestList)
                viewModel.scrollPosition?.let {
                    binding.recyclerView.scrollToPosition(it)
                    viewModel.scrollPosition = null
                }
            }
        })

        viewModel.startUpdateAdapterItem.observeEvent(viewLifecycleOwner, Observer {
            requestListAdapter.updateRequest(it.first, it.second)
        })

        viewModel.startAddUnhandledCardProcess.observeEvent(viewLifecycleOwner, Observer { count ->
            // A count adds the card under the filter row; an empty event removes it.
            if (count != null) requestListAdapter.setItem(count)
            else requestListAdapter.removeUnhandledCard()
        })

        viewModel.startShowEmergencyAlert.observeEvent(viewLifecycleOwner, Observer {
            showEmergencyAlert(it)
        })

        viewModel.startRemoveUnhandledFilter.observeEvent(viewLifecycleOwner, Observer {
            setSearchBehavior(RequestSearch().apply {
                setOnlyMyFilter(true)
                setCustomFilters(true, false, false, false)
            })
        })

        viewModel.startRemoveRequestFromList.observeEvent(viewLifecycleOwner, Observer {
            requestListAdapter.removeItem(it)
        })

        viewModel.startAddRequestProcess.observeEvent(viewLifecycleOwner, Observer {
            startActivityForResult(Intent(requireContext(), ActivityRequestAdd::class.java), KEY_FROM_ADD_REQUEST)
        })

        viewModel.error.observeEvent(viewLifecycleOwner, Observer {
            showMessage(it)
        })
    }

    private fun setSearchBehavior(search: RequestSearch) {
        viewModel.mSearch = search
        search.setSearchPagination(viewModel.mSearchPagination)
        updateFilterList()
        viewModel.updateUnhandledCardFlag()
        viewModel.refreshData(1)
    }

    private fun updateFilterList() {
        val filters = viewModel.mSearch.buildPropertiesNamesList()
        if (filters.isEmpty()) {
            filterAdapter = null
            requestListAdapter.removeFilterList()
        } else {
            filterAdapter = RequestFilterAdapter(this, filters)
            requestListAdapter.setItem(filterAdapter!!)
        }
    }

    private fun updateEmergencyResolvedRequest() {
        viewModel.emergencyResolvedRequest?.let { (_, position) ->
            (viewModel.requestAdapterList[position].data as Request).requestId?.let {
                viewModel.updateRequestItem(position, it)
            }
        }
        viewModel.emergencyResolvedRequest = null
    }

    private fun showEmergencyAlert(count: Int) {
        val alertBinding = DialogApplyEmergencyAlertBinding.inflate(layoutInflater)
        alertBinding.titleTv.text = "Аварийные заявки"
        alertBinding.messageTv.text = "Среди принятых заявок есть аварийные: $count"
        AlertDialog.Builder(ContextThemeWrapper(requireContext(), R.style.DialogButton))
            .setView(alertBinding.root)
            .setPositiveButton("OK", null)
            .show()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.actionbar_oi_list, menu)
        notificationsMenu = menu.findItem(R.id.menu_notification)
        updateNotificationMenu()
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.go_to_search_activity -> navigateToFilters()
            R.id.menu_notification -> navigateSafe(RequestListFragmentDirections.toNotificationFragment())
        }
        return super.onOptionsItemSelected(item)
    }

    private fun updateNotificationMenu() {
        notificationsMenu?.setIcon(
            if (viewModel.notificationsCount > 0)
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_notification_active)
            else
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_notification)
        )
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        if (key == "unread_push_count") updateNotificationMenu()
    }

    override fun onStart() {
        super.onStart()
        requireContext().getSharedPreferences("ds24.ru", Context.MODE_PRIVATE).registerOnSharedPreferenceChangeListener(this)
    }

    override fun onResume() {
        super.onResume()
        YandexMetrics.onRequestListAppear()
    }

    override fun onPause() {
        super.onPause()
        viewModel.recyclerState = binding.recyclerView.layoutManager?.onSaveInstanceState()
    }

    override fun onStop() {
        super.onStop()
        requireContext().getSharedPreferences("ds24.ru", Context.MODE_PRIVATE).unregisterOnSharedPreferenceChangeListener(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == KEY_FROM_ADD_REQUEST && resultCode == Activity.RESULT_OK) {
            viewModel.refreshData(1)
        }
    }

    // RequestListAdapter.OnRequestListListener

    override fun updateRequestList(loadType: Int) {
        viewModel.updateRequestList(loadType)
    }

    override fun onRequestClick(item: Request, itemPosition: Int, goToTab: Int?) {
        val action = RequestListFragmentDirections.toRequestDetail(item.createdAt ?: "", itemPosition, item.requestId!!)
        goToTab?.let { action.setGoToTab(it) }
        navigateSafe(action)
    }

    override fun postRequestChanges(position: Int, request: Request) {
        viewModel.postRequestChanges(position, request)
    }

    override fun requestUploadImage(
        updateRequest: Request,
        adapterPosition: Int,
        bindImageList: List<ImageRecyclerViewAdapter.BindImage>
    ) {
        val bitmaps = bindImageList.mapNotNull {
            ImageHelper.getCompressedBitmapFromUri(requireContext().contentResolver, it.imgFullSizeUri)
        }
        viewModel.requestUploadImage(updateRequest, adapterPosition, bitmaps)
    }

    override fun applyAllUnhandledRequests() {
        viewModel.applyAllUnhandledRequests()
    }

    override fun closeUnhandledCard() {
        viewModel.applyUnhandledCardFlag(false)
    }

    override fun getToWork(position: Int, request: Request) {
        viewModel.postRequestChanges(position, request)
    }

    override fun refuseRequest(position: Int, request: Request) {
        val fragment = RefuseDialogFragment()
        fragment.arguments = Bundle().apply {
            putParcelable("request", request)
            putInt("position", position)
        }
        fragment.listener = this
        childFragmentManager.beginTransaction().add(fragment, fragment.javaClass.name).commit()
    }

    override fun passToSmbElse(position: Int, request: Request) {
        // The chosen employee comes back through this entry's saved state under the selector type.
        viewModel.passToSmbElsePos = Pair(position, request)
        navigateSafe(RequestListFragmentDirections.toSelectorFragment(SelectorType.TYPE_EMP_TO_PASS))
    }

    override fun resolveEmergency(position: Int, request: Request) {
        val type = EmergencyTimePickerType.TYPE_EMERGENCY_RESOLVED_PROCESS
        viewModel.emergencyResolvedRequest = Pair(type.ordinal, position)
        navigateSafe(RequestListFragmentDirections.toEmergencyTimePickerDialog(position, request, type))
    }

    // RequestFilterAdapter.OnRequestFilterAdapterListener

    override fun removeFilter(item: FilterEntity) {
        viewModel.mSearch.clearSingleProperty(item)
        filterAdapter?.removeFilter(item)
        viewModel.updateUnhandledCardFlag()
        viewModel.refreshData(1)
    }

    override fun navigateToFilters() {
        navigateSafe(RequestListFragmentDirections.actionNavigationRequestsToRequestFilterFragment(viewModel.mSearch))
    }

    override fun emptyFilters() {
        filterAdapter = null
        requestListAdapter.removeFilterList()
    }

    // RefuseDialogFragment.RefuseDialogListener

    override fun updateItemWhenRefused(adapterPosition: Int?, requestId: Int?) {
        // A refused request is no longer the user's, so it leaves the list.
        adapterPosition?.let { viewModel.startRemoveRequestFromList.postValue(it) }
    }
}
