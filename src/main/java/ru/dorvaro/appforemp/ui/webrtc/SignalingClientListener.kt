/*
 * Callbacks a signaling client raises toward its owner, covering connection status, incoming
 * calls, invites, ringing, received offers and answers, and call end or cancel.
 */
package ru.dorvaro.appforemp.ui.webrtc

import java.security.NoSuchAlgorithmException
import org.webrtc.SessionDescription

interface SignalingClientListener {
    fun onConnectionStatus(connectionStatus: SignalingClient.ConnectionStatus)
    fun onIncomingCall(value:String)
    fun onIncomingCallACK()
    fun onAdditionalInvite(sessionDescription: SessionDescription)
    @Throws(NoSuchAlgorithmException::class)
    fun onInviteResponse(value: String)
    fun onRinging()
    fun onOfferReceived(description: SessionDescription)
    fun onAnswerReceived(description: SessionDescription)
    fun onCallEnded()
    fun onCallCancel()
}
