/*
 * Builds MoreWorkViewModel with the application, the request and the image URIs, constructor
 * arguments the default factory cannot pass.
 */
package ru.dorvaro.appforemp.ui.request.emergencySpecific

import android.app.Application
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.dorvaro.appforemp.data.remote.model.request.Request

class MoreWorkVMFactory(
    private val application: Application,
    private val request: Request,
    private val imgUriArray: Array<Uri>
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // Throws unless the requested class is MoreWorkViewModel or one of its supertypes.
        if (!modelClass.isAssignableFrom(MoreWorkViewModel::class.java)) {
            throw IllegalArgumentException("ViewModel not found")
        }
        return MoreWorkViewModel(application, request, imgUriArray) as T
    }
}
