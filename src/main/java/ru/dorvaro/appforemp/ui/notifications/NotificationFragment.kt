package ru.dorvaro.appforemp.ui.notifications

import android.content.Context
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.Calendar
import ru.dorvaro.appforemp.R
import ru.dorvaro.appforemp.data.remote.model.push.PushDesc
import ru.dorvaro.appforemp.databinding.FragmentRefreshableListBinding
import ru.dorvaro.appforemp.utils.base.BaseKotlinFragment
import ru.dorvaro.appforemp.utils.extensions.navigateSafe
import ru.dorvaro.appforemp.utils.helper.StringHelper
import ru.dorvaro.appforemp.utils.helper.YandexMetrics

/**
 * Hosts the paged notification list: the adapter is filled from NotificationViewModel's
 * newPushItems, a scroll listener asks for further pages, and a tap opens the detail screen with
 * the tapped PushDesc. An edited item coming back from that screen is read from this destination's
 * saved state and written into the view model's list. Its companion also formats the date line
 * that each adapter row shows.
 */
class NotificationFragment : BaseKotlinFragment<FragmentRefreshableListBinding, NotificationViewModel>(), NotificationAdapter.NotificationAdapterListener {
    private val viewModel by viewModels<NotificationViewModel>()
    private val adapter = NotificationAdapter(this)

    override fun initViewModel(binding: FragmentRefreshableListBinding) {
        binding.viewmodel = viewModel
    }

    override fun getLayoutId(): Int {
       return R.layout.fragment_refreshable_list
    }

    override fun initView() {
        initViews()
        initObservers()
    }

    private fun initViews() {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))

        val lm = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = lm

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (viewModel.mSearchPagination.isAvailable) {
                    // Loads once fewer than 12 rows lie past the last visible one: with 30 rows,
                    // position 18 gives 30 < 30 and waits, and position 19 gives 30 < 31 and calls
                    // refreshData(2), which appends.
                    if (adapter.itemCount < lm.findLastVisibleItemPosition() + 12) {
                        // load the next page
                        viewModel.refreshData(2)
                    }
                }
                super.onScrolled(recyclerView, dx, dy)
            }
        })
    }

    private fun initObservers() {
        val savedStateHandle = findNavController().getBackStackEntry(R.id.notificationFragment).savedStateHandle

        // Runs before newPushItems is observed, so if its latest value is null the replayed
        // setItems(pushList) already holds the replaced item. The key is then set to null so the
        // same result isn't applied twice.
        savedStateHandle.get<PushDesc>(UPDATE_PUSH_FROM_NOTIFICATION_DETAIL)?.let {
            viewModel.updateItem(it)
            savedStateHandle.set<PushDesc>(UPDATE_PUSH_FROM_NOTIFICATION_DETAIL, null)
        }

        // A null value means the view model replaced pushList, so the whole list is reset; a
        // non-null value is one page to append.
        viewModel.newPushItems.observe(viewLifecycleOwner, {
            if (it == null) {
                adapter.setItems(viewModel.pushList)
            } else {
                adapter.addItems(it)
            }
        })

        viewModel.error.observeEvent(viewLifecycleOwner, {
            showMessage(it)
        })
    }

    override fun onResume() {
        super.onResume()

        YandexMetrics.onNotificationListAppear()
    }

    override fun onItemClick(item: PushDesc) {
        val action = NotificationFragmentDirections.toNotificationDetailFragment(item)
        navigateSafe(action)
    }

    companion object {
        fun getNotificationDateString(createdAt: String, context: Context): String {
            val currentYear = Calendar.getInstance().get(Calendar.YEAR).toString()
            // Both years are strings, so the choice between the two day formats rests on a string
            // compare with the calendar year; the time part is formatted the same way in either
            // case.
            val itemYear = StringHelper.getTransformDate(createdAt, 9)
            val day =  if (currentYear != itemYear) {
                StringHelper.getTransformDate(createdAt, 6)
            } else {
                StringHelper.getTransformDate(createdAt, 7)
            }
            val time = StringHelper.getTransformDate(createdAt, 8)

            return context.getString(R.string.notifications_date, day, time)
        }
    }
}

/**
 * Saved-state key under which this list's back-stack entry may hold an edited PushDesc, read and
 * cleared in initObservers.
 */
const val UPDATE_PUSH_FROM_NOTIFICATION_DETAIL = "UPDATE_PUSH_FROM_NOTIFICATION_DETAIL"
