/*
 * Loads notifications in pages of REQUEST_PUSH_COUNT from the repository on an IO thread, handles
 * the results on the main thread and keeps every loaded item in pushList. mSearchPagination gates
 * requests and supplies start and count, and after each response it is stopped as loaded, last
 * page or failed. Each result is posted on newPushItems, as null for a full replace or as the new
 * page for an append.
 */
package ru.dorvaro.appforemp.ui.notifications

import android.app.Application
import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.dorvaro.appforemp.R
import ru.dorvaro.appforemp.data.Repository
import ru.dorvaro.appforemp.data.remote.model.push.PushDesc
import ru.dorvaro.appforemp.data.remote.util.CallbackWrapper
import ru.dorvaro.appforemp.utils.base.RefreshableViewModel
import ru.dorvaro.appforemp.utils.objects.SingleLiveEvent
import ru.dorvaro.appforemp.utils.searcher.SearchPagination

class NotificationViewModel(application: Application) : RefreshableViewModel(application) {
    val repository: Repository = Repository.getInstance(application)

    var mSearchPagination: SearchPagination = SearchPagination(REQUEST_PUSH_COUNT)

    val pushList = ArrayList<PushDesc>()
    val newPushItems = MutableLiveData<List<PushDesc>>()

    val error = SingleLiveEvent<String>()

    init {
        refreshData(0)
    }

    override fun refreshData(@SearchPagination.LoadType loadType: Int) {
        // Load type 1 is the only one that runs when pagination is unavailable. Type 0 comes from
        // init and type 2 from the fragment's scroll listener.
        if (!mSearchPagination.isAvailable && loadType != 1) {
            return
        }

        mSearchPagination.startLoad(loadType)

        if(loadType != 0) {
            showProgress()
        } else {
            progressBarVisibility.postValue(true)
        }

        repository.getPushList(mSearchPagination.start, mSearchPagination.count)
            .doAfterTerminate { hideProgress() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : CallbackWrapper<List<PushDesc>>(disposables) {
                override fun onFinish(t: List<PushDesc>?) {
                    // A null body leaves both pushList and mSearchPagination untouched.
                    if (t != null) {
                        val items: MutableList<PushDesc>
                        if (loadType != 2) {
                            pushList.clear()
                            pushList.addAll(t)
                            newPushItems.postValue(null)
                        } else {
                            items = t.toMutableList()
                            pushList.addAll(items)
                            newPushItems.postValue(items)
                        }

                        // A short page ends paging: a page of 30 items stops with STOP_LOADED, and
                        // a page of 12 stops with STOP_LAST_PAGE.
                        if (t.size < REQUEST_PUSH_COUNT) {
                            mSearchPagination.stopLoad(SearchPagination.STOP_LAST_PAGE)
                        } else {
                            mSearchPagination.stopLoad(SearchPagination.STOP_LOADED)
                        }
                    }
                }

                override fun onError(errCode: Int) {
                    error.postValue(getApplication<Application>().getString(R.string.error_api))
                    mSearchPagination.stopLoad(SearchPagination.STOP_FAILED)
                }
            })
    }

    fun updateItem(item: PushDesc) {
        // Replaces the first item with the same pushId and returns from updateItem. With no match
        // nothing changes. newPushItems isn't posted, so the adapter only sees the change on its
        // next setItems.
        pushList.forEachIndexed { index, pushDesc ->
            if (pushDesc.pushId == item.pushId) {
                pushList[index] = item
                return
            }
        }
    }

    companion object {
        const val REQUEST_PUSH_COUNT = 30
    }
}
