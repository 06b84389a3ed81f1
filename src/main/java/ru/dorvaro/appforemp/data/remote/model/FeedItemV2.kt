/*
 * Gson-mapped feed entry whose type holds one of the TYPE_ constants. Identity rests on id alone:
 * equals and hashCode compare only id, so two items with the same id, or two both lacking one,
 * count as equal. newComment builds a local entry, switchFlagWebHook toggles its flag, and clone
 * copies it through a JSON round trip.
 */
package ru.dorvaro.appforemp.data.remote.model

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.util.Objects

class FeedItemV2 {

    @SerializedName("created_at")
    var createdAt: String? = null

    @SerializedName("created_by")
    var createdBy: String? = null

    @SerializedName("creator_type")
    var creatorType: Int? = null

    @SerializedName("flag_webhook")
    var flagWebHook: String? = null

    var id: Int? = null
    var note: String? = null
    var type: Int? = null

    /**
     * Swaps the flag between STRING_YES_RUSS and STRING_NO_RUSS, ignoring case; a null or any
     * other value is left unchanged.
     */
    fun switchFlagWebHook() {
        flagWebHook?.let {
            if (it.equals(STRING_YES_RUSS, true)) flagWebHook = STRING_NO_RUSS
            else if (flagWebHook.equals(STRING_NO_RUSS, true)) flagWebHook = STRING_YES_RUSS
        }
    }

    override fun equals(other: Any?): Boolean {
        return (this === other) || (other != null && javaClass == other.javaClass && id == (other as FeedItemV2).id)
    }

    override fun hashCode(): Int {
        return Objects.hash(id)
    }

    /**
     * Serializes to JSON and parses back, so the result is a new instance that keeps the same id
     * and therefore equals this one.
     */
    fun clone(): FeedItemV2 {
        val gson = Gson()
        return gson.fromJson(gson.toJson(this, FeedItemV2::class.java), FeedItemV2::class.java)
    }

    companion object {
        const val TYPE_COMMENT = 0
        const val TYPE_ACTIVITY = 1
        const val TYPE_URL = 2
        const val TYPE_IMG = 3
        const val TYPE_AUDIO = 4
        const val TYPE_CHAT = 5

        const val CREATOR_TYPE_CNT = 0
        const val CREATOR_TYPE_OWNER = 1

        const val STRING_YES_RUSS = "Д"
        const val STRING_NO_RUSS = "Н"

        /**
         * The id stays null, so the new item equals any other item without an id.
         */
        fun newComment(type: Int, note: String): FeedItemV2 {
            return FeedItemV2().apply {
                this.type = type
                this.note = note
                createdAt = "Только что"
                createdBy = "Вы"
                flagWebHook = STRING_NO_RUSS
                creatorType = CREATOR_TYPE_CNT
            }
        }
    }

}
