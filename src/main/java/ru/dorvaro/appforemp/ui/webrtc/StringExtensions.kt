/*
 * Classifies raw SIP message text with case-insensitive substring or prefix checks, one function
 * per message kind. The REGISTER and INVITE checks pair a status phrase with the method name or
 * with a CSeq line. For an outgoing call, the caller passes the CSeq number it sent with its
 * INVITE.
 */
package ru.dorvaro.appforemp.ui.webrtc

fun String.isRegisterUnauthorized() : Boolean = this.contains("401 Unauthorized", true) && this.contains("REGISTER", true)

fun String.isRegisterRegistered() : Boolean = this.contains("SIP/2.0 200 OK", true) && this.contains("REGISTER", true)

fun String.isOutGoingCallUnauthorized(inviteCSeq: Int) : Boolean = this.contains("401 Unauthorized", true) && this.contains("CSeq: $inviteCSeq INVITE", true)

fun String.isOutGoingCallAuthorized(inviteCSeq: Int) : Boolean = this.contains("200 OK", true) && this.contains("CSeq: $inviteCSeq INVITE", true)

fun String.isRinging() : Boolean = this.contains("180 RINGING", true)

/**
 * True for a 486 response anywhere in the text, or for any message that starts with BYE.
 */
fun String.isBusyOrBye() : Boolean = this.contains("486 Busy Here", true) || this.startsWith("BYE", true)

//Incoming call
fun String.isIncomingCallRequest() : Boolean = this.contains("INVITE sip:", true) || this.contains("6794 INVITE", true)

fun String.isIncomingCallACK() : Boolean = this.startsWith("ACK", true)

fun String.isIncomingCallCancel() : Boolean = this.startsWith("CANCEL", true)

fun String.isOptions() : Boolean = this.startsWith("OPTIONS", true)
