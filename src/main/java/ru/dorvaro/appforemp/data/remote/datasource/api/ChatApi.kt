/*
 * Retrofit endpoint that fetches one chat dialog by id; the returned Call sends nothing until it
 * is executed or enqueued.
 */
package ru.dorvaro.appforemp.data.remote.datasource.api

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import ru.dorvaro.appforemp.data.remote.model.ChatDialogResponse

interface ChatApi {

    @GET("chat/dialog/{dialog_id}")
    fun getChatListByChatId(@Path("dialog_id") dialogId: Int): Call<ChatDialogResponse>

}
