/*
 * Gson-parsed reply to login or registration, where server, login and secret may be absent.
 */
package ru.dorvaro.appforemp.data.remote.model

import com.google.gson.annotations.SerializedName

class AuthInfoResponse (
    @SerializedName("ok")
    val ok: Boolean,
    @SerializedName("server")
    val server: String?,
    @SerializedName("login")
    val login: String?,
    @SerializedName("hash")
    val hash: String,
    @SerializedName("secret")
    val secret: String?
)
