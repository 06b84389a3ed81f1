/*
 * Parses a raw SIP INVITE message into its header values and SDP body, and makes the result
 * Parcelable so it can be passed between Android components. Only meetId and the raw text go into
 * the parcel. The parcel constructor calls the primary constructor, so init parses every field
 * again on the receiving side. When raw is null, every parsed field stays null.
 */
package ru.dorvaro.appforemp.ui.webrtc

import android.os.Parcel
import android.os.Parcelable

class CallRequest(val meetId: String, raw:String?=null) :
    Parcelable {

        private  val rawValue = raw
        var incomingSdpString: String? = null
        var incomingCallId :String? = null
        var cSeq:String?= null
        var callId:String? = null
        var via:String? = null
        var tagFrom : String? =null
        var tagTo : String? =null
        var stringTo : String? =null
        var stringFrom : String? =null
        var stringInviteFull : String? =null
        var contact : String? =null

        init {
            if (raw!=null) {
                // substringAfter returns the whole string when "v=0" is missing, so the result is
                // then "v=0" followed by the entire message.
                incomingSdpString = "v=0" + raw.substringAfter("v=0")
                // For example, "INVITE sip:100@host:5060" gives "100@host".
                incomingCallId =
                    rawValue?.substringAfter("INVITE sip:")?.substringBefore(":")

                // Each header value ends at the first "\r". If a header is absent, substringAfter
                // returns the whole message, so the value becomes its first line.
                cSeq = rawValue?.substringAfter("CSeq: ")?.substringBefore("\r")

                callId = rawValue?.substringAfter("Call-ID: ")?.substringBefore("\r")

                via =
                    rawValue?.substringAfter("Via: ")?.substringBefore("\r")

                // The "" fallback gives an empty tag, not the whole header line, when there is no
                // "tag=".
                tagFrom = rawValue?.substringAfter("From: ")?.substringBefore("\r")?.substringAfter("tag=","")

                tagTo = rawValue?.substringAfter("To: ")?.substringBefore("\r")?.substringAfter("tag=","")
                stringTo = "To: ${rawValue?.substringAfter("To: ")?.substringBefore("\r")}"
                stringFrom = "From: ${rawValue?.substringAfter("From: ")?.substringBefore("\r")}"
                stringInviteFull = rawValue?.substringAfter("INVITE ")?.substringBefore(" SIP/2.0")
                contact = rawValue?.substringAfter("Contact: <")?.substringBefore(">")
            }
        }

    /**
     * Reads in the same order writeToParcel writes. A null meetId throws here because of !!.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!,parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(meetId)
        parcel.writeString(rawValue)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CallRequest> {
        override fun createFromParcel(parcel: Parcel): CallRequest {
            return CallRequest(parcel)
        }

        override fun newArray(size: Int): Array<CallRequest?> {
            return arrayOfNulls(size)
        }
    }
}
