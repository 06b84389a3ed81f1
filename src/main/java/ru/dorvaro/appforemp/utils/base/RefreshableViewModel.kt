/*
 * showProgress sets only isRefreshing. hideProgress clears it and posts false to
 * progressBarVisibility, which starts true, so that indicator stays visible until the first
 * hideProgress call.
 */
package ru.dorvaro.appforemp.utils.base

import android.app.Application

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData

abstract class RefreshableViewModel(application: Application) : BaseAndroidViewModel(application) {

    val isRefreshing = ObservableBoolean(false)
    val progressBarVisibility = MutableLiveData(true)

    open fun showProgress() {
        isRefreshing.set(true)
    }

    open fun hideProgress() {
        progressBarVisibility.postValue(false)
        isRefreshing.set(false)
    }

    abstract fun refreshData(loadType: Int)

    open fun onActionBtnClick() {}
    open fun onFabClick() {}

}
