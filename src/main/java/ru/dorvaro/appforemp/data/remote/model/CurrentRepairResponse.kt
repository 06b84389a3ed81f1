/*
 * Response holding the request count read from the JSON key request_count.
 */
package ru.dorvaro.appforemp.data.remote.model

import com.google.gson.annotations.SerializedName

class CurrentRepairResponse(
    @SerializedName("request_count")
    val requestCount: Int
)
