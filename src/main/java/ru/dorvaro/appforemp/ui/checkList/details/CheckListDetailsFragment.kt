/*
 * Shows the details of one check list, chosen by the checkId navigation argument, and lets the
 * user start or continue work on it. On first creation the fragment asks the view model to load
 * the data. Observers then draw the details when they arrive, open the work list once the view
 * model reports that work has started, and show error text. A flag that another screen places in
 * this back-stack entry's saved state forces a reload.
 */
package ru.dorvaro.appforemp.ui.checkList.details

import android.graphics.drawable.GradientDrawable
import android.text.format.DateFormat
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

import ru.dorvaro.appforemp.R
import ru.dorvaro.appforemp.data.remote.model.checkList.CheckList
import ru.dorvaro.appforemp.data.remote.model.checkList.CheckListDetails
import ru.dorvaro.appforemp.databinding.FragmentChecklistDetailsBinding
import ru.dorvaro.appforemp.utils.base.BaseKotlinFragment
import ru.dorvaro.appforemp.utils.extensions.dpToPx
import ru.dorvaro.appforemp.utils.extensions.navigateSafe
import ru.dorvaro.appforemp.utils.extensions.setVisible

class CheckListDetailsFragment : BaseKotlinFragment<FragmentChecklistDetailsBinding, CheckListDetailsViewModel>() {
    override fun getLayoutId() = R.layout.fragment_checklist_details
    private val args: CheckListDetailsFragmentArgs by navArgs()
    private val viewModel: CheckListDetailsViewModel by viewModels()

    override fun initViewModel(binding: FragmentChecklistDetailsBinding) {
        binding.viewmodel = viewModel
        (requireActivity() as AppCompatActivity).supportActionBar?.let {
            it.title = "Чек-лист № ${args.checkId}"
        }
        // The view model outlives the view, so a recreated view reuses the pair it already holds
        // and the load runs only while nothing has arrived yet.
        if (viewModel.checkListDetails.value == null) {
            binding.progressBarLayout.setVisible()
            viewModel.loadData(args.checkId)
        }
    }

    override fun initView() {
        initObservers()
    }

    private fun initObservers() {
        // A screen further down the stack may ask for the details to be reloaded
        val navBackStackEntry = findNavController().getBackStackEntry(R.id.checkListDetailsFragment)
        val savedStateHandle = navBackStackEntry.savedStateHandle
        val refreshData: Boolean? = savedStateHandle.get(REFRESH_DETAILS_ARG)
        // Any non-null value triggers the reload, false included. Clearing it to null stops the
        // next view creation from loading again.
        refreshData?.let {
            viewModel.loadData(args.checkId)
            savedStateHandle.set(REFRESH_DETAILS_ARG, null)
        }

        // On re-observe, LiveData hands back the value it already holds, so a recreated view is
        // redrawn without a new request.
        viewModel.checkListDetails.observe(viewLifecycleOwner, Observer {
            displayDetails(it.first, it.second)
        })

        viewModel.checkListWorkStarted.observeEvent(viewLifecycleOwner, Observer {
            // The work-list destination needs the check list name. If the details or the name are
            // null, nothing is navigated.
            viewModel.checkListDetails.value?.first?.name?.let {
                val action = CheckListDetailsFragmentDirections.toWorkListFragment(args.checkId, it)
                navigateSafe(action)
            }
        })

        viewModel.error.observeEvent(viewLifecycleOwner, Observer {
            showMessage(it)
        })
    }

    private fun displayDetails(checkListDetails: CheckListDetails, checkListAddresses: String) {
        with(binding) {
            nameTv.text = checkListDetails.name
            doneCountTv.text = getString(R.string.done_count_str,
                                        checkListDetails.success_count,
                                        checkListDetails.all_works_count)
            violationsCountTv.text = getString(R.string.violations_count_str,
                                                checkListDetails.with_violations_count)
            requestsCountTv.text = getString(R.string.requests_count_str,
                checkListDetails.requests_count)
            descriptionTv.text = checkListDetails.note
            addressesTv.text = checkListAddresses

            // The literal 'Z' is matched as text, so the parser is set to UTC; a string without
            // milliseconds is tried with a second pattern, and any other shape leaves the date blank.
            val dateParser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
            dateParser.timeZone = TimeZone.getTimeZone("UTC")
            // If the first parse throws, applyPattern switches the same parser, still set to UTC,
            // to the pattern without milliseconds.
            val date = runCatching { dateParser.parse(checkListDetails.check_on_tz) }.getOrNull()
                ?: runCatching {
                    dateParser.applyPattern("yyyy-MM-dd'T'HH:mm:ss'Z'")
                    dateParser.parse(checkListDetails.check_on_tz)
                }.getOrNull()
            // The parsed instant is formatted in the device's default time zone as day.month.year.
            // A null date leaves the text empty.
            dateTv.text = date?.let { DateFormat.format("dd.MM.yyyy", it) }

            controlerNameTv.text = checkListDetails.username

            // Any finished work or any work with violations means the check list has already been
            // started. For example, 0 successes and 2 with violations gives "продолжить".
            startBtn.text = if (checkListDetails.success_count > 0 || checkListDetails.with_violations_count > 0) "продолжить" else "начать"
            startBtn.setOnClickListener {
                viewModel.startCheckListWork(args.checkId)
            }

            // A CheckList built from the status alone is used only for its status colour and
            // status text.
            val checkList = CheckList(checkListDetails.status)
            // The tag is inflated with statusFrame as parent so its layout params resolve, but
            // with attachToRoot false, and it is added explicitly at the end.
            val statusTagView = layoutInflater.inflate(R.layout.item_tag_list, statusFrame, false)
            val rootLayout = statusTagView.findViewById<FrameLayout>(R.id.rootLayout)
            val shape = GradientDrawable()
            shape.shape = GradientDrawable.RECTANGLE
            shape.cornerRadius = 4.dpToPx
            shape.setColor(ContextCompat.getColor(requireContext(), checkList.getStatusColor()))
            rootLayout.background = shape
            val tagItem = statusTagView.findViewById<TextView>(R.id.tag_item)
            tagItem.text = checkList.getResolvedStatus()
            statusFrame.addView(statusTagView)
        }
    }

    companion object {
        /**
         * Key under which other screens set the reload flag on this destination's saved state
         * handle.
         */
        const val REFRESH_DETAILS_ARG = "REFRESH_DETAILS_ARG"
    }

}
