/*
 * Loads one request by id and turns it into LiveData for the details tab, covering its price line,
 * deadline alert, emergency alert, accept panel, actions panel and tags. getRequestInfo fetches
 * the request on the IO scheduler and stores it in mRequest, then setupFields derives every
 * visibility, text and colour from it. updateRequestOnServer sends a changed request, posts any
 * pending success message and then reloads through getRequestInfo(true), so each successful update
 * ends in a fresh setupFields pass. The fragment opens dialogs, calls, mail and tag views when a
 * SingleLiveEvent fires; the ViewModel only posts those signals.
 */
package ru.dorvaro.appforemp.ui.request.details.request

import android.app.Application
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.dorvaro.appforemp.R
import ru.dorvaro.appforemp.data.Repository
import ru.dorvaro.appforemp.data.remote.model.Push
import ru.dorvaro.appforemp.data.remote.model.UpdateResponse
import ru.dorvaro.appforemp.data.remote.model.profile.ContactSip
import ru.dorvaro.appforemp.data.remote.model.ref.RequestStatus
import ru.dorvaro.appforemp.data.remote.model.request.Request
import ru.dorvaro.appforemp.data.remote.model.request.Tag
import ru.dorvaro.appforemp.data.remote.util.CallbackWrapper
import ru.dorvaro.appforemp.ui.request.emergencySpecific.EmergencyTimePickerType
import ru.dorvaro.appforemp.utils.base.BaseAndroidViewModel
import ru.dorvaro.appforemp.utils.helper.SharedPreferencesHelper
import ru.dorvaro.appforemp.utils.helper.StringHelper
import ru.dorvaro.appforemp.utils.helper.YandexMetrics
import ru.dorvaro.appforemp.utils.objects.SingleLiveEvent
import kotlin.math.abs

class RequestDetailTabViewModel(val app: Application,
                                val mRequestId: Int,
                                var mRequestAction: String,
                                private val navController: NavController,
                                val externalListener: RequestDetailTabFragment.RequestDetailListener?
                                ) : BaseAndroidViewModel(app) {

    private val repository = Repository.getInstance(getApplication())
    /**
     * Set only by acceptRequestForWork and cleared in the next successful update, so the accept
     * message appears once, for that update only.
     */
    private var needToShowAcceptSnackbar = false
    /**
     * Holds the most recently loaded request; every setup method and getter reads it, and each
     * returns its empty or false case until the first load finishes.
     */
    var mRequest = ObservableField<Request>()
    var priceLiveDataText = MutableLiveData<String>()
    var tvAlertLiveDataText = MutableLiveData<String>()
    val showActionsLiveData = MutableLiveData<Boolean>()
    val checkListFieldText = MutableLiveData<String>()
    val snackBarLiveData = SingleLiveEvent<String>()
    val tagsLiveData = MutableLiveData<List<Tag>>()
    /**
     * Becomes false once the user closes the deadline alert; isNeedToShowAlert then keeps it
     * hidden on later reloads of this ViewModel.
     */
    var showAlertContainer = true
    var showAcceptRequestContainer: Boolean = false
    /**
     * A one-shot message: the next successful update posts it, and a failed update or
     * showUpdateErrorMsg clears it, so it never carries over to a later update.
     */
    var onSuccessChangeRequestMsg : String = ""

    /**
     * The start* events are one-shot signals telling the fragment to open a dialog or begin an
     * action; the value they carry is a flag, an id, a phone, an email or a picker type.
     */
    val startShowRefuseDialog = SingleLiveEvent<Boolean>()
    val startShowChangeStatusDialog = SingleLiveEvent<Boolean>()
    val startShowChangeEmpDialog = SingleLiveEvent<Int>()
    val startShowChangeRespDialog = SingleLiveEvent<Boolean>()
    val startShowChangeDeadLineDialog = SingleLiveEvent<Boolean>()
    val startShowInputPriceDialog = SingleLiveEvent<Boolean>()
    val startWhatWasDoneDialog = SingleLiveEvent<Boolean>()
    val startShowAppointedActionDialog = SingleLiveEvent<Boolean>()
    val startShowActionsDescriptionDialog = SingleLiveEvent<Boolean>()
    val startShowAcceptRequestContainer = SingleLiveEvent<Boolean>()
    val startWhenRequestUpdatedScrollToUpProcess = SingleLiveEvent<Boolean>()
    val startShowEmergTimePickerDialog = SingleLiveEvent<EmergencyTimePickerType>()
    val startDialProcess = SingleLiveEvent<String>()
    val startEmailProcess = SingleLiveEvent<String>()
    val startShowTagsProcess = SingleLiveEvent<Boolean>()

    var checkListVisibility = MutableLiveData(false)
    var localAtLiveDataVisibility = MutableLiveData<Boolean>()
    var priceLayoutLiveDataVisibility = MutableLiveData<Boolean>()
    var payPriceImgLiveDataVisibility = MutableLiveData<Boolean>()

    var alertContainerLiveDataVisibility = MutableLiveData(false)
    var alertEmergencyLiveDataVisibility = MutableLiveData(false)
    var actionsContainerLiveDataVisibility = MutableLiveData(false)
    var loadingLiveDataVisibility = MutableLiveData(true)
    var localAtLabelImgVisibility = MutableLiveData(true)

    var tvAlertTitleLiveDataColor = MutableLiveData<Int>()
    var ivAlertIconLiveDataFilter = MutableLiveData<Int>()


    /**
     * needUpdateFeed is passed through to externalListener.onRequestUpdate; it is true only when
     * the load follows a successful server update.
     */
    fun getRequestInfo(needUpdateFeed: Boolean = false) {
        showProgress()
        repository.getRequestDetail(mRequestId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : CallbackWrapper<Request?>(disposables) {
                    override fun onFinish(result: Request?) {
                        // Progress is hidden in both branches; a null result is reported as a
                        // server error and leaves mRequest unchanged.
                        if (result != null) {
                            hideProgress()
                            externalListener?.onRequestUpdate(result, needUpdateFeed)
                            mRequest?.let {
                                it.set(result)
                                val materialPrice: Float? = it?.get()?.materialPrice
                                // Float interpolation keeps the decimal, so a material price of
                                // 200 gives "материалов 200.0 ₽; ".
                                val priceMaterials = if (materialPrice == null) "" else "материалов ${materialPrice} ₽; "
                                val paid: Float? = it.get()?.paid

                                // A paid amount of null or 0 falls back to the isPaid flag, so the
                                // text names no sum; any other amount is shown as the raw Float.
                                val pricePaid = if (paid == null || paid==0f){
                                    if (it?.get()?.isPaid == "Д")
                                        "оплачено"
                                    else
                                        "не оплачено"
                                }
                                else
                                    "оплачено ${it.get()?.paid} ₽"

                                val price: Float? = it?.get()?.price
                                val priceExecutor = if (price == null)
                                    "Не указана"
                                else "${StringHelper.getAmountFormat(price)} ₽"
                                // The bracketed part is added only when a price exists. Example:
                                // price 1500, materialPrice 200, paid 0 and isPaid "Д" give
                                // "<formatted 1500> ₽ (материалов 200.0 ₽; оплачено)"; a null
                                // price gives only "Не указана".
                                val details = if (priceExecutor == "Не указана") priceExecutor else "$priceExecutor ($priceMaterials$pricePaid)"
                                priceLiveDataText.postValue(details)}
                            // Runs only after mRequest holds the new result, since every setup
                            // step reads from it.
                            setupFields()
                        } else {
                            snackBarLiveData.postValue(getApplication<Application>().getString(R.string.server_error))
                            hideProgress()
                        }
                    }

                    // This path calls hideProgress, so the loading indicator is hidden after a
                    // failed load.
                    override fun onError(errCode: Int) {
                        hideProgress()
                        snackBarLiveData.postValue(getApplication<Application>().getString(R.string.error_api))
                    }
                })
    }


    /**
     * Progress is not hidden on success here; the getRequestInfo(true) reload at the end shows it
     * and hides it when the reload finishes.
     */
    fun updateRequestOnServer(request: Request) {
        showProgress()
        repository.updateRequest(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : CallbackWrapper<UpdateResponse>(disposables) {
                    override fun onFinish(result: UpdateResponse) {
                            if (needToShowAcceptSnackbar) {
                                needToShowAcceptSnackbar = false
                                showAcceptRequestContainer = false
                                // The deadline comes from the request loaded before this update.
                                // When maps null to the no-deadline text, 0 and above to the due
                                // text (deadline 5 gives the count 5 with its plural form), and
                                // negatives to the overdue text.
                                val deadline = mRequest.get()?.deadlineStr
                                val msg = when (deadline) {
                                    null    -> app.getString(R.string.action_accept_no_deadline_msg)
                                    in 0..Int.MAX_VALUE
                                            -> app.getString(R.string.action_accept_complete_msg, deadline, StringHelper.getPluralDays(deadline))
                                    else    -> app.getString(R.string.action_accept_overdue_msg)
                                }
                                snackBarLiveData.postValue(msg)
                            }
                        if(onSuccessChangeRequestMsg.isNotEmpty()){
                            snackBarLiveData.postValue(onSuccessChangeRequestMsg)
                            onSuccessChangeRequestMsg = ""
                        }
                        // Reloading reruns setupFields, so every panel matches the server state
                        // after the change.
                        getRequestInfo(true)
                    }

                    override fun onError(errCode: Int) {
                        hideProgress()
                        snackBarLiveData.postValue(getApplication<Application>().getString(R.string.error_api))
                        onSuccessChangeRequestMsg = ""
                    }
                })

    }

    fun showUpdateErrorMsg() {
        hideProgress()
        onSuccessChangeRequestMsg = ""
        snackBarLiveData.postValue(app.resources.getString(R.string.error_operation))
    }

    /**
     * Stores the message before sending; the next onFinish posts it and onError drops it.
     */
    fun updateRequestOnServer(request: Request, successMsg: String) {
        onSuccessChangeRequestMsg = successMsg
        updateRequestOnServer(request)
    }

    /**
     * Recomputes all view state from mRequest. It runs after every successful load and ends by
     * asking the fragment to scroll to the top.
     */
    private fun setupFields() {
        if (mRequest.get()?.checkId != null) {
            checkListVisibility.postValue(true)
            checkListFieldText.postValue("№ ${mRequest.get()?.checkId}")
        }

        if (isEmergency() ) {
            localAtLiveDataVisibility.postValue(true)
        }
        else{
            localAtLiveDataVisibility.postValue(false)
        }

        if (mRequest.get()?.localAt != null){
            localAtLabelImgVisibility.postValue(false)
        }

        if (mRequest.get()?.rtype == "Платная") {
            priceLayoutLiveDataVisibility.postValue(true)
            if (mRequest.get()?.isPaid == "Д"){
                payPriceImgLiveDataVisibility.postValue(true)
            }
            else{
                payPriceImgLiveDataVisibility.postValue(false)
            }

        }
        else{
            priceLayoutLiveDataVisibility.postValue(false)
        }

        // convertTags must run before getTagList; a request without tags posts an empty list, so
        // earlier chips are cleared.
        if (mRequest?.get()?.tags != null) {
            mRequest?.get()?.convertTags()
            tagsLiveData.postValue(mRequest?.get()?.getTagList())
        } else {
            tagsLiveData.postValue(ArrayList())
        }

        // A push action is handled once: mRequestAction is reset to NO_ACTION before the action
        // starts, so the reload that an accept triggers does not accept again. On that pass the
        // accept, alert, emergency and actions setups are skipped; they run on the next load, when
        // no action is pending.
        if (mRequestAction != Push.Action.NO_ACTION.action) {
            if (mRequestId != 0) {
                if (mRequestAction == Push.Action.ACCEPT.action) {
                    YandexMetrics.onRequestDetailPushApplyClick()
                    mRequestAction = Push.Action.NO_ACTION.action
                    acceptRequestForWork()
                }
                if (mRequestAction == Push.Action.REJECT.action) {
                    YandexMetrics.onRequestDetailPushRefuseClick()
                    mRequestAction = Push.Action.NO_ACTION.action
                    refuseRequest()
                }
                if (mRequestAction == Push.Action.EMERGENCY_RESOLVED.action) {
                    YandexMetrics.onRequestDetailPushEmergResolvedClick()
                    mRequestAction = Push.Action.NO_ACTION.action
                    startShowEmergTimePickerDialog.postValue(EmergencyTimePickerType.TYPE_EMERGENCY_RESOLVED_PROCESS)
                }
            }
        } else {
            setupAcceptRequestContainer()
            setupAlertContainer()
            setupEmergencyAlert()
            setupActionsAdapter()
        }
        startWhenRequestUpdatedScrollToUpProcess.postValue(true)
    }

    /**
     * Настройка контейнера с предупреждением о сроке
     */
    private fun setupAlertContainer(){
        // The alert shows only for a deadline of 3 or fewer days, on a request that is not
        // emergency and not in a final status, and only while the user has not closed it.
        val deadline: Int? = mRequest.get()?.deadlineStr
        if (deadline == null || deadline > 3 || !isNeedToShowAlert() || isEmergency()) {
            alertContainerLiveDataVisibility.postValue(false)
            return
        }

        alertContainerLiveDataVisibility.postValue(true)
        // Red when the deadline is today or has passed (below 1), orange for 1 to 3 days left.
        setupAlertContainerColors(deadline < 1)

        // Example: 2 gives "Через 2 …"; 1 and 0 get fixed texts; -4 prints abs(-4) = 4 in the
        // overdue text, with the plural form taken from the signed value.
        if (2 <= deadline && 3 >= deadline)
            tvAlertLiveDataText.postValue("Через $deadline ${StringHelper.getPluralDays(deadline)} истекает срок")
        else
            if (deadline == 1)
                tvAlertLiveDataText.postValue("Срок истекает завтра")
            else
                if (deadline == 0)
                    tvAlertLiveDataText.postValue("Срок истекает сегодня")
                else
                    tvAlertLiveDataText.postValue("Срок истек ${ abs(deadline)} ${StringHelper.getPluralDays(deadline)} назад")
    }

    /**
     * False when the user has closed the alert, when no status is known, or when the status is
     * closed, cancelled, impossible or finished.
     */
    private fun isNeedToShowAlert(): Boolean {
        if (!showAlertContainer) return false
        val statusId: Int? = mRequest.get()?.statusId
        if (statusId == null) return false
        return statusId != RequestStatus.STATUS_CLOSED && statusId != RequestStatus.STATUS_CANCEL && statusId != RequestStatus.STATUS_IMPOSSIBLE && statusId != RequestStatus.STATUS_FINISH
    }

    /**
     * Установка цвета в зависимости от просрочки
     */
    private fun setupAlertContainerColors(isAlert: Boolean){
        if (isAlert) {
            tvAlertTitleLiveDataColor.postValue(app.run { ContextCompat.getColor(this, R.color.ds24ColorSchemeRed ) })
            ivAlertIconLiveDataFilter.postValue(app.run { ContextCompat.getColor(this, R.color.ds24ColorSchemeRed ) })
        }
        else {
            tvAlertTitleLiveDataColor.postValue(app.run { ContextCompat.getColor(this, R.color.ds24ColorSchemeOrange ) })
            ivAlertIconLiveDataFilter.postValue(app.run { ContextCompat.getColor(this, R.color.ds24ColorSchemeOrange ) })
        }
    }

    /**
     * Контейнер всех кнопок для заявки
     */
    private fun setupActionsAdapter() {
        // The action buttons show only for the need-feedback, in-work, need-pass and
        // current-repair statuses; a null status hides them.
        val statusId: Int? = mRequest.get()?.statusId

        // showActionsLiveData is only ever set to true, and only here; the container visibility
        // carries the hide case.
        if (statusId != null && statusId in listOf(RequestStatus.STATUS_NEED_FEEDBACK, RequestStatus.STATUS_IN_WORK, RequestStatus.STATUS_NEED_PASS, RequestStatus.STATUS_CURRENT_REPAIR) ) {
            actionsContainerLiveDataVisibility.postValue(true)
            showActionsLiveData.postValue(true)
        }
        else
            actionsContainerLiveDataVisibility.postValue(false)
    }

    fun closeAlertContainer(){
        alertContainerLiveDataVisibility.postValue(false)
        showAlertContainer = false
    }

    /**
     * The accept panel shows only when the stored "emp_id" matches the request's empId as text,
     * the status is registered, reopened or on hold, and the request is not an emergency.
     */
    private fun setupAcceptRequestContainer() {
        try {
            val empId = SharedPreferencesHelper.getString(app, "emp_id")
            val isOwnRequest = mRequest.get()?.empId.toString() == empId
            val statusId: Int? = mRequest.get()?.statusId
            val canBeAccepted = statusId == RequestStatus.STATUS_REGISTERED || statusId == RequestStatus.STATUS_REOPENED || statusId == RequestStatus.STATUS_HOLD
            showAcceptRequestContainer = isOwnRequest && canBeAccepted && !isEmergency()
        } catch (e: Exception) {
            // при ошибке остаётся прежнее значение
        }
        // Posted even when the try block failed, so the fragment gets the last computed value.
        startShowAcceptRequestContainer.postValue(showAcceptRequestContainer)
    }

    private fun setupEmergencyAlert() {
        val statusId: Int? = mRequest.get()?.statusId
        // A null status counts as not final, so an emergency request whose status is unknown still
        // shows the alert.
        alertEmergencyLiveDataVisibility.postValue( isEmergency() &&
                (statusId == null || statusId != RequestStatus.STATUS_FINISH) &&
                (statusId == null || statusId != RequestStatus.STATUS_CANCEL) &&
                (statusId == null || statusId != RequestStatus.STATUS_CLOSED) &&
                (statusId == null || statusId != RequestStatus.STATUS_IMPOSSIBLE) )
    }

    fun isEmergency() : Boolean = (mRequest.get()?.flagEmergency == "Д")

    fun isOpen(): Boolean {
        return mRequest.get()?.isOpen() ?: false
    }

    fun hasCallBackPhone(): Boolean {
        // Needs exactly 10 characters, and these must not be all blank; the same length is the one
        // callOperator prefixes.
        return (mRequest.get()?.callbackPhone != null && !mRequest.get()?.callbackPhone.isNullOrEmpty() && !mRequest.get()?.callbackPhone.isNullOrBlank() && mRequest.get()?.callbackPhone?.length == 10)
    }

    /**
     * Returns null when no request is loaded, when it is not open, or when no contacts remain;
     * otherwise it returns the stored contacts, with the emergency callback number appended last.
     */
    fun getContacts(): Array<ContactSip>? {
        var result: Array<ContactSip>? = null
        mRequest.get()?.let { request ->
            val requestIsOpen = request.isOpen()
            var callbackContact: ContactSip? =
                    if (isEmergency() && hasCallBackPhone()) {
                        //Телефон обратного звонка
                        ContactSip(request.callbackPhone.toString(), request.callbackPhone.toString(), true)
                    } else null
            if (requestIsOpen) {
                //Объекты, по которым можно позвонить
                var contacts = Gson().fromJson(SharedPreferencesHelper.getString(getApplication<Application>(), "KEY_CONTACTS"), Array<ContactSip>::class.java) ?: emptyArray<ContactSip>()
                if (callbackContact != null) contacts += callbackContact
                if (!contacts.isNullOrEmpty()) result = contacts
            }
        }
        return result
    }

    /**
     * Sends a request that holds only the id and the in-work status, with the reason cleared, and
     * sets the flag that makes the successful update post the accept message.
     */
    private fun acceptRequestForWork() {
        val request = Request(mRequestId)
        request.statusId = RequestStatus.STATUS_IN_WORK // "Принята в работу"
        request.status = "Принята в работу"
        request.reason =null
        request.reasonId = 0
        needToShowAcceptSnackbar = true
        updateRequestOnServer(request)
    }

    fun onAcceptToWorkBtnClick() {
        acceptRequestForWork()
        YandexMetrics.onRequestDetailRegBlockApplyClick()
    }

    /**
     * Only asks the fragment for the refuse dialog; nothing is sent to the server here.
     */
    fun refuseRequest(){
        startShowRefuseDialog.postValue(true)
    }

    fun onRefuseRequestBtnClick() {
        refuseRequest()
        YandexMetrics.onRequestDetailRegBlockRefuseClick()
    }

    fun changeRequestStatus() {
        startShowChangeStatusDialog.postValue(true)
        YandexMetrics.onRequestDetailStatusChangeClick()
    }

    /**
     * Does nothing once localAt is set, so the local-time picker opens only for a request that has
     * no time yet.
     */
    fun addLocalAt(){
        if(mRequest.get()?.localAt == null) {
            startShowEmergTimePickerDialog.postValue(EmergencyTimePickerType.TYPE_SET_LOCAL_AT_PROCESS)
            YandexMetrics.onRequestDetailLocalAtClick()
        }
    }

    fun changeEmp(){
        // Posts the request's cntId, which is null before the first load.
        startShowChangeEmpDialog.postValue(mRequest.get()?.cntId)
    }

    fun changeResp(){
        startShowChangeRespDialog.postValue(true)
    }

    fun changeDeadline(){
        startShowChangeDeadLineDialog.postValue(true)
    }

    fun changeAppointedDate(){
        startShowAppointedActionDialog.postValue(true)
    }

    fun inputPrice(){
        startShowInputPriceDialog.postValue(true)
    }

    fun setWhatWasDone(){
        startWhatWasDoneDialog.postValue(true)
    }

    /**
     * Dials only a non-empty autophone; a null or empty value posts nothing.
     */
    fun callAoh(){
        mRequest?.get()?.autophone?.let {
            if(it.isNotEmpty()) startDialProcess.postValue(mRequest?.get()?.autophone)
        }
    }


    fun callContact(){
        mRequest?.get()?.contphone?.let {
            if(it.isNotEmpty()) startDialProcess.postValue(mRequest?.get()?.contphone)
        }
    }

    fun callOperator(){
        val callbackPhone = mRequest.get()?.callbackPhone
        if (callbackPhone == null || callbackPhone.isEmpty()) return

        // A 10-digit number gets a leading "8", so "1234567890" is dialled as "81234567890"; other
        // lengths are dialled as stored.
        val phone = if (callbackPhone.length == 10) "8$callbackPhone" else callbackPhone
        startDialProcess.postValue(phone)
    }

    /**
     * Posts only a non-empty email, for the fragment to start the email action.
     */
    fun sendEmail(){
        mRequest?.get()?.email?.let {
            if(it.isNotEmpty()) startEmailProcess.postValue(mRequest.get()?.email)
        }
    }

    fun showActionsDescriptionDialog(){
        startShowActionsDescriptionDialog.postValue(true)
    }

    fun showTagsDialog(){
        startShowTagsProcess.postValue(true)
    }

    /**
     * postValue lets the progress calls come from any thread; the visible value changes on the
     * main thread.
     */
    internal fun hideProgress() {
        loadingLiveDataVisibility.postValue(false)
    }
    private fun showProgress() {
        loadingLiveDataVisibility.postValue(true)
    }
}
