/*
 * Shows the work item's feed as a list and opens a request's details when its number is tapped.
 * The view model is activity-scoped, so this tab reads the same `workFeed` that
 * `WorkDetailsInfoTab` passes on when it starts adding a request.
 */
package ru.dorvaro.appforemp.ui.checkList.details.workList.workDetails

import androidx.fragment.app.activityViewModels
import ru.dorvaro.appforemp.R
import ru.dorvaro.appforemp.databinding.FragmentWorkDetailsFeedTabBinding
import ru.dorvaro.appforemp.ui.request.RequestListFragmentDirections
import ru.dorvaro.appforemp.utils.base.BaseKotlinFragment
import ru.dorvaro.appforemp.utils.extensions.navigateSafe
import ru.dorvaro.appforemp.utils.extensions.setVisibilityOrGone

class WorkDetailsFeedTab : BaseKotlinFragment<FragmentWorkDetailsFeedTabBinding, WorkDetailsViewModel>(),
    WorkFeedAdapter.WorkFeedListener {

    companion object {
        fun getInstance() = WorkDetailsFeedTab()
    }

    private val viewModel: WorkDetailsViewModel by activityViewModels()
    private val adapter: WorkFeedAdapter by lazy { WorkFeedAdapter(this) }

    override fun getLayoutId(): Int {
        return R.layout.fragment_work_details_feed_tab
    }

    override fun initViewModel(binding: FragmentWorkDetailsFeedTabBinding) {
        binding.viewmodel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
    }

    override fun initView() {
        binding.feedRecyclerView.adapter = adapter
        // Each emission replaces the whole adapter list, and the empty label is shown only when
        // the list has no items.
        viewModel.workFeed.observe(viewLifecycleOwner) {
            binding.emptyTv.setVisibilityOrGone(it.isEmpty())
            adapter.setItems(it)
        }
    }

    /**
     * Only the request id is taken from the feed item; the first two arguments are always "" and
     * 0.
     */
    override fun onRequestNumClick(requestId: Int) {
        navigateSafe(
            RequestListFragmentDirections.globalActionRequestDetail("", 0, requestId)
        )
    }
}
