/*
 * Carries one feed entry of a checklist work item across Android components via Parcel.
 * writeToParcel writes the five fields in declaration order, and Creator.createFromParcel reads
 * them back in that same order, so the two must change together.
 */
package ru.dorvaro.appforemp.data.remote.model.checkList

import android.os.Parcel
import android.os.Parcelable

data class CLWorkFeed(val check_work_id: Int,
                      val type: Int,
                      val note: String,
                      val created_on_tz: String,
                      val created_by: String): Parcelable {

    /**
     * Builds a new entry from only a type and note, with id 0 and empty timestamp and author.
     */
    constructor( type: Int, note: String):this(0,type,note,"","")

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Write order must match the read order in createFromParcel exactly.
        parcel.writeInt(check_work_id)
        parcel.writeInt(type)
        parcel.writeString(note)
        parcel.writeString(created_on_tz)
        parcel.writeString(created_by)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CLWorkFeed> {
        override fun createFromParcel(parcel: Parcel): CLWorkFeed {
            return CLWorkFeed(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CLWorkFeed?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        const val TYPE_COMMENT = 0
        const val TYPE_REQUEST = 1
        const val TYPE_IMG = 3

        @JvmField
        val CREATOR: Parcelable.Creator<CLWorkFeed> = Creator()
    }
}
