/*
 * Webhook body with the JSON keys mtype, webhook_flag and affected_rows; every field defaults to
 * null.
 */
package ru.dorvaro.appforemp.data.remote.model

import com.google.gson.annotations.SerializedName

class CommentWebHookRequest(
    @SerializedName("mtype")
    var mType: Int? = null,
    @SerializedName("webhook_flag")
    var webhookFlag: String? = null,
    @SerializedName("affected_rows")
    val affectedRows: Int? = null
)
