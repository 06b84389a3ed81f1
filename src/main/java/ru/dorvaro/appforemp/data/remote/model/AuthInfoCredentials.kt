/*
 * Login body that Gson serializes under the JSON keys login and password.
 */
package ru.dorvaro.appforemp.data.remote.model

import com.google.gson.annotations.SerializedName

class AuthInfoCredentials(
    @SerializedName("login")
    val login: String,
    @SerializedName("password")
    val password: String
)
