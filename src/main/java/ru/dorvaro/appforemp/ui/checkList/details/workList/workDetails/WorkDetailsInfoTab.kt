/*
 * Shows a check-list work item's name, note and optional criteria, and lets the user add a
 * comment, start adding a request and give a reason for a status. It shares the activity-scoped
 * `WorkDetailsViewModel` with the feed tab. Button clicks and dialog results go to the view model,
 * and the view model answers through LiveData and one-shot events that this tab observes. When the
 * status changes, a refresh flag is set on the check-list details screen's back-stack entry.
 * `initView` wires the click listeners before it registers the observers.
 */
package ru.dorvaro.appforemp.ui.checkList.details.workList.workDetails

import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import ru.dorvaro.appforemp.R
import ru.dorvaro.appforemp.data.remote.model.checkList.CLWorkCommentImg
import ru.dorvaro.appforemp.data.remote.model.checkList.CLWorkDetails
import ru.dorvaro.appforemp.data.remote.model.checkList.CLWorkStatus
import ru.dorvaro.appforemp.databinding.FragmentWorkDetailsInfoTabBinding
import ru.dorvaro.appforemp.ui.checkList.details.workList.workDetails.addRequest.CLAddRequestArgs
import ru.dorvaro.appforemp.ui.dialogs.TextDialog
import ru.dorvaro.appforemp.utils.base.BaseKotlinFragment
import ru.dorvaro.appforemp.utils.extensions.setVisible

class WorkDetailsInfoTab : BaseKotlinFragment<FragmentWorkDetailsInfoTabBinding, WorkDetailsViewModel>() {

    companion object {
        fun getInstance() = WorkDetailsInfoTab()
    }

    private val viewModel: WorkDetailsViewModel by activityViewModels()

    override fun getLayoutId(): Int {
        return R.layout.fragment_work_details_info_tab
    }

    override fun initViewModel(binding: FragmentWorkDetailsInfoTabBinding) {
        binding.apply {
            viewmodel = viewModel
            lifecycleOwner = viewLifecycleOwner
        }
    }

    override fun initView() {
        initViews()
        initObservers()
    }

    private fun initViews() {
        binding.apply {
            addCommentBtn.setOnClickListener {
                showCommentInputDialog()
            }

            // The click does nothing until both the details and the feed have loaded.
            // `checkWorkId` must be non-null by then, or `!!` throws.
            addRequestBtn.setOnClickListener {
                val workDetails = viewModel.workDetails.value
                val feed = viewModel.workFeed.value
                if (workDetails != null && feed != null) {
                    val clArgs = CLAddRequestArgs(
                        viewModel.checkId,
                        viewModel.checkWorkId!!,
                        feed,
                        workDetails.ess_id,
                        workDetails.ess
                    )
                    // This tab does not navigate itself. It posts the arguments for whatever
                    // observes `startNavigateToAddRequest`, and `postValue` delivers them later on
                    // the main thread.
                    viewModel.startNavigateToAddRequest.postValue(clArgs)
                }
            }
        }
    }

    private fun initObservers() {

        // `getBackStackEntry` throws if `checkListDetailsFragment` is not on the back stack. The
        // flag is stored in that entry's `SavedStateHandle` so that screen can pick it up when it
        // returns.
        viewModel.statusChanged.observeEvent(viewLifecycleOwner) {
            findNavController().getBackStackEntry(R.id.checkListDetailsFragment).savedStateHandle["REFRESH_DETAILS_ARG"] =
                true
        }

        viewModel.workDetails.observe(viewLifecycleOwner) {
            setViewData(it)
        }

        viewModel.showReasonInputDialog.observeEvent(viewLifecycleOwner) {
            showReasonInputDialog()
        }

        viewModel.setBtnColor.observeEvent(viewLifecycleOwner) {
            setBtnColor(it.first, it.second)
        }
    }

    /**
     * Name and note are overwritten on every emission.
     */
    private fun setViewData(details: CLWorkDetails) {
        binding.workTitle.text = details.name
        binding.descriptionTv.text = details.note
        // The criteria layout is only ever shown here, never hidden, so it stays visible after a
        // later emission with null criteria.
        details.criteria?.let {
            binding.criteriaLayout.setVisible()
            binding.criteriaTv.text = it
        }
    }

    /**
     * Confirming sends status 3 with the entered text, and 3 is the value that `setBtnColor` maps
     * to `impossibleBtn`. Cancelling restyles the buttons from the current `workDetails` status as
     * active, which clears any highlight that was applied before the reason was entered.
     */
    private fun showReasonInputDialog() {
        TextDialog.newInstance("Укажите причину", null).run {
            setOnTextAddListener(object : TextDialog.OnTextAddListener {
                override fun onComment(text: String) {
                    viewModel.changeStatus(CLWorkStatus(3, text))
                }

                override fun onCommentCancel() {
                    val status = viewModel.workDetails.value?.status
                    setBtnColor(status, true)
                }
            })
            show(this@WorkDetailsInfoTab.childFragmentManager, TextDialog::class.java.toString())
        }
    }

    private fun showCommentInputDialog() {
        TextDialog.newInstance("Ваш комментарий", null).run {
            setOnTextAddListener(object : TextDialog.OnTextAddListener {
                // The text is wrapped as a comment-only `CLWorkCommentImg` and handed to the view
                // model. Cancelling this dialog changes nothing.
                override fun onComment(text: String) {
                    viewModel.addCommentOrImg(CLWorkCommentImg(text))
                }

                override fun onCommentCancel() {
                }
            })
            show(this@WorkDetailsInfoTab.childFragmentManager, TextDialog::class.java.toString())
        }
    }

    /**
     * All three buttons are first reset to inactive with their own colours. Then only the button
     * matching `status` (1 done, 2 violations, 3 impossible) takes `active`. For example, status 2
     * with `active` true activates `violationsBtn` with white text. A null or other status, or
     * `active` false, leaves all three buttons in the reset state.
     */
    private fun setBtnColor(status: Int?, active: Boolean) {
        binding.apply {
            doneBtn.isActivated = false
            violationsBtn.isActivated = false
            impossibleBtn.isActivated = false

            doneBtn.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.ds24ColorSchemeGreen
                )
            )
            violationsBtn.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.ds24ColorSchemeRed
                )
            )
            impossibleBtn.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.ds24ColorSchemeGray2
                )
            )

            when (status) {
                1 -> {
                    doneBtn.isActivated = active
                    doneBtn.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            if (active) R.color.ds24ColorSchemeWhite else R.color.ds24ColorSchemeGreen
                        )
                    )
                }
                2 -> {
                    violationsBtn.isActivated = active
                    violationsBtn.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            if (active) R.color.ds24ColorSchemeWhite else R.color.ds24ColorSchemeRed
                        )
                    )
                }
                3 -> {
                    impossibleBtn.isActivated = active
                    impossibleBtn.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            if (active) R.color.ds24ColorSchemeWhite else R.color.ds24ColorSchemeGray2
                        )
                    )
                }
            }
        }
    }
}
