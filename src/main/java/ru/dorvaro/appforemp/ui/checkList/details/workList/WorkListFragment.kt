/*
 * Shows the works of one check list, loaded by WorkListViewModel for the checkId navigation
 * argument. initViewModel binds the view model, sets the action bar title and starts the load,
 * while initView attaches the adapter and subscribes to the view model's data and events. The view
 * model's events decide which dialog opens when the finish button is pressed. When finishing
 * succeeds, the fragment returns to the check list screen and tells it which check list was
 * finished.
 */
package ru.dorvaro.appforemp.ui.checkList.details.workList

import android.app.AlertDialog
import android.view.ContextThemeWrapper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ru.dorvaro.appforemp.R
import ru.dorvaro.appforemp.data.remote.model.checkList.CLWork
import ru.dorvaro.appforemp.databinding.DialogApplyEmergencyAlertBinding
import ru.dorvaro.appforemp.databinding.FragmentRefreshableListBinding
import ru.dorvaro.appforemp.utils.base.BaseKotlinFragment
import ru.dorvaro.appforemp.utils.extensions.navigateSafe
import ru.dorvaro.appforemp.utils.extensions.setVisible

class WorkListFragment : BaseKotlinFragment<FragmentRefreshableListBinding, WorkListViewModel>(),
    WorkListAdapter.WorkListListener {
    private val args: WorkListFragmentArgs by navArgs()
    private val viewModel: WorkListViewModel by viewModels()
    /**
     * Created lazily on first use in initViews, after navigation arguments are readable; the
     * fragment itself is passed as the click listener.
     */
    private val workListAdapter: WorkListAdapter by lazy {
        WorkListAdapter(this, args.checkName)
    }


    override fun initViewModel(binding: FragmentRefreshableListBinding) {
        binding.viewmodel = viewModel

        (requireActivity() as AppCompatActivity).supportActionBar?.title =
            "Чек-лист № ${args.checkId}"

        // Starts the first load with loadType 0, so refreshData shows no progress indicator for
        // it.
        viewModel.initialize(args.checkId)
    }

    override fun initView() {
        initViews()
        initObservers()
    }

    private fun initViews() {
        binding.actionBtn.text = getString(R.string.finish_btn_str)

        binding.recyclerView.adapter = workListAdapter
    }

    private fun initObservers() {
        viewModel.works.observe(viewLifecycleOwner, {
            workListAdapter.setItems(it)
            // The finish button stays hidden until a list has arrived, so the undone count in
            // onActionBtnClick normally has data to count.
            binding.actionBtn.setVisible()
        })
        viewModel.showUndoneNotifierDialog.observeEvent(viewLifecycleOwner, {
            showUndoneNotifierDialog()
        })
        viewModel.showFinishConfirmationDialog.observeEvent(viewLifecycleOwner, {
            showFinishConfirmationDialog()
        })
        viewModel.finishCheckListSuccess.observeEvent(viewLifecycleOwner, {
            // Popping first, non-inclusively, makes check_list_fragment the current entry, so the
            // checkId below lands in its saved state handle; setting it before the pop would write
            // into this fragment's entry, which is then discarded.
            findNavController().popBackStack(R.id.check_list_fragment, false)
            findNavController().getCurrentBackStackEntry()?.savedStateHandle?.set(
                "KEY_CHECK_LIST_FINISHED",
                args.checkId
            )
        })
        viewModel.error.observeEvent(viewLifecycleOwner, {
            showMessage(it)
        })
    }

    override fun onWorkClick(work: CLWork) {
        val action = WorkListFragmentDirections.toWorkDetailsFragment(work.check_work_id)
        navigateSafe(action)
    }

    private fun showUndoneNotifierDialog() {
        // Declared before building so the button lambda can dismiss the dialog that show() returns
        // and assigns afterwards.
        var dialog: AlertDialog? = null

        val binding = DialogApplyEmergencyAlertBinding.inflate(layoutInflater)

        binding.titleTv.text = getString(R.string.undone_notifier_title)
        binding.messageTv.text = getString(R.string.undone_notifier_msg)

        dialog = AlertDialog.Builder(ContextThemeWrapper(requireContext(), R.style.DialogButton))
            .setView(binding.root)
            .setPositiveButton(
                getString(R.string.undone_notifier_btn)
            ) { _, _ ->
                dialog?.dismiss()
            }
            .show()
    }

    private fun showFinishConfirmationDialog() {
        var dialog: AlertDialog? = null

        val binding = DialogApplyEmergencyAlertBinding.inflate(layoutInflater)

        binding.titleTv.text = getString(R.string.finish_checklist_title)
        binding.messageTv.text = getString(R.string.finish_checklist_msg)

        dialog = AlertDialog.Builder(ContextThemeWrapper(requireContext(), R.style.DialogButton))
            .setView(binding.root)
            .setNegativeButton(getString(R.string.finish_checklist_neg_btn)) { _, _ ->
                dialog?.dismiss()
            }
            .setPositiveButton(getString(R.string.finish_checklist_pos_btn)) { _, _ ->
                viewModel.finishCheckList()
            }
            .show()


    }


    override fun getLayoutId(): Int = R.layout.fragment_refreshable_list
}
