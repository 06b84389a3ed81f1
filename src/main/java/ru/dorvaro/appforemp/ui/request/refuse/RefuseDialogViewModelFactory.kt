/*
 * Builds a RefuseDialogViewModel bound to the given request. create throws
 * IllegalArgumentException for any class that RefuseDialogViewModel cannot be assigned to, so
 * asking for ViewModel itself still works.
 */
package ru.dorvaro.appforemp.ui.request.refuse

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.dorvaro.appforemp.data.remote.model.request.Request

class RefuseDialogViewModelFactory(val app: Application, private val request: Request) : ViewModelProvider.Factory {
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(RefuseDialogViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return RefuseDialogViewModel(app, request) as T
        }
        throw IllegalArgumentException("ViewModel not found")
    }
}
