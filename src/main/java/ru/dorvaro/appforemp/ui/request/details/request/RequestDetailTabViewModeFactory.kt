/*
 * Builds RequestDetailTabViewModel instances for a ViewModelProvider. It passes the request id,
 * action string, navigation controller and optional listener held by this factory into that view
 * model's constructor.
 */
package ru.dorvaro.appforemp.ui.request.details.request

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController

class RequestDetailTabViewModeFactory(private val application: Application, val mRequestId: Int, val requestAction: String, private val navController: NavController, val externalListener: RequestDetailTabFragment.RequestDetailListener?) : ViewModelProvider.Factory {
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(RequestDetailTabViewModel::class.java)) {
            return RequestDetailTabViewModel(application, mRequestId, requestAction, navController,  externalListener) as T
        }
        // Any other requested class is rejected.
        throw IllegalArgumentException("ViewModel not found")
    }
}
