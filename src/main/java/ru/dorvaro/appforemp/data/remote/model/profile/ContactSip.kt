/*
 * Carries a queue number and name that Gson maps from JSON, plus a flag with no JSON key, through
 * Android Parcels; the read order must match the write order: two strings, then the flag as an
 * int.
 */
package ru.dorvaro.appforemp.data.remote.model.profile

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ContactSip(@SerializedName("queue_num") val queue_num: String,
                      @SerializedName("queue_name") val queue_name: String,
                      val isRegularNumber: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(queue_num)
        parcel.writeString(queue_name)
        parcel.writeInt(if (isRegularNumber) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContactSip> {
        override fun createFromParcel(parcel: Parcel): ContactSip {
            // The !! makes reading fail if either string was written as null.
            return ContactSip(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<ContactSip?> {
            return arrayOfNulls(size)
        }
    }
}
