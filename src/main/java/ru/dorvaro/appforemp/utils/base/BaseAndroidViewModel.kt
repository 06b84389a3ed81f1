/*
 * Gives view models a shared CompositeDisposable. onCleared clears it, so Rx subscriptions that
 * subclasses add end with the view model.
 */
package ru.dorvaro.appforemp.utils.base

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import io.reactivex.disposables.CompositeDisposable

open class BaseAndroidViewModel(application: Application) : AndroidViewModel(application) {

    val disposables = CompositeDisposable()

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

}
