/*
 * Builds FinishWorkViewModel with the request, NavController and emergency flag its constructor
 * needs, which the default factory cannot supply.
 */
package ru.dorvaro.appforemp.ui.request.finish

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController

import ru.dorvaro.appforemp.data.remote.model.request.Request

@Suppress("UNCHECKED_CAST")
class FinishWorkViewModelFactory(
    private val application: Application,
    private val mRequest: Request,
    private val navController: NavController,
    private val isEmergency: Boolean
) : ViewModelProvider.Factory {
    /**
     * The cast to T holds because the check passes only for FinishWorkViewModel or its supertypes;
     * any other class throws IllegalArgumentException.
     */
    override fun <T : ViewModel?> create(modelClass: Class<T>): T =
        if (modelClass.isAssignableFrom(FinishWorkViewModel::class.java))
            FinishWorkViewModel(
                application,
                mRequest,
                navController,
                isEmergency
            ) as T
        else throw IllegalArgumentException("ViewModel not found")
}
