/*
 * Request body with a single integer sent under the JSON key refuse_id.
 */
package ru.dorvaro.appforemp.data.remote.model

import com.google.gson.annotations.SerializedName

class RefuseRequest(
    @SerializedName("refuse_id")
    val refuseId: Int
)
