/*
 * Loads the messages of one chat, chosen by dialogId, from the server at baseUrl with an
 * asynchronous Retrofit call and publishes the outcome through LiveData for a view to observe.
 * getChatDialog calls setOpposite on progress once before the request and once when it ends,
 * whether it succeeds or fails. A successful response with a body goes to msgList. An error status
 * or a missing body goes to onErrorLoad. A failed request goes to snackBarMsg.
 */
package ru.dorvaro.appforemp.ui.request.details.feed.chat_dialog

import android.app.Application
import androidx.lifecycle.MutableLiveData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ru.dorvaro.appforemp.R
import ru.dorvaro.appforemp.data.remote.ApiHolder
import ru.dorvaro.appforemp.data.remote.chat.Msg
import ru.dorvaro.appforemp.data.remote.model.ChatDialogResponse
import ru.dorvaro.appforemp.utils.base.BaseAndroidViewModel
import ru.dorvaro.appforemp.utils.extensions.setOpposite
import ru.dorvaro.appforemp.utils.objects.SingleLiveEvent

class ChatDialogViewModel (
    val app: Application,
    private val dialogId: Int,
    private val baseUrl: String
) : BaseAndroidViewModel(app) {
    val msgList = MutableLiveData<List<Msg?>?>()
    val snackBarMsg = SingleLiveEvent<String>()

    /**
     * Gets the error text when the server answers with an error status or an empty body, which is
     * different from snackBarMsg, used when the request itself fails.
     */
    val onErrorLoad = SingleLiveEvent<String>()
    val progress = MutableLiveData(false)

    fun getChatDialog(){
        progress.setOpposite()
        val dialogCall = ApiHolder.getChatApi(baseUrl)
            .getChatListByChatId(dialogId)
        dialogCall.enqueue(object :
            Callback<ChatDialogResponse?> {
            override fun onResponse(call: Call<ChatDialogResponse?>, response: Response<ChatDialogResponse?>) {
                //Ответ получен, связь с сервером есть, убираем прогресс
                //В зависимости от успеха операции:
                progress.setOpposite()
                if (response.isSuccessful) { //запрос выполнен успешно!
                    val msgResponse = response.body()
                    if (msgResponse != null){
                        msgList.postValue(msgResponse.messages)
                    } else onErrorLoad.postValue(app.resources.getString(R.string.error_operation))
                } else { //запрос завершился с ошибкой!
                    //вывод ошибки
                    onErrorLoad.postValue(app.resources.getString(R.string.error_operation))
                }
            }

            // A failed request posts only to snackBarMsg, never to onErrorLoad, so an observer
            // that closes on onErrorLoad stays open in this case.
            override fun onFailure(call: Call<ChatDialogResponse?>, t: Throwable) {
                //убираем прогресс и пишем ошибку
                progress.setOpposite()
                snackBarMsg.postValue(app.resources.getString(R.string.error_api))
            }
        })
    }
}
