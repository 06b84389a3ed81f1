package ru.dorvaro.appforemp.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Body of the registration-by-phone request.
 */
class AuthInfoPhone(
    @SerializedName("phone")
    val phone: String
)
