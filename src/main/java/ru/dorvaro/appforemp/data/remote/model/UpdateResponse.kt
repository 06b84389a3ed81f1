/*
 * Update reply parsed from affected_rows and info_id, either of which may be missing.
 */
package ru.dorvaro.appforemp.data.remote.model

import com.google.gson.annotations.SerializedName

class UpdateResponse(
    @SerializedName("affected_rows")
    val affectedRows: Int?,
    @SerializedName("info_id")
    val infoId: Int?
) {

    /**
     * Succeeds only with a positive row count: null gives false, 0 gives false, 2 gives true.
     */
    fun isSuccessful(): Boolean {
        return affectedRows != null && affectedRows > 0
    }

}
