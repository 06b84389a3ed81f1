package ru.dorvaro.appforemp.ui.checkList

import android.content.Context
import android.content.SharedPreferences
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
import ru.dorvaro.appforemp.data.remote.model.checkList.CheckList
import ru.dorvaro.appforemp.databinding.FragmentRefreshableListBinding
import ru.dorvaro.appforemp.utils.base.BaseKotlinFragment
import ru.dorvaro.appforemp.utils.extensions.navigateSafe

class CheckListFragment : BaseKotlinFragment<FragmentRefreshableListBinding, CheckListViewModel>(), SharedPreferences.OnSharedPreferenceChangeListener, CheckListAdapter.CheckListListener {

    companion object {
        const val KEY_CHECK_LIST_FINISHED = "KEY_CHECK_LIST_FINISHED"
    }

    override fun getLayoutId(): Int = R.layout.fragment_refreshable_list

    private lateinit var checkListAdapter: CheckListAdapter

    val viewModel: CheckListViewModel by activityViewModels()

    private var notificationsMenu: MenuItem? = null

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

        checkListAdapter = CheckListAdapter(this)

        val layoutManager: LinearLayoutManager = object : LinearLayoutManager(requireContext()) {
            override fun supportsPredictiveItemAnimations(): Boolean {
                return false
            }
        }
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = checkListAdapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Load the next page when fewer than 10 items remain below the last visible one
                if (viewModel.mSearchPagination.isAvailable && checkListAdapter.itemCount < (layoutManager.findLastVisibleItemPosition() + 10)) {
                    viewModel.refreshData(2)
                }
                super.onScrolled(recyclerView, dx, dy)
            }
        })

        if (viewModel.checkList.isEmpty()) {
            viewModel.refreshData(0)
        } else {
            checkListAdapter.setItems(viewModel.checkList)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.actionbar_additional, menu)
        notificationsMenu = menu.findItem(R.id.menu_notification)
        updateNotificationMenu()
        super.onCreateOptionsMenu(menu, inflater)
    }

    private fun initObservers() {
        val navBackStackEntry = findNavController().getBackStackEntry(R.id.check_list_fragment)
        navBackStackEntry.savedStateHandle.get<Int>(KEY_CHECK_LIST_FINISHED)?.let { checkListId ->
            if (viewModel.checkList.removeAll { it.check_id == checkListId }) {
                checkListAdapter.removeCheckList(checkListId)
            }
            navBackStackEntry.savedStateHandle.set(KEY_CHECK_LIST_FINISHED, null)
        }

        viewModel.newCheckListItems.observeEvent(viewLifecycleOwner, Observer {
            it?.let { items ->
                checkListAdapter.addItems(items)
            } ?: let {
                checkListAdapter.setItems(viewModel.checkList)
            }
        })

        viewModel.error.observeEvent(viewLifecycleOwner, Observer {
            showMessage(it)
            checkListAdapter.setItems(viewModel.checkList)
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_notification)
            startNotificationFragment()

        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        requireContext().getSharedPreferences("ds24.ru", Context.MODE_PRIVATE).registerOnSharedPreferenceChangeListener(this)
    }

    override fun onStop() {
        super.onStop()
        requireContext().getSharedPreferences("ds24.ru", Context.MODE_PRIVATE).unregisterOnSharedPreferenceChangeListener(this)
    }

    override fun onItemClick(item: CheckList) {
        val direction = CheckListFragmentDirections.toCheckListDetailsFragment(item.check_id)
        navigateSafe(direction)
    }

    private fun updateNotificationMenu() {
        notificationsMenu?.let {
            it.icon = if (viewModel.notificationsCount > 0)
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_notification_active)
            else
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_notification)
        }
    }

    private fun startNotificationFragment() {
        val directions = CheckListFragmentDirections.toNotificationFragment()
        navigateSafe(directions)
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        if (key == "unread_push_count"){
            updateNotificationMenu()
        }
    }
}
