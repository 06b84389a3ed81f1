/*
 * Builds SIP messages as plain strings for a WebSocket transport (Via uses WSS, Contact uses
 * transport=ws) and computes the MD5 digest credentials they carry. All state lives in the
 * companion object and is shared process-wide. makeRegisterRequest sets the register identifiers
 * that makeRegisterResponse and makeOptionsResponse later read, so it must run first; before that
 * they render as the text null. makeOutgoingCallRequest renews the INVITE tag and Call-ID that the
 * outgoing ACK, CANCEL and BYE builders reuse. Callers fill the public fields (inviteTagTo,
 * ringingVia, incomingCallACKTo/From) from received messages. Responses to incoming calls copy
 * their headers from a CallRequest.
 */
package ru.dorvaro.appforemp.ui.webrtc

import java.math.BigInteger
import java.security.MessageDigest
import org.webrtc.SessionDescription

/**
 * Has no instance members; every builder and field sits in the companion, so each caller sees the
 * same dialog state.
 */
class RequestHelper {


    companion object {
        /**
         * Used only as the password part of HA1 in calculateResponse.
         */
        const val SIP_PASSWORD = "<SIP_PASSWORD>"
        /**
         * The contact is created once per process. The From tag and Call-ID of the INVITE are
         * created anew by each makeOutgoingCallRequest, and the ACK, CANCEL and BYE built below
         * reuse them, so each call is a dialog of its own.
         */
        private val contact = "${getRandomString(8)}@${getRandomString(12)}.invalid"
        /**
         * These starting values are used only if an ACK, CANCEL or BYE is built before the first
         * makeOutgoingCallRequest.
         */
        private var inviteTagFrom = getRandomString(20, true)
        private var inviteCallId = getRandomString(22)

        /**
         * Each of these stays null until makeRegisterRequest runs; a template then renders it as
         * the text null.
         */
        private var registerViaBranch: String? = null
        private var registerVia: String? = null
        private var registerTagFrom: String? = null
        private var registerCallId: String? = null
        private var registerContact: String? = null

        /**
         * Draws each character from Kotlin's default Random, from 36 symbols (lowercase and
         * digits) or 62 with capitals. A length of 0 gives an empty string, because 1..0 is an
         * empty range.
         */
        private fun getRandomString(length: Int, withCaps: Boolean = false): String {

            // Mutable so that the capitals can be appended below.
            val allowedChars = (('a'..'z') + ('0'..'9')).toMutableList()
            if (withCaps)
                allowedChars.addAll(('A'..'Z'))
            return (1..length)
                .map { allowedChars.random() }
                .joinToString("")
        }
        var registerTagTo: String? = null
        /**
         * Set by callers and copied verbatim as the Via header of makeAnswerAck, makeCancelRequest
         * and makeByeOutgoingCallResponse.
         */
        var ringingVia: String? = null

        var incomingCallACKVIA: String? = null

        /**
         * incomingCallACKTo and incomingCallACKFrom are read only by makeByeIncomingCallResponse.
         * The From value is appended right after the quoted display name with no space between
         * them.
         */
        var incomingCallACKTo: String? = null

        var incomingCallACKFrom: String? = null


        /**
         * The remote tag placed in the To header of the ACKs and the outgoing BYE.
         */
        var inviteTagTo: String? = null

        var incomingInviteTagTo: String? = null

        var incomingInviteTagFrom: String? = null



        /**
         * Regenerates every register identifier, so each call starts a new registration. The
         * authenticated retry from makeRegisterResponse must follow this request, because it
         * reuses registerVia, the branch, registerTagFrom and registerContact. CSeq is fixed at 81
         * here and at 82 in the retry.
         */
        fun makeRegisterRequest(userTokenId: String, userPhone: String): String {
            // Stored without the .invalid suffix. REGISTER appends the suffix, but
            // makeOptionsResponse writes the bare value into To.
            registerContact = "${getRandomString(8)}@${getRandomString(12)}"
            registerCallId = getRandomString(22)
            registerViaBranch = getRandomString(13, true)
            registerVia = getRandomString(12)
            registerTagFrom = getRandomString(10)
            return ("REGISTER sip:sip.telephony.example SIP/2.0\r\n" +
                    "Via: SIP/2.0/WSS $registerVia.invalid;branch=$registerViaBranch\r\n" +
                    "Max-Forwards: 70\r\n" +
                    "To: <sip:$userTokenId@sip.telephony.example>\r\n" +
                    "From: \"$userPhone\"<sip:$userTokenId@sip.telephony.example>;tag=$registerTagFrom\r\n" +
                    "Call-ID: $registerCallId\r\n" +
                    "CSeq: 81 REGISTER\r\n" +
                    "Contact: <sip:$registerContact.invalid;transport=ws>\r\n" +
                    "Allow: ACK,CANCEL,BYE,OPTIONS,INVITE,MESSAGE\r\n" +
                    "Supported: path,gruu,outbound\r\n" +
                    "User-Agent: Dispatcher24_Android\r\n" +
                    "Content-Length: 0\r\n" +
                    "\r\n")

        }

        /**
         * Answers an incoming OPTIONS with 200 OK, echoing its Via, Call-ID, CSeq and From. Each
         * value runs from the first occurrence of the header name up to the next carriage return,
         * so "CSeq: 5 OPTIONS\r\n" yields "5 OPTIONS". If a header is absent, substringAfter
         * returns the whole message.
         */
        fun makeOptionsResponse(message: String): String {
            // Only the first Via occurrence is taken, so with several Via headers only the topmost
            // is echoed.
            val via = message.substringAfter("Via: ").substringBefore("\r")
            val callID = message.substringAfter("Call-ID: ").substringBefore("\r")
            val cSeq = message.substringAfter("CSeq: ").substringBefore("\r")
            val from = message.substringAfter("From: ").substringBefore("\r")
            return ("SIP/2.0 200 OK\r\n" +
                    "Via: ${via}\r\n" +
                    "To: <sip:$registerContact>;tag=42jniht74n\r\n" +
                    "From: ${from}\r\n" +
                    "Call-ID: ${callID}\r\n" +
                    "CSeq: ${cSeq}\n" +
                    "Allow: ACK,CANCEL,BYE,OPTIONS,INVITE,MESSAGE\n" +
                    "Accept: application/sdp,application/dtmf-relay\n" +
                    "Supported: outbound\n" +
                    "Content-Length: 0\n")
        }


        /**
         * Builds the authenticated REGISTER retry after the server's challenge. It keeps the Via,
         * tags and contact of the first REGISTER but takes the Call-ID from the challenge. The
         * digest goes through calculateResponse with the REGISTER type.
         */
        fun makeRegisterResponse(response: String, userTokenId: String, userPhone: String): String {

            // nonce and opaque are cut between fixed delimiters, so the challenge must list opaque
            // right after nonce with no space. For example, nonce="abc",opaque="xyz",algorithm=md5
            // yields abc and xyz. If a delimiter is missing, substringBefore keeps the rest of the
            // text.
            val nonce = response.substringAfter("nonce=\"").substringBefore("\",opaque=")
            val callID = response.substringAfter("Call-ID: ").substringBefore("\r")
            val opaque = response.substringAfter("opaque=\"").substringBefore("\",algorithm=md5")
            val tag =
                response.substringAfter("From: ").substringAfter("tag=").substringBefore("\r")

            return ("REGISTER sip:sip.telephony.example SIP/2.0\r\n" +
                    "Via: SIP/2.0/WSS $registerVia.invalid;branch=$registerViaBranch\r\n" +
                    "Max-Forwards: 70\r\n" +
                    "To: <sip:$userTokenId@sip.telephony.example>\r\n" +
                    "From: \"$userPhone\" <sip:$userTokenId@sip.telephony.example>;tag=$registerTagFrom\r\n" +
                    "Call-ID: $callID\r\n" +
                    "CSeq: 82 REGISTER\r\n" +
                    "Authorization: Digest algorithm=MD5, username=\"$userTokenId\", realm=\"asterisk\", nonce=\"$nonce\", " +
                    "uri=\"sip:sip.telephony.example\", response=\"${calculateResponse(
                        userTokenId,
                        nonce ?: "",
                        SignalingClient.ResponseType.REGISTER,
                    )}\", opaque=\"$opaque\", " +
                    "qop=auth, cnonce=\"j1b56737kja9\", nc=00000001\r\n" +
                    "Contact: <sip:$registerContact.invalid;transport=ws>\r\n" +
                    "Allow: ACK,CANCEL,BYE,OPTIONS,INVITE,MESSAGE\r\n" +
                    "Supported: path,gruu,outbound\r\n" +
                    "User-Agent: Dispatcher24_Android\r\n" +
                    "Content-Length: 0\r\n" +
                    "\r\n")
        }


        /**
         * Written by makeOutgoingCallResponse and kept afterwards, so they hold the last INVITE
         * challenge seen.
         */
        var nonceFromResponse: String? = null
        var opaqueFromResponse: String? = null

        // Digest authentication response (qop=auth) for the given request type
        private fun calculateResponse(
            userTokenId: String,
            nonce: String,
            type: SignalingClient.ResponseType,
        ): String {

            // HA1 hashes username:realm:password. The realm here must match the realm written into
            // the Authorization headers.
            val ha1 = md5("$userTokenId:asterisk:${SIP_PASSWORD}")
            val method = type.type
            // The digest URI must equal the uri= value sent in the header, and the method comes
            // from the request type passed in.
            val a2 = "$method:sip:sip.telephony.example"
            val ha2 = md5(a2)
            // The qop=auth response hashes HA1:nonce:nc:cnonce:qop:HA2. nc 00000001 and cnonce
            // j1b56737kja9 must stay identical to the values written into both Authorization
            // headers, or the server computes a different hash.
            return md5("${ha1}:${nonce}:00000001:j1b56737kja9:auth:${ha2}")
        }

        private fun md5(inputString: String): String {
            val md = MessageDigest.getInstance("MD5")
            // The sign argument 1 makes the digest a positive number. toString(16) drops leading
            // zero digits, so padStart restores 32 hex digits; a digest whose first byte is 0x0a
            // would otherwise print only 31.
            return BigInteger(1, md.digest(inputString.toByteArray()))
                .toString(16)
                .padStart(32, '0')
        }

        /**
         * Builds the first, unauthenticated INVITE, with the SDP offer as its body. Content-Length
         * counts UTF-16 characters, which equals the byte count only for ASCII SDP. With a null
         * description, both the length and the body render as the text null.
         */
        fun makeOutgoingCallRequest(userTokenId: String, userPhone: String,
                                    meetID: String, description: SessionDescription?,
                                    inviteCSeq: Int): String {
           // Renewed before the message is built, so the ACK, CANCEL and BYE sent later for this
           // call share its From tag and Call-ID.
           inviteTagFrom = getRandomString(20, true)
           inviteCallId = getRandomString(22)
           return ("INVITE sip:$meetID@sip.telephony.example SIP/2.0\r\n" +
                    "Via: SIP/2.0/WSS df7jal23ls0d.invalid;branch=z9hG4bK1407nUrpZ05orMqfCct29AhTAtRfJZ0u\r\n" +
                    "Max-Forwards: 70\r\n" +
                    "To: <sip:$meetID@sip.telephony.example>\r\n" +
                    "From: \"$userPhone\" <sip:$userTokenId@sip.telephony.example>;tag=$inviteTagFrom\r\n" +
                    "Call-ID: $inviteCallId\r\n" +
                    "CSeq: $inviteCSeq INVITE\r\n" +
                    "Contact: <sip:$contact;transport=ws;ob>\r\n" +
                    "Allow: ACK,CANCEL,BYE,OPTIONS,INVITE,MESSAGE\r\n" +
                    "Content-Type: application/sdp\r\n" +
                    "Supported: outbound\r\n" +
                    "User-Agent: Dispatcher24_Android\r\n" +
                    "Content-Length: ${description?.description?.length}\r\n" +
                    "\r\n${description?.description}")
        }

        /**
         * Builds the INVITE retry carrying digest credentials after a challenge. It stores nonce
         * and opaque in the public fields, and it copies the Call-ID and From tag from the
         * challenge rather than from inviteCallId and inviteTagFrom. The caller supplies the CSeq.
         * A null localDescription gives Content-Length 0 and an empty body.
         */
        fun makeOutgoingCallResponse(
            userTokenId: String, userPhone: String, meetingID: String,
            response: String, localDescription: SessionDescription? = null,
            inviteCSeq: Int,
        ): String {

            nonceFromResponse =
                response.substringAfter("nonce=\"").substringBefore("\",opaque=")
            val callID = response.substringAfter("Call-ID: ").substringBefore("\r")
            opaqueFromResponse =
                response.substringAfter("opaque=\"").substringBefore("\",algorithm=md5")
            // Finds the first tag= after the first "From: ". For example, From: "1"
            // <sip:a@b>;tag=XyZ gives XyZ. If From carries no tag, a later header's tag is taken
            // instead.
            val tag =
                response.substringAfter("From: ").substringAfter("tag=").substringBefore("\r")

            return ("INVITE sip:$meetingID@sip.telephony.example SIP/2.0\r\n" +
                    "Via: SIP/2.0/WSS df7jal23ls0d.invalid;branch=z9hG4bK1407nUrpZ05orMqfCct29AhTAtRfJZ0u\r\n" +
                    "Max-Forwards: 70\r\n" +
                    "To: <sip:$meetingID@sip.telephony.example>\r\n" +
                    "From: \"$userPhone\" <sip:$userTokenId@sip.telephony.example>;tag=$tag\r\n" +
                    "Call-ID: $callID\r\n" +
                    "CSeq: $inviteCSeq INVITE\r\n" +
                    "Authorization: Digest algorithm=MD5, username=\"$userTokenId\", realm=\"asterisk\", nonce=\"$nonceFromResponse\", " +
                    "uri=\"sip:sip.telephony.example\", response=\"${calculateResponse(
                        userTokenId,
                        nonceFromResponse ?: "",
                        SignalingClient.ResponseType.INVITE,
                    )}\", opaque=\"$opaqueFromResponse\", " +
                    "qop=auth, cnonce=\"j1b56737kja9\", nc=00000001\r\n" +
                    "Contact: <sip:$contact;transport=ws;ob>\r\n" +
                    "Allow: ACK,CANCEL,BYE,OPTIONS,INVITE,MESSAGE\r\n" +
                    "Content-Type: application/sdp\r\n" +
                    "Supported: outbound\r\n" +
                    "User-Agent: Dispatcher24_Android\r\n" +
                    "Content-Length: ${localDescription?.description?.length ?: 0}\r\n" +
                    "\r\n${if (localDescription != null) localDescription.description else ""}")
        }


        /**
         * Accepts an incoming INVITE with 200 OK and the local SDP answer. The local To tag is the
         * same literal that makeRingingRequest sends, so the 180 and the 200 belong to one dialog.
         */
        fun makeIncomingCallResponse(
            incomingRequest: CallRequest,
            description: SessionDescription?
        ): String {
            return ("SIP/2.0 200 OK\r\n" +
                    "Via: ${incomingRequest.via}\r\n" +
                    "To: <sip:${incomingRequest.incomingCallId}>;tag=44r8rios67\r\n" +
                    "From: <sip:${incomingRequest.meetId}@sip-server>;tag=${incomingRequest.tagFrom}\r\n" +
                    "Call-ID: ${incomingRequest.callId}\r\n" +
                    "CSeq: ${incomingRequest.cSeq}\r\n" +
                    "Contact: <sip:asterisk@sip-server:5060;transport=ws>\r\n" +
                    "Supported: outbound\r\n" +
                    "Content-Type: application/sdp\r\n" +
                    "Content-Length: ${description?.description?.length}\r\n" +
                    "\r\n${description?.description}")

        }

        /**
         * Builds an ACK with a fixed CSeq of 7920. The Call-ID comes from the given response, and
         * the tags come from inviteTagTo and inviteTagFrom.
         */
        fun makeAckForResponse(
            userTokenId: String, userPhone: String,
            meetingID: String, response: String,
        ): String {
            val callID = response.substringAfter("Call-ID: ").substringBefore("\r")
            return ("ACK sip:$meetingID@sip.telephony.example SIP/2.0\r\n" +
                    "Via: SIP/2.0/WSS df7jal23ls0d.invalid;branch=z9hG4bK1407nUrpZ05orMqfCct29AhTAtRfJZ0u\r\n" +
                    "To: <sip:$meetingID@sip.telephony.example>;tag=$inviteTagTo\r\n" +
                    "From: \"$userPhone\" <sip:$userTokenId@sip.telephony.example>;tag=$inviteTagFrom\r\n" +
                    "Call-ID: $callID\r\n" +
                    "Cseq: 7920 ACK\r\n" +
                    "\r\n")
        }

        /**
         * Builds an ACK that reuses the stored Call-ID and the caller's INVITE CSeq number, so
         * both share one sequence number.
         */
        fun makeOutgoingCallAck(
            userTokenId: String,
            userPhone: String,
            meetingID: String,
            inviteCSeq: Int
        ): String {
            return ("ACK sip:$meetingID@sip.telephony.example SIP/2.0\r\n" +
                    "Via: SIP/2.0/WSS df7jal23ls0d.invalid;branch=z9hG4bK1407nUrpZ05orMqfCct29AhTAtRfJZ0u\r\n" +
                    "To: <sip:$meetingID@sip.telephony.example>;tag=$inviteTagTo\r\n" +
                    "From: \"$userPhone\" <sip:$userTokenId@sip.telephony.example>;tag=$inviteTagFrom\r\n" +
                    "Call-ID: $inviteCallId\r\n" +
                    "Cseq: $inviteCSeq ACK\r\n" +
                    "\r\n")
        }

        /**
         * Rejects an incoming INVITE with 486. Via, Call-ID, CSeq and both tags are copied from
         * the request.
         */
        fun makeBusyResponse(
            userTokenId: String,
            userPhone: String,
            request: CallRequest
        ): String {
            return ("SIP/2.0 486 Busy Here\r\n" +
                    "Via: ${request.via}\r\n" +
                    "Call-ID: ${request.callId}\r\n" +
                    "From: \"$userPhone\" <sip:$userTokenId@sip.telephony.example>;tag=${request.tagFrom}\r\n" +
                    "To: <sip:${request.meetId}@sip.telephony.example>;tag=${request.tagTo}\r\n" +
                    "CSeq: ${request.cSeq}\r\n" +
                    "Server: Asterisk PBX GIT-18-81de525c6e\r\n" +
                    "Allow: OPTIONS, REGISTER, SUBSCRIBE, NOTIFY, PUBLISH, INVITE, ACK, " +
                    "BYE, CANCEL, UPDATE, PRACK, MESSAGE, REFER\r\n" +
                    "Reason: Q.850;cause=17\r\n" +
                    "User-Agent: Dispatcher24_Android\r\n" +
                    "Content-Length: 0\r\n" +
                    "\r\n"
                    )
        }

        /**
         * inc() returns inviteCSeq plus one without changing the parameter; for example, 2 gives
         * "3 ACK".
         */
        fun makeAnswerAck(
            userTokenId: String, userPhone: String,
            meetingID: String, inviteCSeq: Int
        ): String {
            return ("ACK sip:$meetingID@sip.telephony.example SIP/2.0\r\n" +
                    "Via: $ringingVia\r\n" +
                    "Max-Forwards: 70\r\n" +
                    "To: <sip:$meetingID@sip.telephony.example>;tag=$inviteTagTo\r\n" +
                    "From: \"$userPhone\" <sip:$userTokenId@sip.telephony.example>;tag=$inviteTagFrom\r\n" +
                    "Call-ID: $inviteCallId\r\n" +
                    "Cseq: ${inviteCSeq.inc()} ACK\r\n" +
                    "Supported: outbound\r\n" +
                    "User-Agent: Dispatcher24_Android\r\n" +
                    "Content-Length: 0\r\n" +
                    "\r\n")

        }


        /**
         * CANCEL keeps the INVITE's CSeq number and Via, and its To header carries no tag.
         */
        fun makeCancelRequest(userTokenId: String, userPhone: String,
                              meetID: String, inviteCSeq: Int): String {
            return ("CANCEL sip:$meetID@sip.telephony.example SIP/2.0\r\n" +
                    "Via: $ringingVia\r\n" +
                    "From: \"$userPhone\" <sip:$userTokenId@sip.telephony.example>;tag=$inviteTagFrom\r\n" +
                    "To: <sip:$meetID@sip.telephony.example>\r\n" +
                    "Call-ID: $inviteCallId\r\n" +
                    "CSeq: $inviteCSeq CANCEL\r\n" +
                    "Content-Length:  0\r\n" +
                    "\r\n")
        }

        /**
         * The CSeq number is inviteCSeq plus two. For example, with INVITE 2 and the ACK from
         * makeAnswerAck at 3, the BYE is 4.
         */
        fun makeByeOutgoingCallResponse(
            userTokenId: String,
            userPhone: String,
            meetID: String,
            inviteCSeq: Int
        ): String {
            return ("BYE sip:$meetID@sip.telephony.example SIP/2.0\r\n" +
                    "Via: $ringingVia\r\n" +
                    "Max-Forwards: 70\r\n" +
                    "To: <sip:$meetID@sip.telephony.example>;tag=$inviteTagTo\r\n" +
                    "From: \"$userPhone\" <sip:$userTokenId@sip.telephony.example>;tag=$inviteTagFrom\r\n" +
                    "Call-ID: $inviteCallId\r\n" +
                    "CSeq: ${inviteCSeq + 2} BYE\r\n" +
                    "Supported: outbound\r\n" +
                    "User-Agent: Dispatcher24_Android\r\n" +
                    "Content-Length: 0\r\n" +
                    "\r\n")
        }

        /**
         * Ends an incoming call. The request URI is the remote contact from the request, and the
         * CSeq is fixed at 7921, one above the 7920 used by makeAckForResponse. To and From come
         * from incomingCallACKTo and incomingCallACKFrom, which callers must set first.
         */
        fun makeByeIncomingCallResponse(
            userPhone: String,
            request: CallRequest
        ): String {
            return ("BYE ${request.contact} SIP/2.0\r\n" +
                    "Via: SIP/2.0/WSS mqsd01bvub32.invalid;branch=z9hG4bK9255407\r\n" +
                    "Max-Forwards: 70\r\n" +
                    "To: $incomingCallACKTo\r\n" +
                    "From: \"$userPhone\"$incomingCallACKFrom\r\n" +
                    "Call-ID: ${request.callId}\r\n" +
                    "CSeq: ${7921} BYE\r\n" +
                    "Supported: outbound\r\n" +
                    "User-Agent: Dispatcher24_Android\r\n" +
                    "Content-Length: 0\r\n" +
                    "\r\n")
        }

        /**
         * The 100 Trying carries no To tag; the tag first appears in makeRingingRequest.
         */
        fun makeTryRequest(incomingRequest: CallRequest): String {
            return ("SIP/2.0 100 Trying\r\n" +
                    "Via: ${incomingRequest.via}\r\n" +
                    "To: <sip:${incomingRequest.incomingCallId}>\r\n" +
                    "From: \"${incomingRequest.meetId}\" <sip:${incomingRequest.meetId}@sip-server>;tag=${incomingRequest.tagFrom}\r\n" +
                    "Call-ID: ${incomingRequest.callId}\r\n" +
                    "CSeq: ${incomingRequest.cSeq}\r\n" +
                    "Supported: outbound\n" +
                    "Content-Length:  0\r\n" +
                    "\r\n")
        }
        /**
         * Adds the fixed local To tag and a Contact that wraps request.stringInviteFull in angle
         * brackets; the other headers are copied from the incoming request.
         */
        fun makeRingingRequest(incomingRequest: CallRequest): String {

            return ("SIP/2.0 180 Ringing\r\n" +
                    "Via: ${incomingRequest.via}\r\n" +
                    "To: <sip:${incomingRequest.incomingCallId}>;tag=44r8rios67\r\n" +
                    "From: \"${incomingRequest.meetId}\" <sip:${incomingRequest.meetId}@sip-server>;tag=${incomingRequest.tagFrom}\r\n" +
                    "Call-ID: ${incomingRequest.callId}\r\n" +
                    "CSeq: ${incomingRequest.cSeq}\r\n" +
                    "Contact: <${incomingRequest.stringInviteFull}>\r\n" +
                    "Supported: outbound\r\n" +
                    "Content-Length:  0\r\n" +
                    "\r\n")
        }


    }

}
