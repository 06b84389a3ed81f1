package ru.dorvaro.appforemp.ui.webrtc

import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString

/**
 * Hands the SIP-over-WebSocket session events to an ActionListener; every received frame is one
 * SIP message passed whole to onMessage, where the SignalingClient parses it.
 */
class SipWebSocketListener(private val actionListener: ActionListener) : WebSocketListener() {

    /**
     * This class calls only onConnect, onMessage, onClose and onError.
     */
    interface ActionListener {
        fun onConnect()

        fun onSignup(ok: Boolean)

        fun onSignin(ok: Boolean)

        fun onSignout()

        fun onCreateDialog(agentName: String?)

        fun onMessage(msg: String)

        fun onCloseDialog()

        fun onAgentTyping(isTyping: Boolean)

        fun onClose()

        fun onError(webSocket: WebSocket?, t: Throwable?, response: Response?)
    }

    override fun onOpen(webSocket: WebSocket, response: Response) {
        actionListener.onConnect()
    }

    /**
     * Each text frame is passed on whole, neither split nor trimmed.
     */
    override fun onMessage(webSocket: WebSocket, text: String) {
        actionListener.onMessage(text)
    }

    /**
     * SIP over WebSocket may also come in binary frames, which hold the same UTF-8 text.
     */
    override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
        actionListener.onMessage(bytes.utf8())
    }

    /**
     * OkHttp calls either onClosed or onFailure, not both, so a failed socket reaches only onError
     * and never onClose.
     */
    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        actionListener.onClose()
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        actionListener.onError(webSocket, t, response)
    }
}
