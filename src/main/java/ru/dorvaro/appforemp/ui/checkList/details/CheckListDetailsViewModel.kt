/*
 * Fetches a check list's details together with its addresses and starts work on it, exposing the
 * results to the fragment through LiveData. loadData runs both requests in parallel on the IO
 * scheduler. It combines them into Data, joins the addresses into one text, and posts a pair of
 * details and text. startCheckListWork runs a completable and fires a one-shot event on success.
 * Both calls toggle progressBarVisibility around the request and turn any failure into the same
 * error message.
 */
package ru.dorvaro.appforemp.ui.checkList.details

import android.app.Application

import androidx.lifecycle.MutableLiveData

import io.reactivex.CompletableObserver
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

import ru.dorvaro.appforemp.R
import ru.dorvaro.appforemp.data.Repository
import ru.dorvaro.appforemp.data.remote.model.checkList.CLAddress
import ru.dorvaro.appforemp.data.remote.model.checkList.CheckListDetails
import ru.dorvaro.appforemp.data.remote.util.CallbackWrapper
import ru.dorvaro.appforemp.utils.base.BaseAndroidViewModel
import ru.dorvaro.appforemp.utils.objects.SingleLiveEvent

class CheckListDetailsViewModel(app: Application) : BaseAndroidViewModel(app) {
    private val repository = Repository.getInstance(app)
    val progressBarVisibility = MutableLiveData<Boolean>()
    val error = SingleLiveEvent<String>()

    /**
     * Holds the last loaded pair so that the fragment can tell whether a load is still needed.
     */
    val checkListDetails = MutableLiveData<Pair<CheckListDetails, String>>()
    /**
     * A payload-free one-shot event. Its observer reacts only to the fact that the work start
     * succeeded.
     */
    val checkListWorkStarted = SingleLiveEvent<Void>()

    fun loadData(checkId: Int) {
        // zip emits only after both requests succeed. A failure of either one ends the whole chain
        // in the wrapper's onError.
        Single.zip(
            repository.getCheckListDetails(checkId),
            repository.getCheckListAddresses(checkId),
            BiFunction<CheckListDetails, List<CLAddress>, Data> { details, addressList ->
                return@BiFunction Data(details, addressList)
            }
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { progressBarVisibility.postValue(true) }
            .doAfterTerminate { progressBarVisibility.postValue(false) }
            .subscribe(object : CallbackWrapper<Data>(disposables) {
                override fun onFinish(result: Data) {
                    val addressList = result.addressList
                    val stringBuilder = StringBuilder()
                    // Each house_text is followed by a newline, so addresses "A" and "B" give
                    // "A\nB\n". An empty list gives an empty string.
                    addressList.forEach {
                        stringBuilder.append(it.house_text).append("\n")
                    }

                    checkListDetails.postValue(result.details to stringBuilder.toString())
                }

                override fun onError(errCode: Int) {
                    error.postValue(getApplication<Application>().getString(R.string.error_api))
                }
            })
    }

    fun startCheckListWork(checkId: Int) {
        repository.startCheckListWork(checkId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { progressBarVisibility.postValue(true) }
            .doAfterTerminate { progressBarVisibility.postValue(false) }
            .subscribe(object : CompletableObserver {
                override fun onComplete() {
                    checkListWorkStarted.call()
                }

                override fun onSubscribe(d: Disposable) {
                    // Added to the shared disposables so that this request can be disposed along
                    // with the other subscriptions.
                    disposables.add(d)
                }

                override fun onError(e: Throwable) {
                    error.postValue(getApplication<Application>().getString(R.string.error_api))
                }
            })
    }


    /**
     * Carries both zip results through the BiFunction into onFinish.
     */
    class Data(val details: CheckListDetails,
               val addressList: List<CLAddress>)
}
