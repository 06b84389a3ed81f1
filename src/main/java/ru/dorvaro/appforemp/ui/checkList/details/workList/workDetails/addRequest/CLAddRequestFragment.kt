/*
 * Builds a request tied to one check-list work item. It seeds photos and the ESS label from the
 * navigation argument, and lets the user pick flat, address and ESS on a shared selector screen.
 * It then sends the assembled request through an activity-scoped view model. Selector results come
 * back through this destination's back-stack savedStateHandle and are consumed each time the view
 * is initialised. On success, the result is stored in the work-details entry's savedStateHandle
 * under "REFRESH_ARG" before popping back.
 */
package ru.dorvaro.appforemp.ui.checkList.details.workList.workDetails.addRequest

import android.app.AlertDialog
import android.view.ContextThemeWrapper
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ru.dorvaro.appforemp.R
import ru.dorvaro.appforemp.data.remote.model.checkList.CLAddress
import ru.dorvaro.appforemp.data.remote.model.checkList.CLWorkFeed
import ru.dorvaro.appforemp.data.remote.model.ref.FilterEntity
import ru.dorvaro.appforemp.data.remote.model.request.Request
import ru.dorvaro.appforemp.databinding.DialogApplyEmergencyAlertBinding
import ru.dorvaro.appforemp.databinding.FragmentClAddRequestBinding
import ru.dorvaro.appforemp.ui.checkList.details.workList.workDetails.WorkDetailsViewModel
import ru.dorvaro.appforemp.ui.dialogs.CameraPhotoPickerV2
import ru.dorvaro.appforemp.ui.selector.SelectorType
import ru.dorvaro.appforemp.utils.base.BaseKotlinFragment
import ru.dorvaro.appforemp.utils.extensions.navigateSafe

class CLAddRequestFragment :
    BaseKotlinFragment<FragmentClAddRequestBinding, WorkDetailsViewModel>(), ImgAdapter.ImgAdapterListener {

    override fun getLayoutId() = R.layout.fragment_cl_add_request

    /**
     * Activity-scoped, so its state survives trips to the selector screen and back. The same
     * instance is also handed to the photo picker as its listener.
     */
    internal val viewModel: CLAddRequestViewModel by activityViewModels()

    private val args: CLAddRequestFragmentArgs by navArgs()

    private val adapter by lazy { ImgAdapter(this) }

    /**
     * The lazy adapter lives as long as the fragment, not its view. Without this flag, every view
     * recreation after returning from a selector would append the argument's photos again.
     */
    private var adapterItemsSet = false


    override fun initViewModel(binding: FragmentClAddRequestBinding) {
        binding.viewmodel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        // Runs on every view creation with the same argument. onDestroy resets
        // viewModel.initialized because the view model outlives this fragment.
        viewModel.initialize(args.data)
    }

    override fun initView() {
        initViews()
        initObservers()
    }

    private fun initViews() = binding.apply {
        containerPhoto.adapter = adapter
        if (!adapterItemsSet) {
            adapter.setItems(args.data.img_feed)
            adapterItemsSet = true
        }
        tvEssValue.text = args.data.ess

        flat.setOnClickListener {
            navigateSafe(
                CLAddRequestFragmentDirections.toSelectorFragment(SelectorType.TYPE_FLAT_SELECTION)
                    .setHouseId(viewModel.currentAddress.house_id)
            )
        }

        address.setOnClickListener {
            val direction =
                CLAddRequestFragmentDirections.toSelectorFragment(SelectorType.TYPE_ADDRESS_SELECTION)
           // The current house is passed as the preselected value so the selector can mark it.
           direction.selection = viewModel.currentAddress.house_id
            navigateSafe(direction)
        }

        // ESS can only be chosen once an address has been set
        ess.setOnClickListener {
            // The address counts as set only when the label shows neither the not-set text nor the
            // choose-address prompt. Before any pick, the label holds one of those strings, so
            // tapping ESS just shows the prompt.
            if (tvAddressValue.text != getString(R.string.add_request_title_not_setted) && tvAddressValue.text != resources.getString(
                    R.string.add_request_choose_address
                )
            ) {

                val direction =
                    CLAddRequestFragmentDirections.toSelectorFragment(SelectorType.TYPE_ESS_SELECTION)
                direction.houseId = viewModel.currentAddress.house_id
                direction.selection = viewModel.currentEssId
                navigateSafe(direction)
            } else {
                showMessage(getString(R.string.add_request_choose_address))
            }
        }

        btnAddComment.setOnClickListener {
            validateAndSendRequest()
        }
    }

    private fun initObservers() {
        // Each selector key is handled on its own and then cleared with null. This way a later
        // view recreation does not apply the same pick twice.
        findNavController().getBackStackEntry(R.id.CLAddRequestFragment).savedStateHandle.apply {
            get<FilterEntity>(SelectorType.TYPE_FLAT_SELECTION.name)?.run {
                viewModel.flatText.postValue(title)
                set(SelectorType.TYPE_FLAT_SELECTION.name, null)
            }
            get<FilterEntity>(SelectorType.TYPE_ADDRESS_SELECTION.name)?.run {
                // The id and title are force-unwrapped, so a result missing either one throws
                // here.
                viewModel.currentAddress = CLAddress(id!!, title!!)
                updateViewsData()
                set(SelectorType.TYPE_ADDRESS_SELECTION.name, null)
            }
            get<FilterEntity>(SelectorType.TYPE_ESS_SELECTION.name)?.run {
                viewModel.currentEssId = id!!
                viewModel.currentEss = title!!
                updateViewsData()
                set(SelectorType.TYPE_ESS_SELECTION.name, null)
            }
        }

        // Each picked image is appended to the adapter, which makes it part of adapter.getItems()
        // when the request is sent.
        viewModel.imageUrlToAdd.observeEvent(viewLifecycleOwner) {
            adapter.addItem(
                CLWorkFeed(
                    3,
                    it,
                )
            )
        }

        // This uses plain observe rather than observeEvent, so re-subscribing after a view
        // recreation delivers the last value again and refreshes the labels.
        viewModel.updateViewsEvent.observe(viewLifecycleOwner) {
            updateViewsData()
        }

        viewModel.requestCreationSuccess.observeEvent(viewLifecycleOwner) {
            // The workDetailsFragment entry must be on the back stack; otherwise getBackStackEntry
            // throws IllegalArgumentException.
            findNavController().getBackStackEntry(R.id.workDetailsFragment).savedStateHandle.set(
                "REFRESH_ARG", it
            )
            findNavController().popBackStack()
        }

        viewModel.error.observeEvent(viewLifecycleOwner) {
            showMessage(it)
        }
    }

    override fun onAddPhotoClick() {
        val dialog = CameraPhotoPickerV2().apply {
            onImageUriResolveListener = viewModel
        }
        dialog.show(childFragmentManager, CameraPhotoPickerV2::class.java.toString())
    }

    private fun updateViewsData() = binding.run {
        tvAddressValue.text = viewModel.currentAddress.house_text
        tvEssValue.text = viewModel.currentEss
    }

    private fun validateAndSendRequest() {
        // Only the request text is mandatory. If it is blank, only the dialog appears and nothing
        // is sent.
        if (viewModel.requestText.value.isNullOrBlank()) {
            showUndoneDialog()
        } else {
            val createRequest: Request = Request()
            createRequest.houseId = viewModel.currentAddress.house_id
            createRequest.essId = viewModel.currentEssId
            createRequest.typeId = 0
            createRequest.note = viewModel.requestText.value
            createRequest.setCheckWorkId(args.data.check_work_id)
            // Optional fields are copied only when non-blank, so empty inputs keep Request's
            // defaults.
            if (!viewModel.flatText.value.isNullOrBlank())
                createRequest.flat = viewModel.flatText.value
            if (!viewModel.entranceText.value.isNullOrBlank())
                createRequest.entr = viewModel.entranceText.value
            if (!viewModel.floorText.value.isNullOrBlank())
                // toInt throws NumberFormatException for non-numeric text, for example "2a".
                createRequest.floor = viewModel.floorText.value!!.toInt()
            viewModel.createRequest(createRequest, adapter.getItems())
        }
    }

    private fun showUndoneDialog() {
        // The dialog is declared before it is built so the button lambda can refer to it and
        // dismiss it.
        var dialog: AlertDialog? = null
        val view = DialogApplyEmergencyAlertBinding.inflate(layoutInflater).apply {
            titleTv.text = getString(R.string.undone_request_title)
            messageTv.text = getString(R.string.undone_request_msg)
        }
        dialog = AlertDialog.Builder(ContextThemeWrapper(requireContext(), R.style.DialogButton))
            .setView(view.root)
            .setPositiveButton(
                getString(R.string.undone_request_btn)
            ) { _, _ -> dialog?.dismiss() }
            .show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Because the view model is activity-scoped, clearing this flag lets the next instance of
        // this screen initialise it again.
        viewModel.initialized = false
    }
}
