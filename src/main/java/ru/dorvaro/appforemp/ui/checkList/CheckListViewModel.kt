package ru.dorvaro.appforemp.ui.checkList

import android.app.Application
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import ru.dorvaro.appforemp.R
import ru.dorvaro.appforemp.data.Repository
import ru.dorvaro.appforemp.data.remote.model.checkList.CheckList
import ru.dorvaro.appforemp.data.remote.model.checkList.CheckListSearch
import ru.dorvaro.appforemp.data.remote.util.CallbackWrapper
import ru.dorvaro.appforemp.utils.base.RefreshableViewModel
import ru.dorvaro.appforemp.utils.helper.SharedPreferencesHelper
import ru.dorvaro.appforemp.utils.objects.SingleLiveEvent
import ru.dorvaro.appforemp.utils.searcher.SearchPagination

class CheckListViewModel(app: Application) : RefreshableViewModel(app) {

    private val repository: Repository = Repository.getInstance(app)

    val error: SingleLiveEvent<String> = SingleLiveEvent()
    val checkList: MutableList<CheckList> = ArrayList()
    val newCheckListItems = SingleLiveEvent<List<CheckList>?>()

    var mSearchPagination = SearchPagination()
    var mSearch = CheckListSearch().apply {
        setSearchPagination(mSearchPagination)
    }

    var checkListDisposable: Disposable? = null
    var scrollPosition: Int? = null

    val notificationsCount: Int
        get() = SharedPreferencesHelper.getUnreadPushCount(getApplication<Application>())

    override fun refreshData(loadType: Int) {
        if (!mSearchPagination.isAvailable && loadType != 1) {
            return
        }
        checkListDisposable?.run {
            dispose()
            hideProgress()
        }
        mSearchPagination.startLoad(loadType)
        mSearch.notifySearchPaginationChanged()

        if (loadType != 0) {
            showProgress()
        } else {
            progressBarVisibility.postValue(true)
        }

        if (loadType == 1) {
            scrollPosition = 0
        }
        repository.getCheckLists(mSearch)
            .doAfterTerminate { hideProgress() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : CallbackWrapper<List<CheckList>>(disposables) {
                override fun onFinish(response: List<CheckList>?) {
                    response?.run {
                        if (loadType != 2) {
                            checkList.clear()
                            checkList.addAll(this)
                            newCheckListItems.postValue(null)
                        } else {
                            checkList.addAll(this)
                            newCheckListItems.postValue(this)
                        }
                        // A page shorter than 50 items means there is nothing more to load
                        if (size < SearchPagination.DEFAULT_COUNT) {
                            mSearchPagination.stopLoad(SearchPagination.STOP_LAST_PAGE)
                            if (loadType != 2 && isEmpty()) {
                                error.postValue(getApplication<Application>().getString(R.string.requests_empty_list))
                            }
                        } else {
                            mSearchPagination.stopLoad(SearchPagination.STOP_LOADED)
                        }
                    }
                }

                override fun onError(errCode: Int) {
                    error.postValue(getApplication<Application>().getString(R.string.error_api))
                    mSearchPagination.stopLoad(SearchPagination.STOP_FAILED)
                    mSearch.notifySearchPaginationChanged()
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    checkListDisposable = d
                }

            })
    }
}
