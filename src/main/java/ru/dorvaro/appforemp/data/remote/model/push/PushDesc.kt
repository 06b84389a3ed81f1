/*
 * Describes one push notification record that Gson maps from JSON and that Android components pass
 * as a Parcel. The Parcel constructor reads fields in exactly the order writeToParcel writes them:
 * long, int, string, int, string, string, int, string. The companion holds the codes for the
 * status field.
 */
package ru.dorvaro.appforemp.data.remote.model.push

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class PushDesc
        (@SerializedName("rn")
                          val rn: Long,

         @SerializedName("push_id")
                          val pushId: Int,
         @SerializedName("message")
                          val message: String,
         @SerializedName("object_id")
                          val objectId: Int,
         @SerializedName("object_type")
                          val objectType: String?,
         @SerializedName("type_description")
                          val typeDescription: String,
         @SerializedName("status")
                          val status: Int,
         @SerializedName("created_at")
                          val createdAt: String


) : Parcelable {

    // Null strings read back as empty text, so a null objectType becomes empty after a round trip.
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readInt(),
        parcel.readString()?:"",
        parcel.readInt(),
        parcel.readString()?:"",
        parcel.readString()?:"",
        parcel.readInt(),
        parcel.readString()?:""
    ) {
    }

    // A null parcel turns every write into a no-op.
    override fun writeToParcel(parcel: Parcel?, flags: Int) {
        parcel?.writeLong(rn)
        parcel?.writeInt(pushId)
        parcel?.writeString(message)
        parcel?.writeInt(objectId)
        parcel?.writeString(objectType)
        parcel?.writeString(typeDescription)
        parcel?.writeInt(status)
        parcel?.writeString(createdAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PushDesc> {
        override fun createFromParcel(parcel: Parcel): PushDesc {
            return PushDesc(parcel)
        }

        override fun newArray(size: Int): Array<PushDesc?> {
            return arrayOfNulls(size)
        }

        /**
         * Values of status: not sent, sent, read.
         */
        const val STATUS_NOT_SENT: Int = 0
        const val STATUS_SENT: Int = 1
        const val STATUS_READ: Int = 2
    }


}
