/*
 * Builds ChatDialogViewModel with the application, chat id and base URL it needs, which a
 * no-argument ViewModel constructor cannot receive.
 */
package ru.dorvaro.appforemp.ui.request.details.feed.chat_dialog

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

// Фабрика, передающая параметры в ViewModel
class ChatDialogViewModelFactory(
    val app: Application,
    private val dialogId: Int,
    private val baseUrl: String) : ViewModelProvider.Factory {
 
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // Any other requested class is rejected with IllegalArgumentException.
        if (!modelClass.isAssignableFrom(ChatDialogViewModel::class.java)) {
            throw IllegalArgumentException("ViewModel not found")
        }
        return ChatDialogViewModel(app,dialogId, baseUrl) as T
    }
}
