/*
 * Packs the check ids, the feed list and the ess values into a Parcel so they can be passed as
 * Parcelable arguments; the Parcel constructor must read fields in exactly the order writeToParcel
 * writes them.
 */
package ru.dorvaro.appforemp.ui.checkList.details.workList.workDetails.addRequest

import android.os.Parcel
import android.os.Parcelable

import ru.dorvaro.appforemp.data.remote.model.checkList.CLWorkFeed

data class CLAddRequestArgs(
    val check_id: Int,
    val check_work_id: Int,
    val img_feed: List<CLWorkFeed>,
    val ess_id: Int,
    val ess: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        mutableListOf<CLWorkFeed>().apply {
            // The list is stored as a count followed by each element, so a count of 0 gives an
            // empty list.
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(CLWorkFeed.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readInt(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(check_id)
        parcel.writeInt(check_work_id)
        parcel.writeInt(img_feed.size)
        img_feed.forEach {
            // Each element uses CLWorkFeed's own writeToParcel, which CLWorkFeed.CREATOR reads
            // back.
            it.writeToParcel(parcel, 0)
        }
        parcel.writeInt(ess_id)
        parcel.writeString(ess)
    }



    companion object CREATOR : Parcelable.Creator<CLAddRequestArgs> {
        override fun createFromParcel(parcel: Parcel): CLAddRequestArgs {
            return CLAddRequestArgs(parcel)
        }

        override fun newArray(size: Int): Array<CLAddRequestArgs?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
