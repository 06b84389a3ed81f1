/*
 * Shows one request's detail tab and turns user actions into partial updates of that request. The
 * view model emits one-shot events and LiveData values, and initObservers reacts to them by
 * opening pickers and dialogs. Each dialog callback builds a Request that holds only the current
 * request id and the changed fields, then passes it to viewModel.updateRequestOnServer. Results
 * also come back through the navigation back-stack saved state, through onActivityResult with
 * request code 15, and through the refuse dialog's listener callback. initViewModel passes
 * requestId and requestAction to the factory; these keep their defaults until onCreate has read
 * the arguments.
 */
package ru.dorvaro.appforemp.ui.request.details.request

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import ru.dorvaro.appforemp.R
import ru.dorvaro.appforemp.activities.ActivityLov
import ru.dorvaro.appforemp.adapters.RequestActionsAdapter
import ru.dorvaro.appforemp.data.remote.model.Push
import ru.dorvaro.appforemp.data.remote.model.helpers.ListOfValue
import ru.dorvaro.appforemp.data.remote.model.ref.RequestStatus
import ru.dorvaro.appforemp.data.remote.model.ref.RequestStatusReason
import ru.dorvaro.appforemp.data.remote.model.ref.Responsible
import ru.dorvaro.appforemp.data.remote.model.request.Request
import ru.dorvaro.appforemp.databinding.FragmentRequestInfoTabBinding
import ru.dorvaro.appforemp.ui.dialogs.AddSimpleCommentDialog
import ru.dorvaro.appforemp.ui.dialogs.DatePicker
import ru.dorvaro.appforemp.ui.dialogs.RadioGroupPicker
import ru.dorvaro.appforemp.ui.dialogs.RequestActionsDescriptionDialog
import ru.dorvaro.appforemp.ui.dialogs.RequestCommentAdd
import ru.dorvaro.appforemp.ui.dialogs.RequestExtendPeriodDialog
import ru.dorvaro.appforemp.ui.dialogs.RequestInputPriceDialog
import ru.dorvaro.appforemp.ui.dialogs.RequestRespPicker
import ru.dorvaro.appforemp.ui.dialogs.RequestStatusPicker
import ru.dorvaro.appforemp.ui.dialogs.RequestStatusReasonPicker
import ru.dorvaro.appforemp.ui.dialogs.TagsSelectDialog
import ru.dorvaro.appforemp.ui.dialogs.TextDialog
import ru.dorvaro.appforemp.ui.dialogs.TimePicker
import ru.dorvaro.appforemp.ui.request.TagListAdapter
import ru.dorvaro.appforemp.ui.request.details.RequestDetailFragmentDirections
import ru.dorvaro.appforemp.ui.request.emergencySpecific.EmergencyTimePickerType
import ru.dorvaro.appforemp.ui.request.refuse.RefuseDialogFragment
import ru.dorvaro.appforemp.utils.base.BaseKotlinFragment
import ru.dorvaro.appforemp.utils.extensions.expand
import ru.dorvaro.appforemp.utils.extensions.isTrue
import ru.dorvaro.appforemp.utils.extensions.setGone
import ru.dorvaro.appforemp.utils.helper.SharedPreferencesHelper
import ru.dorvaro.appforemp.utils.helper.StringHelper
import ru.dorvaro.appforemp.utils.helper.YandexMetrics

/**
 * Saved-state key under which another screen leaves a localAt string for this entry. initObservers
 * reads it with a literal string of the same value, so the two must stay equal.
 */
const val KEY_NEED_UPDATE_LOCAL_AT = "KEY_NEED_UPDATE_LOCAL_AT"
/**
 * Saved-state key for a message string. If it is present when observers are set up, the message is
 * shown and the request is reloaded.
 */
const val KEY_NEED_UPDATE_FROM_MORE_WORK = "KEY_NEED_UPDATE_FROM_MORE_WORK"

/**
 * Also acts as the refuse dialog's listener, so a refusal can trigger a reload, and as the click
 * listener for the notes area.
 */
class RequestDetailTabFragment : BaseKotlinFragment<FragmentRequestInfoTabBinding, RequestDetailTabViewModel>(),
        RefuseDialogFragment.RefuseDialogListener,
        View.OnClickListener {

    override fun getLayoutId(): Int {
        return R.layout.fragment_request_info_tab
    }

    /**
     * ViewModelProvider scoped to this fragment returns an existing view model if there is one.
     * The factory arguments (id, action, nav controller, the listener as it is at that moment)
     * therefore only apply when the view model is first created.
     */
    override fun initViewModel(binding: FragmentRequestInfoTabBinding) {
        viewModel = ViewModelProvider(
                this, RequestDetailTabViewModeFactory(requireActivity().application, requestId, requestAction, NavHostFragment.findNavController(this), listener))
                .get(RequestDetailTabViewModel::class.java)
        binding.model = viewModel
    }

    /**
     * lateinit, so any use before initViewModel runs throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: RequestDetailTabViewModel
    /**
     * Host callbacks for the finish flow. It is nullable, and every call goes through ?. so
     * nothing happens while it is unset.
     */
    var listener: RequestDetailListener? = null

    /**
     * Rebuilt each time showActionsLiveData emits true. The description dialog reads its data with
     * !!, so that event needs an adapter built beforehand.
     */
    var actionsAdapter: RequestActionsAdapter? = null
    private var mTagListAdapter: TagListAdapter? = null

    /**
     * Stays 0 until arguments are read, and onResume compares the loaded request against this
     * value.
     */
    private var requestId: Int = 0
    /**
     * NO_ACTION only applies when there are no arguments at all. If arguments exist but lack the
     * key, getString with "" as default stores an empty string.
     */
    private var requestAction: String = Push.Action.NO_ACTION.action

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Keeps this fragment instance across configuration changes, so the adapters and ids
        // survive them.
        retainInstance = true

        val color = ContextCompat.getColor(requireContext(), R.color.grayLight)
        mTagListAdapter = TagListAdapter(color)

        // Without arguments, requestId stays 0 and requestAction keeps its default.
        arguments?.let {
            requestId = it.getInt("requestId", 0)
            requestAction = it.getString("request_action", "")
        }
        YandexMetrics.onRequestDetailAppear()
    }

    override fun onResume() {
        super.onResume()
        // Fetch only when nothing is loaded yet or the loaded request differs from the one this
        // tab was opened for. For example, loaded null with requestId 42 fetches, and loaded 42
        // with requestId 42 does not, which avoids a refetch on every resume.
        val currentRequestId = viewModel.mRequest.get()?.requestId
        if (currentRequestId == null || currentRequestId != requestId) {
            viewModel.getRequestInfo()
        }
    }

    override fun initView() {
        super.initView()
        initViews()
        initObservers()
    }

    private fun initViews() {
        // The refresh indicator is cleared right after the fetch starts, not when it completes.
        binding.swipeRefresh.setOnRefreshListener {
            viewModel.getRequestInfo()
            binding.swipeRefresh.isRefreshing = false
        }
        binding.tags.adapter = mTagListAdapter
        // Tapping the notes area opens the tag picker through onClick.
        binding.noteContainer.setOnClickListener(this)
    }

    /**
     *
     * States
     *
     */
    private fun initObservers() {

        // The current back-stack entry's saved state serves as a result channel from screens
        // navigated to from here. If there is no entry, this whole block is skipped.
        findNavController().currentBackStackEntry?.savedStateHandle?.run {

            // Observed as LiveData, so a value set while this screen is in the background arrives
            // once the view is active again.
            getLiveData<String>("KEY_NEED_UPDATE_LOCAL_AT").observe(viewLifecycleOwner, Observer {
                it?.let {
                    // Partial update: only the id and localAt are set.
                    viewModel.updateRequestOnServer(Request(viewModel.mRequestId).apply {
                        localAt = it
                    })
                    // Resetting to null stops the same value from being sent again. The resulting
                    // null emission is ignored by the it?.let above.
                    this["KEY_NEED_UPDATE_LOCAL_AT"] = null
                }
            })

            // Read once rather than observed. Only a message already present when initObservers
            // runs is handled, and it is cleared afterwards so a later setup does not show it
            // again.
            val fromMoreWorkMsg = get<String>("KEY_NEED_UPDATE_FROM_MORE_WORK")
            if (fromMoreWorkMsg != null) {
                showMessage(fromMoreWorkMsg)
                viewModel.getRequestInfo()
                this["KEY_NEED_UPDATE_FROM_MORE_WORK"] = null
            }

        }

        ////////////////////////////////////////////////////////////////////////////////////////////////////////////
        // !!!  Показать диалог выбора тегов
        ////////////////////////////////////////////////////////////////////////////////////////////////////////////
        viewModel.startShowTagsProcess.observeEvent(this, {
            showTagsDialog()
        })
        ////////////////////////////////////////////////////////////////////////////////////////////////////////////
        // !!!  Показать теги
        ////////////////////////////////////////////////////////////////////////////////////////////////////////////
        viewModel.tagsLiveData.observe(this, {
            it?.let {
                mTagListAdapter?.setItems(it)
            }
        })
        // Posted so the scroll runs after the pending layout pass. The isResumed check drops the
        // scroll if the fragment is no longer resumed by then.
        viewModel.startWhenRequestUpdatedScrollToUpProcess.observeEvent(this, {
            binding.nestedScroll.post {
                if (isResumed) {
                    binding.nestedScroll.smoothScrollTo(0, 0)
                }
            }
        })

        viewModel.startShowRefuseDialog.observeEvent(this, {
            showRefuseRequestDialog()
        })

        viewModel.startShowChangeStatusDialog.observeEvent(this, {
            showChangeStatusDialog()
        })

        viewModel.startShowChangeEmpDialog.observeEvent(this, {
            // A null id in the event does not open the employee picker.
            it?.let { showChangeEmpActivity(it) }
        })

        viewModel.startShowChangeDeadLineDialog.observeEvent(this, {
            showChangeDeadlineDialog()
        })

        viewModel.snackBarLiveData.observeEvent(this, {
            showMessage(it)
        })

        viewModel.startShowAppointedActionDialog.observeEvent(this, {
            showAppointedActionDialog()
        })

        viewModel.startShowInputPriceDialog.observeEvent(this, {
            showInputPriceDialog()
        })

        viewModel.startWhatWasDoneDialog.observeEvent(this, {
            showWhatWasDoneDialog()
        })

        viewModel.startShowChangeRespDialog.observeEvent(this, {
            showChangeRespDialog()
        })

        // true expands the accept block and logs its appearance; false hides it.
        viewModel.startShowAcceptRequestContainer.observeEvent(this, {
            if (it) {
                YandexMetrics.onRequestDetailRegBlockAppear()
                binding.containerRequestAccept.expand()
            } else {
                binding.containerRequestAccept.setGone()
            }
        })

        viewModel.startShowActionsDescriptionDialog.observeEvent(this, {
            // Shows descriptions of the actions currently held by the adapter.
            RequestActionsDescriptionDialog(actionsAdapter!!.data)
                    .show(requireActivity().supportFragmentManager, "show_description")
        })

        viewModel.startDialProcess.observeEvent(this, {
            startDial(it)
        })

        viewModel.startEmailProcess.observeEvent(this, {
            // Opens an email composer for the emitted address. Any exception, such as no app
            // handling mailto, is swallowed, so nothing visible happens.
            try {
                val intent = Intent(
                        Intent.ACTION_SENDTO,
                        Uri.parse("mailto: $it")
                )

                startActivity(intent)
            } catch (ex: Exception) {
            }
        })

        // The adapter flags are computed from the state at the moment true is emitted. Later
        // request changes are not reflected until another true arrives, and false leaves the
        // existing adapter in place.
        viewModel.showActionsLiveData.observe(this, {
            if (it) {
                // The company flag comes from a stored profile preference string, read through
                // isTrue.
                val isCompany = SharedPreferencesHelper.getString(context, "profile_can_close_request").isTrue
                val isEmerg = viewModel.isEmergency()
                // A missing or empty number yields false, as does the callback number below.
                val hasPhone = viewModel.mRequest.get()?.contphone?.isNotEmpty() ?: false
                val hasCallback = viewModel.mRequest.get()?.callbackPhone?.isNotEmpty() ?: false
                val isOpen = viewModel.isOpen()
                actionsAdapter = RequestActionsAdapter(isCompany, isEmerg, hasPhone, hasCallback, isOpen, object : RequestActionsAdapter.ActionClickListener {
                    override fun onActionClick(action: String) {
                        // Actions are dispatched by their display label. The labels must match
                        // exactly what the adapter passes; an unmatched label does nothing.
                        when (action) {

                            "Позвонить заявителю" -> {
                                viewModel.callContact()
                                YandexMetrics.onRequestDetailFastBtnCallContactClick()
                            }
                            "Звонок оператору" -> {
                                navigateToChooseContact()
                            }
                            "Отложить заявку" -> {
                                showHoldRequestDialog()
                                YandexMetrics.onRequestDetailFastBtnDelayClick()
                            }
                            "Продлить срок" -> {
                                showExtendRequestTimeDialog()
                                YandexMetrics.onRequestDetailFastBtnDeadlineClick()
                            }
                            "Авария устранена" -> {
                                // Posts into the view model's event, so the observer at the end of
                                // this method forwards it to the finish screen with this picker
                                // type.
                                viewModel.startShowEmergTimePickerDialog.postValue(EmergencyTimePickerType.TYPE_EMERGENCY_RESOLVED_PROCESS)
                                YandexMetrics.onRequestDetailFastBtnEmergResolvedClick()
                            }
                            "Завершить работу" -> {
                                // Goes to the finish screen with no picker type, and only when a
                                // request is loaded.
                                viewModel.mRequest.get()?.let {
                                    listener?.navigateToRequestFinish(it, viewModel.isEmergency(), null)
                                }
                                YandexMetrics.onRequestDetailFastBtnCloseClick()
                            }
                            "Невозможно выполнить" -> {
                                showImpossibleToExecuteRequestDialog()
                                YandexMetrics.onRequestDetailFastBtnImpossibleClick()
                            }
                        }
                    }
                })
                binding.recyclerRequestActions.adapter = actionsAdapter
            }
        })

        // Each picker type is forwarded to the host's finish navigation with the loaded request.
        // Nothing happens if no request is loaded or no listener is set.
        viewModel.startShowEmergTimePickerDialog.observeEvent(viewLifecycleOwner, Observer { type ->
            viewModel.mRequest.get()?.let {
                listener?.navigateToRequestFinish(it, viewModel.isEmergency(), type)
            }
        })

    }

    /**
     * With exactly one contact, a regular number is dialed and any other contact opens the call
     * screen as an outgoing call. An empty list also falls into the else branch and opens the
     * chooser. A null list does nothing.
     */
    internal fun navigateToChooseContact() {

        viewModel.getContacts()?.apply {

            if (size == 1) {
                if (first().isRegularNumber) {
                    startDial(first().queue_num)
                } else {
                    findNavController().navigate(RequestDetailFragmentDirections.globalActionCallActivity(first(), "TYPE_OUTGOING"))
                }
            } else {
                findNavController().navigate(RequestDetailFragmentDirections.toChooseContactSip(this))
            }

        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in, normalized by StringHelper, without
     * placing the call. Failures to start it are ignored.
     */
    private fun startDial(phone: String) {
        try {
            startActivity(
                    Intent(
                            Intent.ACTION_DIAL,
                            Uri.parse("tel:" + StringHelper.getCountryCodePhone(phone))
                    )
            )
        } catch (ex: java.lang.Exception) {
        }
    }

    /**
     * The dialog gets the loaded request. On confirm, a partial update with the comment and new
     * deadline is sent together with a message text. Cancel sends nothing.
     */
    internal fun showExtendRequestTimeDialog() {
        val dialog = RequestExtendPeriodDialog.newInstance(viewModel.mRequest.get())
        dialog.setListener(object : RequestExtendPeriodDialog.OnRequestCancelReasonCommentAddListener {
            override fun onComment(request: Request, newComment: String, newDate: String) {
                val editStatusRequest = Request(getCurrentRequestId())
                editStatusRequest.comment = newComment
                editStatusRequest.deadlineAt = newDate

                viewModel.updateRequestOnServer(editStatusRequest, "Крайний срок продлен")
            }

            override fun onCommentCancel() {
            }
        })
        dialog.show(requireActivity().supportFragmentManager, RequestExtendPeriodDialog::class.java.toString())
    }

    /**
     * The status is fixed before any dialog opens, and the same Request object is filled in across
     * both callbacks. Picking a reason opens the comment dialog, and confirming it sends the
     * update. An empty comment leaves the comment field untouched. The comment dialog uses the
     * reason picker's activity fragment manager.
     */
    internal fun showHoldRequestDialog() {
        val editStatusRequest = Request(getCurrentRequestId())
        editStatusRequest.statusId = RequestStatus.STATUS_HOLD
        val dialog = RequestStatusReasonPicker.newInstance(RequestStatus.STATUS_HOLD)
        dialog.setOnRadioChangeListener(object : RadioGroupPicker.OnRadioChangeListener<RequestStatusReason> {
            override fun onSubmitChange(data: RequestStatusReason?) {
                editStatusRequest.reasonId = data?.reasonId

                val commentDialog = AddSimpleCommentDialog(AddSimpleCommentDialog.CommentType.TYPE_1, object : AddSimpleCommentDialog.OnRequestCommentAddListener {
                    override fun onComment(newComment: String) {
                        if (newComment.isNotEmpty()) {
                            editStatusRequest.comment = newComment
                        }
                        viewModel.updateRequestOnServer(editStatusRequest, "Заявка отложена")
                    }
                })
                commentDialog.show(dialog.requireActivity().supportFragmentManager, AddSimpleCommentDialog::class.java.toString())
            }
        })
        dialog.show(requireActivity().supportFragmentManager, RequestStatusReasonPicker::class.java.toString())

    }

    /**
     * Same chain as the hold flow (reason, then comment, then update), but with the impossible
     * status and its own message.
     */
    internal fun showImpossibleToExecuteRequestDialog() {
        val editStatusRequest = Request(getCurrentRequestId())
        editStatusRequest.statusId = RequestStatus.STATUS_IMPOSSIBLE
        val dialog = RequestStatusReasonPicker.newInstance(RequestStatus.STATUS_IMPOSSIBLE)
        dialog.setOnRadioChangeListener(object : RadioGroupPicker.OnRadioChangeListener<RequestStatusReason> {
            override fun onSubmitChange(data: RequestStatusReason?) {
                editStatusRequest.reasonId = data?.reasonId

                val commentDialog = AddSimpleCommentDialog(AddSimpleCommentDialog.CommentType.TYPE_1, object : AddSimpleCommentDialog.OnRequestCommentAddListener {
                    override fun onComment(newComment: String) {
                        if (newComment.isNotEmpty()) {
                            editStatusRequest.comment = newComment
                        }
                        viewModel.updateRequestOnServer(editStatusRequest, "Заявка в статусе \"Невозможно выполнить\"")
                    }
                })
                commentDialog.show(dialog.requireActivity().supportFragmentManager, AddSimpleCommentDialog::class.java.toString())
            }

        })
        dialog.show(requireActivity().supportFragmentManager, RequestStatusReasonPicker::class.java.toString())

    }

    /**
     * Does nothing when no request is loaded. The listener is attached after show(), which works
     * because it only fires on a later submit. A null choice sends a null respId.
     */
    private fun showChangeRespDialog() {
        viewModel.mRequest.get()?.requestId?.let {
            val dialog = RequestRespPicker.newInstance(it)
            dialog.show(requireActivity().supportFragmentManager, RequestRespPicker::class.java.toString())
            dialog.setOnRadioChangeListener(object : RadioGroupPicker.OnRadioChangeListener<Responsible> {
                override fun onSubmitChange(data: Responsible?) {
                    val editRequestStatus = Request(getCurrentRequestId())
                    editRequestStatus.respId = data?.respId
                    viewModel.updateRequestOnServer(editRequestStatus)
                }
            })
        }
    }

    /**
     * Prefilled with the current what-was-done text. Confirming sends only that field, and cancel
     * sends nothing.
     */
    private fun showWhatWasDoneDialog() {
        val dialog = TextDialog.newInstance("Укажите что сделано", viewModel.mRequest.get()?.whatWasDone)
        dialog.setOnTextAddListener(object : TextDialog.OnTextAddListener {
            override fun onComment(newComment: String) {
                val editStatusRequest = Request(getCurrentRequestId())
                editStatusRequest.whatWasDone = newComment
                viewModel.updateRequestOnServer(editStatusRequest)
            }

            override fun onCommentCancel() {
            }
        })
        dialog.show(requireActivity().supportFragmentManager, RequestCommentAdd::class.java.toString())
    }

    /**
     * Missing amounts are shown as 0, and the submitted values, possibly null, are sent unchanged.
     */
    private fun showInputPriceDialog() {
        val dialog = RequestInputPriceDialog.newInstance(viewModel.mRequest.get()?.price ?: 0f, viewModel.mRequest.get()?.materialPrice
                ?: 0f, viewModel.mRequest.get()?.paid ?: 0f)
        dialog.setOnNumberSubmitListener(object : RequestInputPriceDialog.OnNumberSubmitListener {
            override fun onSubmit(workCost: Float?, materialCost: Float?, prepayment: Float?) {
                val editStatusRequest = Request(getCurrentRequestId())
                editStatusRequest.price = workCost
                editStatusRequest.materialPrice = materialCost
                editStatusRequest.paid = prepayment

                viewModel.updateRequestOnServer(editStatusRequest)
            }
        })
        dialog.show(requireActivity().supportFragmentManager, RequestInputPriceDialog::class.java.toString())
    }

    /**
     * The date is picked first, then the time, and they are combined as "date time" into both
     * appointedAt and appointedStr. Setting an appointment also moves the request to in-work
     * status and clears its reason fields.
     */
    private fun showAppointedActionDialog() {
        val dialogFragmentDatePicker =
                if (viewModel.mRequest.get()?.appointedAt == null)
                    DatePicker.newInstance()
                else
                    DatePicker.newInstance(viewModel.mRequest.get()?.appointedAt)
        dialogFragmentDatePicker.setOnDatePickListener(object : DatePicker.OnDatePickListener {
            override fun onDateSet(selectedDateStr: String) {
                val timePicker = TimePicker()
                timePicker.setOnTimePickListener(object : TimePicker.OnTimePickListener {
                    override fun onTimeSet(time: String) {
                        val editStatusRequest = Request(getCurrentRequestId())
                        editStatusRequest.statusId = RequestStatus.STATUS_IN_WORK
                        editStatusRequest.status = "Принята в работу"
                        editStatusRequest.reason = null
                        editStatusRequest.reasonId = null
                        editStatusRequest.appointedAt = "$selectedDateStr $time"
                        editStatusRequest.appointedStr = "$selectedDateStr $time"
                        Log.v("ds24_", editStatusRequest.appointedStr)
                        viewModel.updateRequestOnServer(editStatusRequest)
                    }
                })
                timePicker.show(requireActivity().supportFragmentManager, TimePicker::class.java.toString())
            }
        })
        dialogFragmentDatePicker.show(requireActivity().supportFragmentManager, DatePicker::class.java.toString())
    }

    private fun showRefuseRequestDialog() {
        val fragment = RefuseDialogFragment()
        // The refuse dialog receives the loaded request as a parcelable and is added through
        // childFragmentManager. Its listener is this fragment, whose updateItemWhenRefused reloads
        // the request.
        fragment.arguments = Bundle().apply { putParcelable("request", viewModel.mRequest.get()) }
        fragment.listener = this
        childFragmentManager.beginTransaction().add(fragment, fragment.javaClass.name).commit()
    }

    /**
     * If the chosen status has reasons, a reason picker opens, then a comment dialog if
     * needComment is above 0. If it has no reasons, needComment alone decides whether the comment
     * dialog is shown. Otherwise the update is sent at once. For example, reasons 2 and
     * needComment 1 give picker, comment, update; reasons 0 and needComment 0 give an immediate
     * update.
     */
    private fun showChangeStatusDialog() {
        val dialog = RequestStatusPicker.newInstance(getCurrentRequestId())
        dialog.setOnRadioChangeListener(object : RadioGroupPicker.OnRadioChangeListener<RequestStatus> {
            override fun onSubmitChange(data: RequestStatus) {

                fun showCommentDialog(editStatusRequest: Request) {
                    val dialog = AddSimpleCommentDialog(AddSimpleCommentDialog.CommentType.TYPE_2, object : AddSimpleCommentDialog.OnRequestCommentAddListener {
                        override fun onComment(newComment: String) {
                            // Unlike the hold and impossible flows, comments of only whitespace
                            // are also skipped here.
                            if (!newComment.isBlank()) {
                                editStatusRequest.comment = newComment
                            }
                            viewModel.updateRequestOnServer(editStatusRequest)
                        }
                    })
                    dialog.show(requireActivity().supportFragmentManager, AddSimpleCommentDialog::class.java.toString())
                }

                fun showReasonPicker(editStatusRequest: Request, needComment: Int) {
                    val dialog = RequestStatusReasonPicker.newInstance(editStatusRequest.statusId!!)
                    dialog.setOnRadioChangeListener(object : RadioGroupPicker.OnRadioChangeListener<RequestStatusReason> {
                        override fun onSubmitChange(data: RequestStatusReason) {
                            editStatusRequest.reasonId = data.reasonId
                            if (needComment > 0) {
                                showCommentDialog(editStatusRequest)
                            } else {
                                viewModel.updateRequestOnServer(editStatusRequest)
                            }
                        }
                    })
                    dialog.show(requireActivity().supportFragmentManager, RequestStatusReasonPicker::class.java.toString())
                }

                val editStatusRequest = Request(getCurrentRequestId())
                editStatusRequest.statusId = data.statusId
                // reasonId starts at 0 and is replaced only when a reason is picked.
                editStatusRequest.reasonId = 0
                if (data.reasons > 0) {
                    showReasonPicker(editStatusRequest, data.needComment)
                } else if (data.needComment > 0) {
                    showCommentDialog(editStatusRequest)
                } else {
                    viewModel.updateRequestOnServer(editStatusRequest)
                }
            }
        })
        dialog.show(requireActivity().supportFragmentManager, RequestStatusPicker::class.java.toString())
    }

    /**
     * Opens the list-of-values activity with request code 15, which onActivityResult matches. The
     * current empId is passed along.
     */
    private fun showChangeEmpActivity(cntId: Int) {
        val intent = Intent(context, ActivityLov::class.java)
        intent.putExtra("cntId", cntId)
        intent.putExtras(ListOfValue.initLovParams("Не указано", 15, 2, viewModel.mRequest.get()?.empId))
        startActivityForResult(intent, 15)
    }

    /**
     * Only a date is picked here, with no time. The Request is built with the no-arg constructor
     * and the id is set afterwards.
     */
    private fun showChangeDeadlineDialog() {
        val dialogFragmentDatePicker = if (viewModel.mRequest.get()?.deadlineAt == null) {
            DatePicker.newInstance()
        } else {
            DatePicker.newInstance(viewModel.mRequest.get()?.deadlineAt)
        }
        dialogFragmentDatePicker.setOnDatePickListener(object : DatePicker.OnDatePickListener {
            override fun onDateSet(date: String) {
                val request = Request()
                request.requestId = getCurrentRequestId()
                request.deadlineAt = date
                viewModel.updateRequestOnServer(request)
            }
        })
        dialogFragmentDatePicker.show(requireActivity().supportFragmentManager, DatePicker::class.java.toString())
    }

    /**
     * The id comes from the view model, not from the requestId argument field.
     */
    internal fun getCurrentRequestId() = viewModel.mRequestId

    /**
     * Handles only an OK result for code 15, the employee picker. An empty selection is sent as
     * empId 0 together with the returned name.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 15) {
            val selectedEmpId = data!!.getStringExtra("selectedIds") ?: ""
            val selectedEmpName = data.getStringExtra("value")
            val request = Request(getCurrentRequestId())
            request.emp = selectedEmpName
            request.empId = if (selectedEmpId.isEmpty()) 0 else selectedEmpId.toInt()
            viewModel.updateRequestOnServer(request)
        }
    }

    /**
     * After a refusal the whole request is reloaded; the position and id arguments are not used.
     */
    override fun updateItemWhenRefused(adapterPosition: Int?, requestId: Int?) {
        viewModel.getRequestInfo()
    }

    /**
     * Listener
     */
    interface RequestDetailListener {
        fun navigateToRequestFinish(request: Request, isEmerg: Boolean, dialogType: EmergencyTimePickerType?)
        fun onRequestUpdate(request: Request, needUpdateFeed: Boolean)
    }

    /**
     * The selected tag ids are joined with ", ". For example, [3, 7] becomes "3, 7", and an empty
     * selection becomes "0".
     */
    private fun showTagsDialog() {
        val dialog = TagsSelectDialog.newInstance(getCurrentRequestId(), viewModel.mRequest.get()?.cntId, object : TagsSelectDialog.TagSelectListener {
            override fun onSelectNewTags(tags: List<Int>?) {
                val editStatusRequest = Request(getCurrentRequestId())
                editStatusRequest.tagIds = if (tags!!.size > 0) TextUtils.join(", ", tags) else "0"
                viewModel.updateRequestOnServer(editStatusRequest)
            }
        })
        dialog.show(requireActivity().supportFragmentManager, TagsSelectDialog::class.java.toString())
    }

    /**
     * Both the tag chip and the notes container open the tag picker; other views are ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tag_item, R.id.note_container -> showTagsDialog()
        }
    }

    /**
     * Public entry point for the host to force a reload of the request.
     */
    fun updateCurrentRequest() {
        viewModel.getRequestInfo()
    }

    companion object {
        /**
         * The argument keys must match the ones onCreate reads.
         */
        fun newInstance(requestId: Int, requestAction: String): RequestDetailTabFragment {
            val fragment = RequestDetailTabFragment()
            val args = Bundle()
            args.putInt("requestId", requestId)
            args.putString("request_action", requestAction)
            fragment.arguments = args
            return fragment
        }
    }

}
