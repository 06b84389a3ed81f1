/*
 * Loads and updates the feed of a request or of an operational-info record and exposes the result
 * as LiveData and one-shot events for FeedTabFragment. init decides which feed applies and loads
 * it once, and it fetches the user account when none is cached. Sending a comment, uploading a
 * photo and toggling an item's visibility each run through the repository on the io scheduler and
 * report back on the main thread. Subscriptions are added to the shared disposables. After a
 * request update the whole feed is reloaded. After an operational-info update the new comment is
 * inserted locally at the top.
 */
package ru.dorvaro.appforemp.ui.request.details.feed

import android.app.Application
import android.net.Uri

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData

import io.reactivex.Observable
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import org.json.JSONException

import ru.dorvaro.appforemp.R
import ru.dorvaro.appforemp.data.Repository
import ru.dorvaro.appforemp.data.local.model.Account
import ru.dorvaro.appforemp.data.remote.Api
import ru.dorvaro.appforemp.data.remote.model.CommentWebHookRequest
import ru.dorvaro.appforemp.data.remote.model.FeedItemV2
import ru.dorvaro.appforemp.data.remote.model.UpdateResponse
import ru.dorvaro.appforemp.data.remote.model.oi.OiSearch
import ru.dorvaro.appforemp.data.remote.model.oi.OperationalInfo
import ru.dorvaro.appforemp.data.remote.model.profile.Profile
import ru.dorvaro.appforemp.data.remote.model.request.Request
import ru.dorvaro.appforemp.data.remote.util.CallbackWrapper
import ru.dorvaro.appforemp.ui.dialogs.CameraPhotoPickerV2
import ru.dorvaro.appforemp.utils.base.BaseAndroidViewModel
import ru.dorvaro.appforemp.utils.helper.ImageHelper
import ru.dorvaro.appforemp.utils.helper.getCompressedBitmapFromUri
import ru.dorvaro.appforemp.utils.objects.SingleLiveEvent
import ru.dorvaro.appforemp.utils.searcher.SearchPagination

/**
 * The literal type codes 1 (comment) and 2 (picture) passed to updateRequestOnServer have the same
 * values.
 */
const val TYPE_COMMENT = 1
const val TYPE_PICTURE = 2

class FeedTabViewModel(val app: Application) : BaseAndroidViewModel(app), CameraPhotoPickerV2.OnImageUriResolveListener {

    private val repository = Repository.getInstance(app)
    var externalListener: FeedTabFragment.FeedTabListener? = null
    /**
     * Starts as an empty list, so init's size check sees 0 on the first call and triggers the
     * first load.
     */
    val feedItemsLiveData = MutableLiveData<List<FeedItemV2>>(ArrayList())
    val messageErrorLiveData = MutableLiveData<String>()
    val messageObservableField = ObservableField<String>("")
    val startAddNewItemProcess = SingleLiveEvent<FeedItemV2>()
    val startAttachImageProcess = SingleLiveEvent<Boolean>()
    val startUpdateCommentSettings = SingleLiveEvent<Boolean>()

    val snackBarLiveData = SingleLiveEvent<String>()
    val attachLiveDataVisibility = MutableLiveData(true)
    val progressAttachImageLiveDataVisibility = MutableLiveData(false)
    val loadingLiveDataVisibility = MutableLiveData(true)
    val onBoardVisibility = MutableLiveData(true)
    val sendBtnLiveDataEnable = MutableLiveData(true)
    val changedFeedLiveData = SingleLiveEvent<Pair<FeedItemV2, Int>>()
    var mRequestId: Int? = null
    var mInfoId: Int? = null
    var mCurrentAccount: Account? = null


    fun init(requestId: Int?, oiId: Int?) {
        // A cached account posts its flags at once; otherwise getUserAccess fetches it and posts
        // the same flags when it arrives.
        mCurrentAccount?.apply {
            onBoardVisibility.postValue(showFeedOnboard)
            startUpdateCommentSettings.postValue(canCommentToExtSystem == 1)
        } ?: getUserAccess()

        if (requestId == null) {
            attachLiveDataVisibility.postValue(false)
            onBoardVisibility.postValue(false)
        }

        // Trace: on the first call with (5, null), 5 differs from the stored null, so the request
        // feed loads. On the first call with (null, 7) the request ids match, so the info branch
        // loads the info feed. A repeat call with the same ids, or a non-empty list, loads
        // nothing.
        if (mRequestId != requestId) {
            mRequestId = requestId
            if (feedItemsLiveData.value?.size ?: 0 == 0) {
                getRequestFeed()
            }
        } else if (mInfoId != oiId) {
            mInfoId = oiId
            if (feedItemsLiveData.value?.size ?: 0 == 0) {
                getOiFeed()
            }
        }


    }


    /**
     * Posts the current input as a comment to whichever id is set; type 1 tells
     * updateRequestOnServer to re-enable only the send button and then clear the input.
     */
    fun sendMessage() {
        if (validateInputField()) {
            mRequestId?.apply {
                Request(this).apply {
                    this.comment = messageObservableField.get()
                    updateRequestOnServer(this, 1)
                }
            }
            mInfoId?.apply {
                OperationalInfo(this).apply {
                    this.comment = messageObservableField.get()
                    updateOiOnServer(this)
                }
            }
        }
    }

    private fun getUserAccess() {
        repository.getAccount(Profile.getUserName(app))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<Account> {
                    override fun onSubscribe(d: Disposable) {
                        disposables.add(d)
                    }

                    override fun onSuccess(it: Account) {
                        mCurrentAccount = it
                        // Onboarding is shown only in request mode, even when the account flag is
                        // set; any failure hides onboarding and disables comments to the external
                        // system.
                        onBoardVisibility.postValue(it.showFeedOnboard && mRequestId != null)
                        startUpdateCommentSettings.postValue(it.canCommentToExtSystem == 1)
                    }

                    override fun onError(e: Throwable) {
                        startUpdateCommentSettings.postValue(false)
                        onBoardVisibility.postValue(false)
                    }

                })

    }

    fun attachImage() {
        startAttachImageProcess.postValue(true)
    }

    private fun validateInputField(): Boolean {
        messageObservableField.get()?.apply {
            // Empty text is rejected without a message; text longer than 500 characters, e.g. 501,
            // posts an error; 500 characters pass.
            if (isEmpty()) return false
            if (length > 500) {
                messageErrorLiveData.postValue(app.resources.getString((R.string.comment_to_long)))
                return false

            }
        }
        return true
    }

    fun getRequestFeed() {
        mRequestId?.apply {
            // Each load asks for one page of 500 entries; no further pages are requested.
            val searchPagination = SearchPagination(500)

            repository.getRequestFeed(this, searchPagination.start, searchPagination.count)
                    .subscribeOn(Schedulers.io())
                    .doAfterTerminate { loadingLiveDataVisibility.postValue(false) }
                    .doOnSubscribe {
                        loadingLiveDataVisibility.postValue(true)
                    }
                    .observeOn(AndroidSchedulers.mainThread())

                    .subscribe(object : CallbackWrapper<List<FeedItemV2>>(disposables) {
                        override fun onFinish(result: List<FeedItemV2>) {
                            feedItemsLiveData.postValue(result)
                        }

                        override fun onError(errCode: Int) {
                            snackBarLiveData.postValue(app.resources.getString(R.string.server_error))

                        }
                    })
        }
    }

    fun getOiFeed() {
        mInfoId?.apply {
            // Unlike the request feed, the spinner is switched on before the call instead of on
            // subscribe, and an error posts error_api instead of server_error.
            loadingLiveDataVisibility.postValue(true)

            val oiSearch = OiSearch(this)
            oiSearch.setSearchPagination(SearchPagination(500))

            repository.getOiFeed(oiSearch)
                    .subscribeOn(Schedulers.io())
                    .doAfterTerminate { loadingLiveDataVisibility.postValue(false) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : CallbackWrapper<List<FeedItemV2>>(disposables) {
                        override fun onFinish(t: List<FeedItemV2>) {
                            feedItemsLiveData.postValue(t)
                        }

                        override fun onError(errCode: Int) {
                            snackBarLiveData.postValue(app.resources.getString(R.string.error_api))
                        }

                    })
        }
    }

    fun updateRequestOnServer(newRequest: Request, type: Int) {
        // Send stays disabled until doAfterTerminate runs, which happens after both success and
        // error; for type 2 it also hides the upload progress and shows the attach button again.
        sendBtnLiveDataEnable.postValue(false)
        repository.updateRequest(newRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate {
                    when (type) {
                        1 -> sendBtnLiveDataEnable.postValue(true)
                        2 -> {
                            progressAttachImageLiveDataVisibility.postValue(false)
                            attachLiveDataVisibility.postValue(true)
                            sendBtnLiveDataEnable.postValue(true)
                        }
                    }

                }

                .subscribe(object : CallbackWrapper<UpdateResponse>(disposables) {
                    override fun onFinish(result: UpdateResponse) {
                        when (type) {
                            1 -> messageObservableField.set("") //убираем сообщение из UI
                            2 -> {
                                val request = Request()
                                // Type 2 reports one new upload to the outside listener; in both
                                // types the feed is then reloaded from the server.
                                request.setUploadsCount(1)
                                externalListener?.onFeedUpdate(request)
                            }
                        }
                        //обновляем ленту
                        getRequestFeed()
                    }

                    override fun onError(errCode: Int) {
                        snackBarLiveData.postValue(app.resources.getString(R.string.error_api))
                    }

                })
    }

    private fun updateOiOnServer(newOi: OperationalInfo) {
        sendBtnLiveDataEnable.postValue(false)
        repository.updateOi(newOi)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate {
                    sendBtnLiveDataEnable.postValue(true)
                }
                .subscribe(object : CallbackWrapper<UpdateResponse>(disposables) {
                    override fun onFinish(t: UpdateResponse) {
                        // The note is read from the input at the moment of success, so it holds
                        // whatever the field contains then.
                        val item = FeedItemV2().apply {
                            note = "${messageObservableField.get()}"
                            createdAt = "Только что"
                            createdBy = "Вы"
                            type = FeedItemV2.TYPE_COMMENT

                        }
                        // The reverse, add and reverse steps put the new item first: [a, b]
                        // becomes [b, a], then [b, a, c], then [c, a, b].
                        val list = feedItemsLiveData.value?.reversed()?.toMutableList() ?: mutableListOf()
                        list.add(item)
                        feedItemsLiveData.postValue(list.reversed())
                        messageObservableField.set("")

                    }

                    override fun onError(errCode: Int) {
                        snackBarLiveData.postValue(app.resources.getString(R.string.error_api))
                    }

                })
    }

    override fun onImageUriResolve(uri: Uri?) {
        uri?.apply {
            // The bitmap is compressed on the calling thread before the upload progress is shown
            // and the attach button is hidden.
            val value = app.contentResolver.getCompressedBitmapFromUri(uri)
            progressAttachImageLiveDataVisibility.postValue(true)
            attachLiveDataVisibility.postValue(false)

            disposables.add(Observable
                    .fromCallable<Unit> {
                        // Without a request id the update targets id 0.
                        val obj = Request(mRequestId ?: 0)
                        val imageName = ImageHelper.genImageName()
                        // The upload response must carry a "file" field holding the stored image
                        // URL; that URL and the generated name are then saved on the request with
                        // type 2.
                        val answer = Api.sendPhoto(imageName, value)
                        answer?.apply {
                            try {
                                obj.imageUrl = this.getString("file")
                                obj.imageName = imageName
                                updateRequestOnServer(obj, 2)


                            } catch (e: JSONException) {
                                // LiveData is only posted here because this block runs on an io
                                // thread; a JSON error restores the attach controls and shows an
                                // error.
                                snackBarLiveData.postValue(app.resources.getString(R.string.server_error))
                                progressAttachImageLiveDataVisibility.postValue(false)
                                attachLiveDataVisibility.postValue(true)
                            }

                        } ?: run {
                            // A null upload response restores the controls without showing any
                            // message.
                            progressAttachImageLiveDataVisibility.postValue(false)
                            attachLiveDataVisibility.postValue(true)
                        }


                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe())

        }


    }


    fun changeFeedVisibilityToUser(feed: FeedItemV2, adapterPosition: Int) {
        mRequestId?.let { reqId ->
            feed.id?.let { feedId ->
                val clone = feed.clone()
                clone.switchFlagWebHook()
                CommentWebHookRequest(clone.type, clone.flagWebHook).apply {
                    repository.changeFeedUserVisibility(reqId, feedId, this)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())


                            .subscribe(object : CallbackWrapper<CommentWebHookRequest>(disposables) {
                                override fun onError(errCode: Int) {
                                    snackBarLiveData.postValue(app.resources.getString(R.string.server_error))
                                    changedFeedLiveData.postValue(Pair(feed, adapterPosition))
                                }

                                override fun onFinish(result: CommentWebHookRequest) {
                                    // A null or zero affectedRows is treated as failure: an error
                                    // is shown and the original item is sent back so the row
                                    // reverts.
                                    if (result.affectedRows ?: 0 > 0)
                                        changedFeedLiveData.postValue(Pair(clone, adapterPosition))
                                    else {
                                        snackBarLiveData.postValue(app.resources.getString(R.string.server_error))
                                        changedFeedLiveData.postValue(Pair(feed, adapterPosition))
                                    }

                                }
                            })
                }
            }

        }


    }

    fun onClickCloseOnBoard() {
        // The account change is saved in the background without waiting for a result, and the
        // banner is hidden even when no account is cached.
        mCurrentAccount?.apply {
            this.showFeedOnboard = false
            repository.updateAccount(this).subscribeOn(Schedulers.io())
                    .subscribe()
        }
        onBoardVisibility.postValue(false)
    }
}
