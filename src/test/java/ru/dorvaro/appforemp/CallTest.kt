/*
 * Drives a call to the dispatcher from the More tab and then checks the SIP message builders and
 * classifiers on their own. The first test opens the call screen through callFromMoreTab, grants
 * the microphone and answers or hangs up as the remote side through SipSocket. It checks
 * SipSocket's event log for extension 5101, which keeps growing across the three calls in one
 * test, so later steps look for single entries with contains or last. The second test feeds
 * hand-written SIP text to RequestHelper and the String checks. It recomputes each digest response
 * through md5 and digest.
 */
package ru.dorvaro.appforemp

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.media.AudioManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.webrtc.SessionDescription
import ru.dorvaro.appforemp.ui.webrtc.CallActivity
import ru.dorvaro.appforemp.ui.webrtc.ChooseContactDialog
import ru.dorvaro.appforemp.ui.webrtc.RequestHelper
import ru.dorvaro.appforemp.ui.webrtc.isBusyOrBye
import ru.dorvaro.appforemp.ui.webrtc.isIncomingCallCancel
import ru.dorvaro.appforemp.ui.webrtc.isOptions
import ru.dorvaro.appforemp.ui.webrtc.isOutGoingCallAuthorized
import ru.dorvaro.appforemp.ui.webrtc.isOutGoingCallUnauthorized
import ru.dorvaro.appforemp.ui.webrtc.isRegisterRegistered
import ru.dorvaro.appforemp.ui.webrtc.isRegisterUnauthorized
import ru.dorvaro.appforemp.ui.webrtc.isRinging
import stubs.SipSocket
import java.math.BigInteger
import java.security.MessageDigest

/** Calling the dispatcher, SIP over WebSocket against the stand-in PBX, with the WebRTC stand-in. */
@RunWith(AppTestRunner::class)
class CallTest {

    /** More tab → "Звонок оператору" → the chooser (two queues) → the queue's row → the call screen. */
    private fun callFromMoreTab(main: MainActivityNew, queue: String): Activity {
        // Opens the More tab, whose item carries the "Звонок оператору" entry.
        AppRunner.tab(main, R.id.additional_fragment)
        AppRunner.tap(main, "Звонок оператору")
        // The chooser is a child of the current navigation fragment; single() fails if no chooser
        // or more than one is shown.
        val dialog = main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<ChooseContactDialog>().single()
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.contacts_recycler_view)
        // Frames are let pass so the recycler lays out its rows before they are counted.
        AppRunner.waitFor { AppRunner.frame() && AppRunner.rows(list).size == 2 }
        AppRunner.clickRow(list, queue)
        // The row tap starts the call screen, and next creates it and checks its type.
        return AppRunner.next(main).also { assertTrue(it is CallActivity) }
    }

    @Test
    fun callRegistersRingsTalksAndEndsOnEitherSide() {
        // The cast is needed because callFromMoreTab reads supportFragmentManager.
        val main = AppRunner.signIn() as MainActivityNew
        // The mute and speaker buttons are checked through the AudioManager's state, not through
        // the views.
        val audio = main.getSystemService(AudioManager::class.java)
        var call = callFromMoreTab(main, "Диспетчерская")
        // the microphone is asked for first; the call starts once the user allows it
        val asked = shadowOf(call).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), asked.requestedPermissions.toList())
        // The grant is recorded in the shadow, then the result is handed to the activity by hand,
        // since no permission dialog runs.
        shadowOf(AppRunner.app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        call.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))

        // "INVITE 8001 180" in the log means the call has reached the ringing stage.
        AppRunner.waitFor { SipSocket.events("5101").contains("INVITE 8001 180") }
        // The microphone stays disabled while the call only rings.
        assertFalse(call.findViewById<View>(R.id.mic_button).isEnabled)
        assertTrue(SipSocket.pickUp("8001"))
        // The timer appears once the call is answered.
        AppRunner.waitFor { call.findViewById<View>(R.id.container_timer).visibility == View.VISIBLE }
        assertEquals("Диспетчерская", call.findViewById<TextView>(R.id.tv_remote_call_name).text.toString())
        assertTrue(call.findViewById<View>(R.id.mic_button).isEnabled && call.findViewById<View>(R.id.audio_output_button).isEnabled)
        call.findViewById<View>(R.id.mic_button).performClick()
        AppRunner.waitFor { audio.isMicrophoneMute }
        call.findViewById<View>(R.id.audio_output_button).performClick()
        AppRunner.waitFor { audio.isSpeakerphoneOn }
        call.findViewById<View>(R.id.end_call_button).performClick()
        // Ending an answered call sends BYE as the last event.
        AppRunner.waitFor { call.isFinishing && SipSocket.events("5101").last() == "BYE 8001" }
        // The whole first call: REGISTER is challenged with 401 and then accepted, OPTIONS is
        // answered, INVITE is challenged and then rings, and the answer is followed by ACK and
        // BYE.
        assertEquals(listOf("REGISTER 401", "REGISTER 200", "OPTIONS 200", "INVITE 8001 401", "INVITE 8001 180",
            "answered 8001", "ACK", "BYE 8001"), SipSocket.events("5101"))

        // the dispatcher hangs up: the call screen closes
        call = callFromMoreTab(main, "Аварийная служба")
        // The second call uses the same log, so the check is contains rather than an exact list.
        AppRunner.waitFor { SipSocket.events("5101").contains("INVITE 8002 180") }
        SipSocket.pickUp("8002")
        AppRunner.waitFor { call.findViewById<View>(R.id.container_timer).visibility == View.VISIBLE }
        // Here the remote side ends the call, and the app must close the screen by itself.
        assertTrue(SipSocket.hangUp("8002"))
        AppRunner.waitFor { call.isFinishing }

        // hanging up while it rings cancels the call
        call = callFromMoreTab(main, "Диспетчерская")
        // Checking last() makes sure nothing followed the ringing before the hang-up.
        AppRunner.waitFor { SipSocket.events("5101").last() == "INVITE 8001 180" }
        call.findViewById<View>(R.id.end_call_button).performClick()
        // An unanswered call ends with CANCEL, not BYE.
        AppRunner.waitFor { call.isFinishing && SipSocket.events("5101").last() == "CANCEL 8001" }
    }

    /**
     * BigInteger(1, …) keeps the number positive, and toString(16) drops leading zeros, so
     * padStart restores them: a digest starting with byte 0x0a gives 31 hex digits, padded back to
     * 32.
     */
    private fun md5(s: String) = BigInteger(1, MessageDigest.getInstance("MD5").digest(s.toByteArray())).toString(16).padStart(32, '0')

    /**
     * Reads the Authorization header up to its line end and returns the response value the client
     * should have sent, paired with the one it did send.
     */
    private fun digest(message: String, method: String): Pair<String, String> {
        val auth = message.substringAfter("Authorization: ").substringBefore("\r")
        // Matches a parameter whether or not it is quoted, ending at a quote or comma; the !!
        // fails the test if the parameter is absent.
        fun p(name: String) = Regex("$name=\"?([^\",]*)").find(auth)!!.groupValues[1]
        // The qop=auth form is MD5(HA1:nonce:nc:cnonce:auth:HA2), where HA1 =
        // MD5(5101:asterisk:password) and HA2 = MD5(method:uri).
        val expected = md5("${md5("5101:asterisk:${RequestHelper.SIP_PASSWORD}")}:${p("nonce")}:${p("nc")}:${p("cnonce")}:auth:${md5("$method:${p("uri")}")}")
        return expected to p("response")
    }

    @Test
    fun digestAndMessageRules() {
        // each outgoing call is a dialog of its own
        fun callId() = RequestHelper.makeOutgoingCallRequest("5101", "+7", "8001", null, 1111).substringAfter("Call-ID: ").substringBefore("\r")
        assertNotEquals(callId(), callId())
        val challenge = "SIP/2.0 401 Unauthorized\r\nVia: SIP/2.0/WSS a.invalid;branch=z9\r\nFrom: <sip:5101@d>;tag=f1\r\n" +
            "To: <sip:5101@d>;tag=t1\r\nCall-ID: c1\r\nCSeq: 81 REGISTER\r\n" +
            "WWW-Authenticate: Digest realm=\"asterisk\",nonce=\"17/ab\",opaque=\"op\",algorithm=md5,qop=\"auth\"\r\n\r\n"
        RequestHelper.makeRegisterRequest("5101", "79161234567")
        val register = RequestHelper.makeRegisterResponse(challenge, "5101", "79161234567")
        assertTrue(register.startsWith("REGISTER sip:sip.telephony.example SIP/2.0\r\n"))
        // The answer to the challenge keeps Call-ID c1, raises CSeq from 81 to 82 and echoes back
        // both nonce and opaque.
        assertTrue(register.contains("Call-ID: c1\r\nCSeq: 82 REGISTER\r\n") && register.contains("nonce=\"17/ab\"") && register.contains("opaque=\"op\""))
        digest(register, "REGISTER").let { assertEquals(it.first, it.second) }
        val invite = RequestHelper.makeOutgoingCallResponse("5101", "79161234567", "8001",
            challenge.replace("81 REGISTER", "4321 INVITE"), SessionDescription(SessionDescription.Type.OFFER, "v=0\r\n"), 4321)
        // The body "v=0\r\n" is five characters, hence Content-Length: 5, and it follows the blank
        // line.
        assertTrue(invite.contains("CSeq: 4321 INVITE\r\n") && invite.endsWith("Content-Length: 5\r\n\r\nv=0\r\n"))
        digest(invite, "INVITE").let { assertEquals(it.first, it.second) }

        // the message kinds, told apart by status, method and the call's CSeq
        assertTrue(challenge.isRegisterUnauthorized() && !challenge.isOutGoingCallUnauthorized(81))
        val inviteChallenge = challenge.replace("81 REGISTER", "4321 INVITE")
        // INVITE checks match on the call's own CSeq number: 4321 matches, but 4322 does not.
        assertTrue(inviteChallenge.isOutGoingCallUnauthorized(4321) && !inviteChallenge.isOutGoingCallUnauthorized(4322))
        assertTrue("SIP/2.0 200 OK\r\nCSeq: 82 REGISTER\r\n".isRegisterRegistered())
        assertTrue("SIP/2.0 200 OK\r\nCSeq: 4321 INVITE\r\n\r\nv=0".isOutGoingCallAuthorized(4321))
        assertTrue("SIP/2.0 180 Ringing\r\n".isRinging())
        assertTrue("BYE sip:x SIP/2.0\r\n".isBusyOrBye() && "SIP/2.0 486 Busy Here\r\n".isBusyOrBye())
        // A 200 response to a BYE is not itself a BYE.
        assertFalse("SIP/2.0 200 OK\r\nCSeq: 7 BYE\r\n".isBusyOrBye())
        assertTrue("CANCEL sip:x SIP/2.0".isIncomingCallCancel() && "OPTIONS sip:x SIP/2.0".isOptions())
        // Only an OPTIONS request counts, not a response whose CSeq names OPTIONS.
        assertFalse("SIP/2.0 200 OK\r\nCSeq: 1 OPTIONS\r\n".isOptions())

        // OPTIONS is answered with its own Via, From, Call-ID and CSeq
        val options = RequestHelper.makeOptionsResponse("OPTIONS sip:u@h SIP/2.0\r\nVia: SIP/2.0/WSS p;branch=b\r\n" +
            "From: <sip:asterisk@d>;tag=q\r\nCall-ID: o1\r\nCSeq: 5 OPTIONS\r\n\r\n")
        assertTrue(options.startsWith("SIP/2.0 200 OK\r\nVia: SIP/2.0/WSS p;branch=b\r\n") &&
            options.contains("From: <sip:asterisk@d>;tag=q\r\nCall-ID: o1\r\nCSeq: 5 OPTIONS"))
    }
}
