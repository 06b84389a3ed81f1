/*
 * Runs SIP signalling for WebRTC calls over an OkHttp WebSocket. Construction opens the socket,
 * and a REGISTER is sent once the socket reports it is open. Each incoming text frame is then
 * matched against SIP message predicates, and the results go to a SignalingClientListener.
 * Outgoing messages are strings built by RequestHelper and sent on the same socket; header values
 * parsed here (tags, Via, ACK headers) are stored on RequestHelper for later builds. isConnected,
 * the register status and the request status decide which replies go out, and inviteCSeq ties the
 * messages of one outgoing call together.
 */
package ru.dorvaro.appforemp.ui.webrtc

import android.util.Log
import com.google.gson.Gson
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.logging.HttpLoggingInterceptor
import org.webrtc.SessionDescription

/**
 * Implements SipWebSocketListener.ActionListener so that the listener created in
 * setupWebSocketService can report socket events back through onConnect, onMessage, onClose and
 * onError.
 */
class SignalingClient(
    private var listener: SignalingClientListener,
    private val userTokenId: String,
    private val userPhone: String,
) : SipWebSocketListener.ActionListener {
    val TAG = "SignallingClient"
    var webSocket: WebSocket? = null
    /**
     * Becomes Registered only when a register-success message arrives while connected; onClose
     * sets it back to NotRegistered.
     */
    var currentWebSocketRegisterStatus: RegisterStatus
    var currentRequestStatus: RequestStatus
    var gson: Gson = Gson()
    /**
     * Set by onConnect and cleared by onClose and destroy; onClose reconnects only while this is
     * true.
     */
    var isConnected = false
    /**
     * startCall sets this and nothing in this class clears it, so only the first authorized invite
     * answer per client instance reaches onAnswerReceived.
     */
    var isAnswerReceived = false

    var request: Request? = null
    var client: OkHttpClient? = null
    var mSipWebSocketListener: SipWebSocketListener? = null
    /**
     * Stays 0 until sendInviteRequest picks a value in 1111..9999. The outgoing-call predicates
     * compare against it, and the ack, bye, cancel and invite-response builders receive it.
     */
    var inviteCSeq = 0

    /**
     * setupWebSocketService must run before connect, because connect dereferences request and
     * mSipWebSocketListener with !!.
     */
    init {
        setupWebSocketService()
        connect()
        currentWebSocketRegisterStatus = RegisterStatus.NotRegistered
        currentRequestStatus = RequestStatus.NoActivity
    }

    private fun connect() {
        // If client were null, webSocket would stay null and every send below would silently do
        // nothing through the safe call.
        webSocket = client?.newWebSocket(request!!, mSipWebSocketListener!!)
    }

    private fun setupWebSocketService() {
        gson = Gson()
        val logging = HttpLoggingInterceptor()
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC)
        client = OkHttpClient.Builder()
            .addInterceptor(logging)
            .addInterceptor(Interceptor {
                // Every request through this client gets the Sec-WebSocket-Protocol header set to
                // sip, with the original method and body kept.
                val newRequest = it.request().newBuilder().header(
                    "Sec-WebSocket-Protocol",
                    "sip"
                ).method(it.request().method, it.request().body).build()
                it.proceed(newRequest)
            }).build()
        // The same Request is reused by every connect call, including the reconnect in onClose.
        request = Request.Builder().url(HOST_ADDRESS).build()
        mSipWebSocketListener = SipWebSocketListener(this)
    }

    /**
     * The checks are separate if blocks, not else-if, so one message can trigger several branches;
     * only the authorized-call branch can return early.
     */
    private fun handleOnMessageReceived(message: String) {
        Log.d("websocketmessage", message)
        if (message.isRegisterUnauthorized()) {
            if (isConnected) {
                // The unauthorized register challenge is answered only while NotRegistered, so a
                // challenge arriving after registration is ignored.
                if (currentWebSocketRegisterStatus == RegisterStatus.NotRegistered) {
                    // The tag is read as the text after the first "To: ", then after "tag=", up to
                    // "\r"; for example "To: <sip:x>;tag=abc\r\n" gives "abc".
                    currentRequestStatus = RequestStatus.StartRegisterResponse
                    //Mark that we've started register response
                    RequestHelper.registerTagTo = message.substringAfter("To: ")
                        .substringAfter("tag=").substringBefore("\r")

                    sendRegisterResponse(message)
                }
            }
        }
        if (message.isRegisterRegistered()) {
            if (isConnected) {
                currentRequestStatus = RequestStatus.NoActivity
                currentWebSocketRegisterStatus = RegisterStatus.Registered
                listener.onConnectionStatus(ConnectionStatus.REGISTERED)
            }
        }

        //Обработка ответа но звонок
        if (message.isOutGoingCallUnauthorized(inviteCSeq)) {
            // Uses "To:" without the trailing space, unlike the register branch; the tag value
            // ends at the next "\r".
            currentRequestStatus = RequestStatus.StartOutGoingCallResponse
            //Mark that we've started outgoing call request
            RequestHelper.inviteTagTo = message.substringAfter("To:").substringAfter("tag=")
                .substringBefore("\r")
            listener.onInviteResponse(message)
        }

        //Обработка  входящего звонка
        if (message.isIncomingCallRequest()) {
            listener.onIncomingCall(message)
        }

        //Обработка начала разговора между исходящим и входящим
        if (message.isOutGoingCallAuthorized(inviteCSeq)) {
            // Once a call is in progress, a repeated authorized response returns here and skips
            // every later check for this message, including bye and options.
            if (currentRequestStatus is RequestStatus.CallInProgress) {
                return
            }

            currentRequestStatus = RequestStatus.CallInProgress
            startCall(message)
        }

        //Ringing
        if (message.isRinging()) {
            // The Via text up to its first ";" is joined with the first branch value in the
            // message. For example, "Via: SIP/2.0/WSS h;branch=z9\r" gives " SIP/2.0/WSS
            // h;branch=z9", keeping the leading space.
            RequestHelper.ringingVia = message.substringAfter("Via:").substringBefore(";") +
                    ";branch=" + message.substringAfter("branch=").substringBefore("\r")
            //Mark that we've started outgoing call request
            RequestHelper.inviteTagTo =
                message.substringAfter("To: ").substringAfter("tag=").substringBefore("\r")
            listener.onRinging()
        }

        if (message.isBusyOrBye()) {
            //BYE
            clearCallStatuses()
            listener.onCallEnded()
        }

        if (message.isIncomingCallCancel()) {
            clearCallStatuses()
            listener.onCallCancel()
        }
        if (message.isIncomingCallACK()) {
            // The listener is notified before the ACK header values below are stored, so during
            // that callback RequestHelper still holds the previous values.
            listener.onIncomingCallACK()
            RequestHelper.incomingCallACKVIA = message.substringAfter("Via: ").substringBefore("\r")
            // The fields are stored crosswise: incomingCallACKTo comes from the From header after
            // the first quote-and-space, and incomingCallACKFrom from the To header.
            RequestHelper.incomingCallACKTo =
                message.substringAfter("From: ").substringAfter("\" ").substringBefore("\r")
            RequestHelper.incomingCallACKFrom = message.substringAfter("To: ").substringBefore("\r")
        }

        if (message.isOptions()) {
            // OPTIONS is answered directly, without involving the listener.
            sendOptionsResponse(message)
        }
    }

    private fun sendOptionsResponse(message: String) {
        val response: String = RequestHelper.makeOptionsResponse(message)
        Log.d("websocketmessage", response)
        webSocket?.send(response)
    }

    private fun onAdditionalInvite(message: String) {
        //Create jsep sdp object
        val jsep = "v=0" + message.substringAfter("v=0")
        listener.onAdditionalInvite(SessionDescription(SessionDescription.Type.ANSWER, jsep))
    }

    private fun clearCallStatuses() {
        currentRequestStatus = RequestStatus.NoActivity
    }

    private fun startCall(message: String) {
        //Handle response to call
        if (isAnswerReceived) return
        isAnswerReceived = true

        //Create jsep sdp object
        val jsep = "v=0" + message.substringAfter("v=0")
        // The SDP starts at the first "v=0". If the message has none, substringAfter returns the
        // whole message, so jsep becomes "v=0" followed by the full SIP text.
        listener.onAnswerReceived(SessionDescription(SessionDescription.Type.ANSWER, jsep))
    }

    fun sendBusyResponse(request: CallRequest) {
        val response: String = RequestHelper.makeBusyResponse(userTokenId, userPhone, request)
        Log.d("websocketmessage", response)
        webSocket?.send(response)
    }

    fun sendInviteResponse(meetId: String, message: String, localDescription: SessionDescription?) {
        // Passes the current inviteCSeq, so this should follow sendInviteRequest for the same
        // call.
        val response: String = RequestHelper.makeOutgoingCallResponse(
            userTokenId,
            userPhone,
            meetId,
            message,
            localDescription,
            inviteCSeq
        )
        Log.d("websocketmessage", response)
        webSocket?.send(response)
    }

    fun sendByeResponse(meetId: String) {
        val response = RequestHelper.makeByeOutgoingCallResponse(
            userTokenId,
            userPhone, meetId, inviteCSeq
        )
        Log.d("websocketmessage", response)
        webSocket?.send(response)
    }

    fun sendByeIncomingCallResponse(request: CallRequest) {
        val response: String = RequestHelper.makeByeIncomingCallResponse(userPhone, request)
        Log.d("websocketmessage", response)
        webSocket?.send(response)
    }

    fun sendOutgoingCallAck(meetId: String) {
        val response = RequestHelper.makeOutgoingCallAck(
            userTokenId,
            userPhone, meetId, inviteCSeq
        )
        Log.d("websocketmessage", response)
        webSocket?.send(response)
    }

    fun sendAnswerAck(meetId: String) {
        val response = RequestHelper.makeAnswerAck(userTokenId, userPhone, meetId, inviteCSeq)
        Log.d("websocketmessage", response)
        webSocket?.send(response)
    }

    fun sendAckForResponse(meetId: String, response: String) {
        val ackResponse = RequestHelper.makeAckForResponse(userTokenId, userPhone, meetId, response)
        Log.d("websocketmessage", ackResponse)
        webSocket?.send(ackResponse)
    }

    fun destroy() {
        isConnected = false
        // isConnected is cleared first so that onClose, if invoked for this close, skips its
        // reconnect; 1000 is the WebSocket normal-closure code.
        webSocket?.close(1000, "Finish call")
    }

    private fun sendRegistrationRequest() {
        val registrationRequest: String = RequestHelper.makeRegisterRequest(userTokenId, userPhone)
        Log.d("websocketmessage", registrationRequest)
        webSocket?.send(registrationRequest)
    }

    private fun sendRegisterResponse(message: String) {

        val registerResponse: String =
            RequestHelper.makeRegisterResponse(message, userTokenId, userPhone)
        Log.d("websocketmessage", registerResponse)
        webSocket?.send(registerResponse)
    }

    fun sendInviteRequest(meetingID: String, description: SessionDescription?) {
        // inviteCSeq is replaced before the guard, so it changes even when nothing is sent. The
        // guard returns only when the socket is disconnected and the status is also NotRegistered.
        inviteCSeq = (1111..9999).random()
        if (!isConnected && currentWebSocketRegisterStatus == RegisterStatus.NotRegistered) {
            return
        }
        val request: String = RequestHelper.makeOutgoingCallRequest(
            userTokenId,
            userPhone,
            meetingID,
            description, inviteCSeq
        )
        Log.d("websocketmessage", request)
        currentRequestStatus = RequestStatus.StartOutGoingCallRequest
        webSocket?.send(request)
    }

    fun sendIncomingCallResponse(incomingRequest: CallRequest, description: SessionDescription?) {
        if (!isConnected && currentWebSocketRegisterStatus == RegisterStatus.NotRegistered) {
            return
        }
        val response = RequestHelper.makeIncomingCallResponse(incomingRequest, description)
        Log.d("websocketmessage", response)
        currentRequestStatus = RequestStatus.StartIncomingCallAnswer
        webSocket?.send(response)
    }

    fun sendRinging(incomingRequest: CallRequest) {
        // Both messages are built before the guard; when the guard passes, Trying is sent before
        // Ringing.
        val tryRequest = RequestHelper.makeTryRequest(incomingRequest)
        val ringingRequest = RequestHelper.makeRingingRequest(incomingRequest)
        Log.d("websocketmessage", tryRequest)
        if (!isConnected && currentWebSocketRegisterStatus == RegisterStatus.NotRegistered) {
            return
        }
        webSocket?.send(tryRequest)
        Log.d("websocketmessage", ringingRequest)
        webSocket?.send(ringingRequest)
    }

    fun sendCancelResponse(callId: String) {
        // Uses the inviteCSeq of the most recent sendInviteRequest.
        val request: String =
            RequestHelper.makeCancelRequest(userTokenId, userPhone, callId, inviteCSeq)
        Log.d("websocketmessage", request)
        webSocket?.send(request)
    }

    /**
     * True only while the socket is open and a register has succeeded. onClose clears isConnected
     * and the register status.
     */
    val isRegistered: Boolean
        get() = isConnected && currentWebSocketRegisterStatus == RegisterStatus.Registered

    /**
     * Splits on "\n", puts each piece back followed by "\n", then appends "\r\n". For example,
     * "a\nb" becomes "a\nb\n\r\n" and an empty string becomes "\n\r\n".
     */
    fun toMessage(data: String): String {
        var output = ""
        for (s in data.split("\n").toList()) {
            output = output + s + "\n"
        }
        output += "\r\n"
        return output
    }

    sealed class RegisterStatus {
        object NotRegistered : RegisterStatus()
        object Registered : RegisterStatus()
    }

    /**
     * Tracks which exchange is underway. The values are singleton objects, so the equality checks
     * above compare identity.
     */
    sealed class RequestStatus {
        object NoActivity : RequestStatus()
        object StartRegisterRequest : RequestStatus()
        object StartRegisterResponse : RequestStatus()
        object StartOutGoingCallRequest : RequestStatus()
        object StartIncomingCallAnswer : RequestStatus()
        object StartOutGoingCallResponse : RequestStatus()
        object StartIncomingCallResponse : RequestStatus()
        object CallInProgress : RequestStatus()
    }

    enum class ResponseType(val type: String) {
        REGISTER("REGISTER"), INVITE("INVITE"), ACK("ACK")
    }

    /**
     * Each constant carries readable text; handleOnMessageReceived, onConnect and onError pass
     * these to listener.onConnectionStatus.
     */
    enum class ConnectionStatus(val status: String) {
        REGISTERED("register OK"), ESTABLISHED("connection opened"), CLOSED("connection closed"), CLOSING(
            "closing connection.."
        ),
        FAILED("connection failed");
    }

    override fun onConnect() {
        isConnected = true
        listener.onConnectionStatus(ConnectionStatus.ESTABLISHED)
        // Registration starts only when not registered and no register request is pending, so a
        // repeated connect callback does not send a second REGISTER.
        if (currentWebSocketRegisterStatus == RegisterStatus.NotRegistered) {
            if (currentRequestStatus != RequestStatus.StartRegisterRequest) {
                currentRequestStatus = RequestStatus.StartRegisterRequest
                sendRegistrationRequest() //Make register request
            }
        }
    }

    override fun onError(webSocket: WebSocket?, t: Throwable?, response: Response?) {
        // Only reports FAILED; isConnected, the statuses and the socket are left as they are.
        listener.onConnectionStatus(ConnectionStatus.FAILED)
    }

    override fun onClose() {
        if (isConnected) {
            isConnected = false
            currentWebSocketRegisterStatus = RegisterStatus.NotRegistered
            // Only register-phase statuses are reset, so the next onConnect sends a fresh
            // REGISTER; call statuses survive the reconnect.
            if (currentRequestStatus == RequestStatus.StartRegisterRequest || currentRequestStatus == RequestStatus.StartRegisterResponse) currentRequestStatus = RequestStatus.NoActivity
            // Reconnects with the same client, request and listener.
            connect()
        }
    }

    override fun onCreateDialog(agentName: String?) {
        TODO("Not yet implemented")
    }

    override fun onSignin(ok: Boolean) {
        TODO("Not yet implemented")
    }

    override fun onSignup(ok: Boolean) {
        TODO("Not yet implemented")
    }

    override fun onCloseDialog() {
        TODO("Not yet implemented")
    }

    override fun onMessage(msg: String) {
        // Every text frame from the socket listener goes through handleOnMessageReceived.
        handleOnMessageReceived(msg)
    }

    override fun onSignout() {
        TODO("Not yet implemented")
    }

    override fun onAgentTyping(isTyping: Boolean) {
        TODO("Not yet implemented")
    }

    companion object {
        const val HOST_ADDRESS = "wss://sip.voip-service.example/sipws"
    }
}
