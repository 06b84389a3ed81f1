/*
 * Loads a paged list of operational info records from the repository, exposes it as LiveData and
 * sends one-shot UI signals through single-use events. setSearchBehavior swaps in a new search
 * model with a fresh pagination object and reloads from the start. refreshData updates the
 * pagination state, fetches on the io scheduler and, on the main thread, either replaces the list
 * or appends a page to it. Edits are merged into existing items in place, and the adapter position
 * to redraw is signalled. The search model holds the pagination object, so replacing either one
 * needs them linked again.
 */
package ru.dorvaro.appforemp.ui.oi.oi_list

import android.app.Application
import android.os.Parcelable
import android.util.Log
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import ru.dorvaro.appforemp.R
import ru.dorvaro.appforemp.data.Repository
import ru.dorvaro.appforemp.data.remote.model.UpdateResponse
import ru.dorvaro.appforemp.data.remote.model.oi.OiSearch
import ru.dorvaro.appforemp.data.remote.model.oi.OperationalInfo
import ru.dorvaro.appforemp.data.remote.util.CallbackWrapper
import ru.dorvaro.appforemp.utils.base.RefreshableViewModel
import ru.dorvaro.appforemp.utils.objects.Event
import ru.dorvaro.appforemp.utils.objects.SingleLiveEvent
import ru.dorvaro.appforemp.utils.searcher.SearchPagination

class OiListViewModel(val app: Application) : RefreshableViewModel(app),

        View.OnClickListener {
    /**
     * Single repository instance, obtained with the application context.
     */
    private val repository: Repository = Repository.getInstance(getApplication())

    // state of list
    var recyclerState: Parcelable? = null

    /**
     * Tracks the load state of pages; it is attached to oiSearch in init and again whenever the
     * search model is replaced.
     */
    var mSearchPagination: SearchPagination = SearchPagination()

    var oiSearch: OiSearch = OiSearch()

    var swipeStatus = SingleLiveEvent<Boolean>()
    var startUpdateAdapterPositionProcess = SingleLiveEvent<Int>()
    var startSetEmptyAdapterDataProcess = SingleLiveEvent<Boolean>()

    var onClickOi = SingleLiveEvent<View>()
    val onFabClick = SingleLiveEvent<Any>()

    /**
     * Starts as an empty ArrayList, so appending the first page has a base list, and the cast in
     * updateOiOnServer finds a mutable list.
     */
    private val fullMOiList: MutableLiveData<List<OperationalInfo>?> = MutableLiveData(ArrayList())
    val fullOiList: LiveData<List<OperationalInfo>?> = fullMOiList

    val error = MutableLiveData<Event<String>>()

    init {
        this.oiSearch.setSearchPagination(mSearchPagination)
    }

    /**
     * A null model is ignored and nothing reloads.
     */
    fun setSearchBehavior(searchModel: OiSearch?) {
        if (searchModel != null) {
            oiSearch = searchModel
            mSearchPagination = SearchPagination()
            oiSearch.setSearchPagination(mSearchPagination)
            // load from the beginning
            refreshData(0)
        }
    }

    /**
     * loadType 0 shows the progress bar and clears the adapter; 2 appends the next page; any other
     * non-zero value shows the swipe indicator and replaces the list.
     */
    override fun refreshData(loadType: Int) {
        mSearchPagination.startLoad(loadType)
        // Tells the search model about the pagination change before the request is built from it.
        this.oiSearch.notifySearchPaginationChanged()

        if (loadType != 0)
            isRefreshing.set(true)
        else {
            progressBarVisibility.postValue(true)
            // to clear list of recyclerview
            startSetEmptyAdapterDataProcess.postValue(true)
        }

        repository.getOiList(this.oiSearch)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : CallbackWrapper<List<OperationalInfo>?>(disposables) {

                    override fun onFinish(result: List<OperationalInfo>?) {
                        isRefreshing.set(false)

                        result?.let { newList ->
                            var tmpList: List<OperationalInfo>? = newList

                            // continue loading: append the new page to the current list
                            if (loadType == 2) {
                                // An empty page keeps the current list; for example, 20 items plus
                                // a page of 5 becomes 25.
                                tmpList = if (newList.isEmpty())
                                    fullOiList.value
                                else fullOiList.value?.plus(newList)
                            }

                            fullMOiList.postValue(tmpList)

                            // A page shorter than DEFAULT_COUNT marks the last page, so later
                            // appends can stop.
                            if (newList.size < SearchPagination.DEFAULT_COUNT)
                                mSearchPagination.stopLoad(SearchPagination.STOP_LAST_PAGE)
                            else
                                mSearchPagination.stopLoad(SearchPagination.STOP_LOADED)
                        }

                        // Runs even when the result is null, so the swipe and progress indicators
                        // are always reset on success.
                        swipeStatus.postValue(true)
                        progressBarVisibility.postValue(false)
                    }

                    override fun onError(e: Int) {
                        isRefreshing.set(false)
                        progressBarVisibility.postValue(false)
                        error.postValue(Event(app.getString(R.string.error_api)))
                        // Marks the load as failed and notifies the search model so the next
                        // request sees that state.
                        mSearchPagination.stopLoad(SearchPagination.STOP_FAILED)
                        oiSearch.notifySearchPaginationChanged()
                    }

                })
    }

    /**
     * mergeWith changes the item inside the current list without posting a new list, so only the
     * position event tells the UI to redraw; an out-of-range pos is logged and nothing is posted.
     */
    fun updateAdapterItem(changedOi: OperationalInfo?, pos: Int) {
        // try to catch exception to prevent of error
        try {
            fullMOiList.value?.get(pos)?.mergeWith(changedOi)
            startUpdateAdapterPositionProcess.postValue(pos)
        } catch (e: Exception) {
            Log.v("ds24_", "index of ArrayList is not exists")
        }
    }

    fun updateOiOnServer(newOi: OperationalInfo, adapterPos: Int) {
        progressBarVisibility.postValue(true)

        repository.updateOi(newOi)
                .subscribeOn(Schedulers.io())
                .doAfterTerminate { progressBarVisibility.postValue(false) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : CallbackWrapper<UpdateResponse>(disposables) {

                    override fun onFinish(result: UpdateResponse) {
                        startUpdateAdapterPositionProcess.postValue(adapterPos)

                        // Merges into the same list object and posts it again, which relies on the
                        // stored list being mutable.
                        @Suppress("UNCHECKED_CAST")
                        val auxList =
                                fullMOiList.value as MutableList<OperationalInfo>

                        auxList[adapterPos].mergeWith(newOi)
                        fullMOiList.postValue(auxList)

                        Log.d("@@@", adapterPos.toString())
                    }

                    override fun onError(e: Int) {
                        error.postValue(Event(app.getString(R.string.error_api)))
                    }

                })
    }

    override fun onFabClick() {
        onFabClick.call()
    }

    override fun onClick(v: View?) {
        onClickOi.postValue(v)
    }
}
