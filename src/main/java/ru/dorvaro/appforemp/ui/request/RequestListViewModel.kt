package ru.dorvaro.appforemp.ui.request

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.os.Parcelable
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import ru.dorvaro.appforemp.R
import ru.dorvaro.appforemp.data.Repository
import ru.dorvaro.appforemp.data.remote.Api
import ru.dorvaro.appforemp.data.remote.model.UpdateResponse
import ru.dorvaro.appforemp.data.remote.model.request.Request
import ru.dorvaro.appforemp.data.remote.model.request.RequestSearch
import ru.dorvaro.appforemp.data.remote.model.request.UnhandledRequest
import ru.dorvaro.appforemp.data.remote.util.CallbackWrapper
import ru.dorvaro.appforemp.utils.base.RefreshableViewModel
import ru.dorvaro.appforemp.utils.helper.ImageHelper
import ru.dorvaro.appforemp.utils.helper.SharedPreferencesHelper
import ru.dorvaro.appforemp.utils.helper.StringHelper
import ru.dorvaro.appforemp.utils.objects.SingleLiveEvent
import ru.dorvaro.appforemp.utils.searcher.SearchPagination

/**
 * Backs the request list screen: loads pages of requests through the shared pagination, tracks the
 * unhandled card and posts one-shot UI events for the fragment to act on.
 */
class RequestListViewModel(app : Application) : RefreshableViewModel(app) {

    private val repository : Repository = Repository.getInstance(getApplication())

    var requestDisposable : Disposable? = null
    var recyclerState : Parcelable? = null

    // save request list scroll position
    var scrollPosition : Int? = null

    // flag indicates that unhandledCard has added to top of the requestList.
    // since the filter of the requestList changes to "NEW"
    var unhandledCardFlag = false

    // amount of emergency requests in unhandledCard
    var applyAllEmergCount : Int? = null

    // flag indicates refresh the request
    var inWorkChanged = false
    var empChanged = false
    // pair(emergType, adapterPos)
    var emergencyResolvedRequest : Pair<Int, Int>? = null

    // pair(adapterPos, Request)
    var passToSmbElsePos : Pair<Int, Request>? = null

    var mSearchPagination : SearchPagination = SearchPagination()
    var mSearch = RequestSearch()

    val startAddRequestProcess  = SingleLiveEvent<Any>()
    val startUpdateAdapterItem  = SingleLiveEvent<Pair<Request, Int>>()

    // remove all filters EXCEPT the unhandledFilter
    val startRemoveUnhandledFilter  = SingleLiveEvent<Any>()

    val startAddUnhandledCardProcess  = SingleLiveEvent<Int>()
    val startShowEmergencyAlert  = SingleLiveEvent<Int>()

    // arg: position in requestAdapter
    val startRemoveRequestFromList  = SingleLiveEvent<Int>()

    val error = SingleLiveEvent<String>()


    // request search list
    val requestAdapterList: MutableList<ListItem<*>> = ArrayList()
    private val requestListMutable: MutableList<Request> = ArrayList()
    val requestList: List<Request> = requestListMutable


    // contains only added items. if loadType is 2 (load more) -> new items, else -> null
    val newRequestItems = SingleLiveEvent<List<Request>>()

    // badge cart view
    val notificationsCount : Int
        get(){
            return SharedPreferencesHelper.getUnreadPushCount(getApplication() as Context)
        }


    override fun refreshData(loadType : Int) {
        updateRequestList(loadType)
    }


    // start requests loading
    // loadType: 0 - standard loading on start or scroll over yellow triggers
    //           1 - force update requests on request card create and resume to display actual data
    //           2 - refreshing caused by scroll down, load actual data
    fun updateRequestList(loadType: Int){

        // Skips the load when pagination is busy or finished, unless it is a forced update (type
        // 1), which always reloads.
        if (!mSearchPagination.isAvailable() and (loadType != 1))
            return

        // Only one list load runs at a time: the previous call is disposed and its progress hidden
        // before a new one starts.
        if (requestDisposable != null) {
            requestDisposable?.dispose()
            hideProgress()
        }

        mSearchPagination.startLoad(loadType)
        // Must follow startLoad so listeners of the search see the new pagination state.
        mSearch.notifySearchPaginationChanged() // if search != null rise updatePagination event

        // Type 0 shows only the footer progress, so a background page load does not block the
        // screen.
        if (loadType != 0)
            showProgress()
        else
            progressBarVisibility.postValue(true) // show footer progress

        // on force update scroll top
        if (loadType == 1)
            scrollPosition = 0

        repository.getRequests(mSearch)
            .doAfterTerminate { hideProgress() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : CallbackWrapper<List<Request>>(disposables){

                // A null response leaves the list and pagination state untouched.
                override fun onFinish(response: List<Request>?) {

                    if (response != null) {

                        // on refreshData scroll down
                        if (loadType != 2) {
                            requestListMutable.clear()
                            requestListMutable.addAll(response)
                            newRequestItems.postValue(null)
                        }
                        else {
                            requestListMutable.addAll(response)
                            newRequestItems.postValue(response)
                        }


                        // if UNHANDLED REQUESTS FLAG is TRUE -> get UNHANDLED REQUESTS
                        if (unhandledCardFlag)
                            getUnhandledRequestsCount()

                        // A page shorter than 50 items is taken as the last, so paging stops;
                        // exactly 50 leaves more loading available.
                        if (response.size < SearchPagination.DEFAULT_COUNT) { // last page reached

                            mSearchPagination.stopLoad(SearchPagination.STOP_LAST_PAGE)

                            // alert empty list
                            if ((loadType != 2) && response.isEmpty())
                                error.postValue(getApplication<Application>().getString(R.string.requests_empty_list))

                        } else {
                            mSearchPagination.stopLoad(SearchPagination.STOP_LOADED)
                        }
                    }
                }

                override fun onError(errCode: Int) {

                    error.postValue(getApplication<Application>().getString(R.string.error_api))

                    // Marks pagination as failed and notifies the search again so the UI can
                    // reflect the failed state.
                    mSearchPagination.stopLoad(SearchPagination.STOP_FAILED)
                    mSearch.notifySearchPaginationChanged()

                }

                override fun onSubscribe(d : Disposable) {
                    super.onSubscribe(d)
                    // Kept after super so the CallbackWrapper still registers it and the next load
                    // can dispose this one.
                    requestDisposable = d
                }
            })
    }


    // Get unhandled requests count from server
    fun getUnhandledRequestsCount(){
        repository.getUnhandledRequestsCount()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : CallbackWrapper<UnhandledRequest>(disposables){

                override fun onFinish(t : UnhandledRequest?) {
                    // The emergency count is stored for applyAllUnhandledRequests, which shows the
                    // alert from it.
                    if (t != null) {

                        // amount emergency requests in unhandled
                        applyAllEmergCount = t.emergCount

                        // INIT UNHANDLED CARD
                        // IF SERVER RETURN AMOUNT "t.requestCount" GREATER THAN 0 -> CREATE FIELD START
                        // NOTIFY ADAPTER
                        // OR REMOVE FLAG
                        if (t.requestCount > 0)
                            startAddUnhandledCardProcess.postValue(t.requestCount)
                        else
                            applyUnhandledCardFlag(false)

                    }
                }

                override fun onError(errCode: Int) {
                    error.postValue(getApplication<Application>().getString(R.string.error_api))
                }
            })
    }


    // Apply all unhandled requests
    fun applyAllUnhandledRequests(){

        showProgress()

        repository.applyAllUnhandledRequests()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doAfterTerminate { hideProgress() }
            .subscribe(object : CallbackWrapper<UnhandledRequest>(disposables){

                @SuppressLint("StringFormatMatches")
                override fun onFinish(t : UnhandledRequest?) {
                    if (t != null) {

                        // get applied requests (1, 2 ..)
                        val requestCount = t.requestCount

                        // single req number applied
                        if (requestCount == 1)
                            error.postValue(getApplication<Application>().getString(R.string.unhandled_applied_msg, t.requestCount,
                                StringHelper.getFemaleNounEndingFromNum(t.requestCount),
                                StringHelper.getVerbEndingForNum(t.requestCount)
                            ))

                        // many req number applied
                        else if (requestCount in 2..Int.MAX_VALUE)
                            error.postValue(getApplication<Application>().getString(R.string.unhandled_many_applied_msg))

                        // show alert about EMERG req if request contains such these
                        // amount of EMERG req for showing in the alert dialog
                        if (applyAllEmergCount != null && applyAllEmergCount!! > 0)
                            startShowEmergencyAlert.postValue(applyAllEmergCount)

                        // remain only unhandledFilter
                        startRemoveUnhandledFilter.call()

                    } else
                        error.postValue(getApplication<Application>().getString(R.string.server_error))
                }

                override fun onError(errCode: Int) {
                    error.postValue(getApplication<Application>().getString(R.string.error_api))
                }
            })
    }


    // POST request edit changes on server
    // arg adapterPosition - position of the item in adapter
    // arg changedRequest - object contains only field that has been changes in request card
    fun postRequestChanges(adapterPosition: Int, changedRequest: Request){

        showProgress()

        repository.updateRequest(changedRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : CallbackWrapper<UpdateResponse>(disposables){

                override fun onFinish(result: UpdateResponse) {

                    // changedRequest must carry a requestId; the card is then refreshed from the
                    // server rather than from the local changes.
                    val reqId = changedRequest.requestId!!

                    updateRequestItem(adapterPosition, reqId)

                }

                override fun onError(errCode: Int) {

                    // On success progress is hidden by updateRequestItem instead, so it stays
                    // visible across both calls.
                    hideProgress()

                    error.postValue(getApplication<Application>().getString(R.string.error_api))

                }
            })
    }


    // Download actual request data by "requestId" and put it to adapter item "adapterPosition"
    fun updateRequestItem(adapterPosition:Int, requestId : Int){
        repository.getRequestDetail(requestId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doAfterTerminate { hideProgress() }
            .subscribe(object : CallbackWrapper<Request>(disposables){

                override fun onFinish(t: Request?) {

                    if (t != null)
                        startUpdateAdapterItem.postValue(Pair(t, adapterPosition))
                    else
                        error.postValue(getApplication<Application>().getString(R.string.server_error))
                }

                override fun onError(errCode: Int) {
                    error.postValue(getApplication<Application>().getString(R.string.error_api))
                }
            })
    }


    // upload images to the server
    fun requestUploadImage(request : Request, position: Int, bitmaps: List<Bitmap>) {

        // One upload per bitmap, merged so results arrive in completion order, not bitmap order.
        val observers = ArrayList<Observable<JSONObject>>()

        for (bmp in bitmaps) {
            val imageName = ImageHelper.genImageName()
            val fsResponse = Api.sendPhotoRX(imageName, bmp)
            observers.add(fsResponse.toObservable())
        }

        Observable.merge(observers)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<JSONObject> {

                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onNext(fsResponseJson: JSONObject) {

                    // new detached request for only this image's upload
                    val imageRequest = Request(request.requestId!!)

                    imageRequest.imageUrl = (fsResponseJson.getString("file"))
                    imageRequest.imageName = (fsResponseJson.getString("imageName"))

                    // add images to new request "changes" and post it to the server
                    postRequestChanges(position, imageRequest)
                }

                // One failed upload ends the merged stream, so later images are not posted.
                override fun onError(e: Throwable) {
                    error.postValue(getApplication<Application>().getString(R.string.error_api))
                }

                override fun onComplete() {
                }
            })

    }



    override fun onFabClick() {
        startAddRequestProcess.call()
    }

    /**
     * Clearing the flag posts an event with no count, which the observer of the card event
     * receives.
     */
    fun applyUnhandledCardFlag(value: Boolean) {
        unhandledCardFlag = value

        if (!unhandledCardFlag)
            startAddUnhandledCardProcess.call()
    }

    /**
     * The card is wanted only when showing own requests (isOnlyMy == 1) with a custom filter
     * containing "new".
     */
    fun updateUnhandledCardFlag() {
        // Local variable shadowing the property; the property is set only through the call below.
        var unhandledCardFlag = false

        val mmCustomFilter = mSearch.customFilter

        if (mSearch.isOnlyMy != null
            && mSearch.isOnlyMy!!.equals(1)
            && mmCustomFilter != null
            && mmCustomFilter.contains("new"))
            unhandledCardFlag = true

        applyUnhandledCardFlag(unhandledCardFlag)
    }

    /**
     * Shares one pagination object with the search, so notifySearchPaginationChanged reports this
     * model's state.
     */
    init {
        mSearch.setSearchPagination(mSearchPagination)
    }
}
