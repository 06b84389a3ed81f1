/*
 * Loads one list of filter entities, chosen by selectorType, and exposes it to the fragment.
 * initialize copies the navigation args into the properties and starts the first load. refreshData
 * maps the type to a repository request, and getList runs that request off the main thread,
 * posting results to data or a localized message to error. Progress is hidden after every request
 * ends. startPassProcess is fired by the pass button as a one-shot event.
 */
package ru.dorvaro.appforemp.ui.selector

import android.app.Application
import android.util.Log

import androidx.lifecycle.MutableLiveData

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlin.properties.Delegates

import ru.dorvaro.appforemp.R
import ru.dorvaro.appforemp.data.Repository
import ru.dorvaro.appforemp.data.remote.model.ref.FilterEntity
import ru.dorvaro.appforemp.data.remote.util.CallbackWrapper
import ru.dorvaro.appforemp.utils.base.RefreshableViewModel
import ru.dorvaro.appforemp.utils.objects.SingleLiveEvent

class SelectorViewModel(app: Application) : RefreshableViewModel(app) {

    // args
    var selectorType: SelectorType by Delegates.notNull()
    var cntId: Int? = null
    /**
     * Delegates.notNull properties throw IllegalStateException if they are read before initialize
     * sets them, so refreshData must not run before initialize.
     */
    var houseId: Int by Delegates.notNull()
    var selection: Int by Delegates.notNull()

    // repository
    private val repository = Repository.getInstance(getApplication())

    // data
    val data = MutableLiveData<List<FilterEntity>>()

    // events
    val startPassProcess = SingleLiveEvent<Any>()
    val startClearItemsProcess = SingleLiveEvent<Any>()
    val error = SingleLiveEvent<String>()

    fun initialize(args: SelectorFragmentArgs) {
        selectorType = args.selectorType
        // -1 means no contractor id was passed
        if (args.cntId != -1) {
            cntId = args.cntId
        }
        houseId = args.houseId
        selection = args.selection
        // loadType 0 marks this first load, so no progress indicator is shown for it.
        refreshData(0)
    }

    override fun refreshData(loadType: Int) {
        Log.d("log_tag", "on refreshData(loadType == $loadType), progressBarVisibility == ${progressBarVisibility.value}")
        if (loadType != 0) showProgress()
        when (selectorType) {
            SelectorType.TYPE_EMP_TO_PASS -> getList(repository.getEmpList(null))
            // Only the address request uses cntId, which stays null when the args carried -1.
            SelectorType.TYPE_ADDRESS_SELECTION ->  getList(repository.getAddressList(cntId))
            SelectorType.TYPE_FLAT_SELECTION -> getList(repository.getFlatList(houseId, null, null))
            SelectorType.TYPE_ESS_SELECTION -> getList(repository.getEssListSearchNew(houseId, null))
            else -> {}
        }
    }

    /**
     * doAfterTerminate hides progress after either success or error. onError ignores errCode and
     * always posts the same error_api string.
     */
    private fun <T: FilterEntity> getList(request: Single<List<T>>) {
        request.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doAfterTerminate { hideProgress() }
            .subscribe(object : CallbackWrapper<List<T>>(disposables) {
                override fun onFinish(result: List<T>) {
                    data.postValue(result)
                }

                override fun onError(errCode: Int) {
                    error.postValue(getApplication<Application>().getString(R.string.error_api))
                }
            })
    }

    fun onPassBtnClick() {
        startPassProcess.call()
    }

}
