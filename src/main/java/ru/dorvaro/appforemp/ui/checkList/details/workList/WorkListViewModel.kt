/*
 * Loads the works of one check list from Repository on an IO thread and publishes them in works.
 * It also decides, on an action button click, whether to confirm finishing or warn about undone
 * works, and finishes the check list remotely. Both load failures and finish failures become the
 * same localized message in error. initialize must run first, since every request reads checkId.
 */
package ru.dorvaro.appforemp.ui.checkList.details.workList

import android.app.Application
import androidx.lifecycle.MutableLiveData
import io.reactivex.CompletableObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlin.properties.Delegates
import ru.dorvaro.appforemp.R
import ru.dorvaro.appforemp.data.Repository
import ru.dorvaro.appforemp.data.remote.model.checkList.CLWork
import ru.dorvaro.appforemp.data.remote.util.CallbackWrapper
import ru.dorvaro.appforemp.utils.base.RefreshableViewModel
import ru.dorvaro.appforemp.utils.objects.SingleLiveEvent

class WorkListViewModel(app: Application) : RefreshableViewModel(app) {
    private val repository = Repository.getInstance(app)

    /**
     * Reading this before initialize throws IllegalStateException.
     */
    private var checkId: Int by Delegates.notNull()

    val works = MutableLiveData<List<CLWork>>()

    val error = SingleLiveEvent<String>()
    val showUndoneNotifierDialog = SingleLiveEvent<Void>()
    val showFinishConfirmationDialog = SingleLiveEvent<Void>()
    val finishCheckListSuccess = SingleLiveEvent<Void>()


    fun initialize(checkId: Int) {
        this.checkId = checkId

        refreshData(0)
    }


    override fun refreshData(loadType: Int) {
        // loadType 0 marks the silent first load; any other value shows progress. hideProgress
        // runs after success or failure either way.
        if (loadType != 0) {
            showProgress()
        }

        repository.getCheckListWorks(checkId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doAfterTerminate {
                hideProgress()
            }
            .subscribe(object : CallbackWrapper<List<CLWork>>(disposables) {
                override fun onFinish(result: List<CLWork>) {
                    works.postValue(result)
                }

                override fun onError(errCode: Int) {
                    error.postValue(getApplication<Application>().getString(R.string.error_api))
                }
            })
    }

    override fun onActionBtnClick() {
        // Counts works with status 0 as undone, for example statuses [1, 0, 1] give 1 and the
        // warning dialog, while [1, 1] or an empty list give 0 and the confirmation. Before any
        // load the count is null, which is not 0, so the warning is shown.
        val countUndoneWorks = works.value?.count { it.status == 0 }
        if (countUndoneWorks == 0) {
            showFinishConfirmationDialog.call()
        } else {
            showUndoneNotifierDialog.call()
        }
    }


    fun finishCheckList() {
        repository.finishCheckList(checkId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                showProgress()
            }
            .doAfterTerminate {
                hideProgress()
            }
            .subscribe(object : CompletableObserver {
                override fun onSubscribe(d: Disposable) {
                    // Keeps this subscription in disposables alongside the load subscriptions.
                    disposables.add(d)
                }

                override fun onComplete() {
                    finishCheckListSuccess.call()
                }

                override fun onError(e: Throwable) {
                    error.postValue(getApplication<Application>().getString(R.string.error_api))
                }

            })
    }
}
