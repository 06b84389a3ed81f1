/*
 * Runs one audio call for a screen: it keeps the call's UI state in LiveData, reacts to callbacks
 * from a signaling socket client and an RTC client, and sends call messages back through the
 * socket. The caller sets the call type and remote contact, then calls initWebSocket. Once the
 * socket is registered, an outgoing call builds an RtcClient, creates an offer and, after a delay,
 * sends the invite. An incoming call rings first and builds the RtcClient only when answered. Both
 * paths share callType, currentRequest, rtcClient and isRTInitialized, and UI values are posted so
 * that any thread may update them.
 */
package ru.dorvaro.appforemp.ui.webrtc

import android.app.Application
import android.content.Context
import android.os.CountDownTimer
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers

import java.security.NoSuchAlgorithmException
import java.util.concurrent.TimeUnit

import org.webrtc.IceCandidate
import org.webrtc.MediaStream
import org.webrtc.SessionDescription

import ru.dorvaro.appforemp.R
import ru.dorvaro.appforemp.data.remote.model.profile.ContactSip
import ru.dorvaro.appforemp.utils.helper.SharedPreferencesHelper
import ru.dorvaro.appforemp.utils.objects.SingleLiveEvent

class CallActivityViewModel(app: Application) : AndroidViewModel(app),
    RtcClient.RtcCallBack, SignalingClientListener {
    val TAG = this::class.java.simpleName

    /**
     * Set to true only in onRemoteAnswerSetSuccess. onEndCallButtonClick uses it to choose between
     * ending a live call with BYE and cancelling one that has not connected.
     */
    var callInProgress = false
    private var isMute = false
    var inSpeakerMode = false
    val micButtonImage = MutableLiveData<Int>(R.drawable.ic_baseline_mic_24)
    val endCallButtonImage = MutableLiveData<Int>(R.drawable.ic_baseline_call_end_24)
    val audioOutputButtonImage = MutableLiveData<Int>(R.drawable.ic_baseline_hearing_24)
    val audioOutputButtonText = MutableLiveData<String>("Вкл. динамик")
    val micButtonText = MutableLiveData<String>("Выкл. Микрофон")
    val audioDeviceModeLiveData = MutableLiveData(RTCAudioManager.AudioDevice.EARPIECE)

    /**
     * Holds a running count of ICE candidates until onAnswerReceived overwrites it with a status
     * text. From then on iceData stops changing it, because the text no longer parses as a number.
     */
    val iceCandidatesCount = MutableLiveData<String>("0")
    val startRingtoneProcess = SingleLiveEvent<Boolean>()
    val startFinishProcess = SingleLiveEvent<Any>()

    val endCallButtonClickable = MutableLiveData<Boolean>(false)
    val speakerButtonClickable = MutableLiveData<Boolean>(false)
    val micButtonClickable = MutableLiveData<Boolean>(false)
    private var remoteCaller: ContactSip? = null
    val timerText = MutableLiveData<String>()
    fun repeatCall() {}
    val startSendInviteRequest = SingleLiveEvent<Any>()
    val tvWebsocketStatus = MutableLiveData<String>()
    val tvRemoteCallName = MutableLiveData<String>()
    val tvStatusVisibility = MutableLiveData<Boolean>(true)
    val tvTimerVisibility = MutableLiveData<Boolean>(false)

    override fun iceData(iceCandidate: IceCandidate?) {
        // Adds one per reported candidate and posts the new count as text. If the current value is
        // not a number, it is left as it is; if the value is null, the count restarts at 0 instead of 1.
        val current = iceCandidatesCount.value
        if (current != null && current.toIntOrNull() == null) return
        iceCandidatesCount.postValue((current?.toInt()?.plus(1) ?: 0).toString())
    }

    /**
     * Toggles between earpiece and speaker. inSpeakerMode is the source of truth, and the posted
     * text, icon and audio device always follow the new state.
     */
    fun onAudioOutputButtonClick() {
        if (inSpeakerMode) {
            inSpeakerMode = false
            audioOutputButtonText.postValue("Вкл. Динамик")
            audioOutputButtonImage.postValue(R.drawable.ic_baseline_hearing_24)
            audioDeviceModeLiveData.postValue(RTCAudioManager.AudioDevice.EARPIECE)
        } else {
            inSpeakerMode = true
            audioOutputButtonText.postValue("Выкл. Динамик")
            audioOutputButtonImage.postValue(R.drawable.ic_baseline_speaker_up_24)
            audioDeviceModeLiveData.postValue(RTCAudioManager.AudioDevice.SPEAKER_PHONE)
        }
    }

    /**
     * Silences the ringtone and, if an incoming request was stored, answers it as busy. Without a
     * stored request only the ringtone stops.
     */
    private fun hangupIncomingCall() {
        startRingtoneProcess.postValue(false)
        incomingRequest?.let { signalingClient?.sendBusyResponse(it) }
    }

    /**
     * Flips isMute first, then tells the RTC client to stop or resume sending audio, so the icon,
     * the text and the audio state all agree.
     */
    fun onMicButtonClick() {
        if (isMute) {
            isMute = false
            micButtonImage.postValue(R.drawable.ic_baseline_mic_24)
            micButtonText.postValue("Выкл. микрофон")
        } else {
            isMute = true
            micButtonImage.postValue(R.drawable.ic_baseline_mic_off_24)
            micButtonText.postValue("Вкл. микрофон")
        }

        if (isMute) rtcClient?.noSpeak() else rtcClient?.speak()
    }

    /**
     * callInProgress selects the path. A connected call stops its timer, clears isRTInitialized so
     * initRtc may run again, and sends BYE. Otherwise the call is cancelled.
     */
    fun onEndCallButtonClick() {
        if (callInProgress) {
            timer.cancel()
            isRTInitialized = false
            stopCall()
        } else cancelCall()
    }

    fun onHangupIncomingCall() {
        hangupIncomingCall()
    }

    /**
     * An outgoing BYE needs only the meetId, while an incoming BYE sends the whole stored request.
     * In both cases the signaling client is destroyed afterwards, but the RTC client is released
     * only in onCleared.
     */
    private fun stopCall() {
        when (callType) {
            "TYPE_OUTGOING" -> {
                currentRequest?.meetId?.let {
                    signalingClient?.sendByeResponse(it)
                }
            }

            "TYPE_INCOMING" -> {
                signalingClient?.sendByeIncomingCallResponse(currentRequest!!)
            }
        }
        startRingtoneProcess.postValue(false)
        signalingClient?.destroy()
        // Posted, since a BYE from the peer ends the call on the socket's thread.
        startFinishProcess.postValue(null)
    }

    /**
     * The isRTInitialized guard stops a second answer or registration from creating another
     * RtcClient. Only outgoing calls create an offer here; an incoming call waits for
     * onRenegotiationNeeded to apply the peer's offer.
     */
    private fun initRtc(request: CallRequest, context: Context) {
        if (isRTInitialized) return
        isRTInitialized = true
        currentRequest = request
        rtcClient = RtcClient(context, this)
        rtcClient?.speak()
        when (callType) {
            "TYPE_OUTGOING" -> {
                rtcClient?.createOffer()
            }
        }
    }

    /**
     * Disposing the composite cancels any pending delayed tasks, so none of them touch the RTC or
     * signaling clients after they are destroyed.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
        timer.cancel()
        rtcClient?.destroy()
        signalingClient?.destroy()
    }

    /**
     * Sends the invite one second after the offer exists, reading the local description when the
     * delay ends. The end-call button becomes usable at the same moment.
     */
    override fun onOfferCreated() {
        timeoutListener = Completable.timer(1000.toLong(), TimeUnit.MILLISECONDS)
            .observeOn(Schedulers.io())
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe(Action {
                endCallButtonClickable.postValue(true)
                startSendInviteRequest()
            }).also {
                disposables.add(it)
            }
    }

    fun startSendInviteRequest() {
        // Отправляем сессию все приглашенным абонентам
        currentRequest?.meetId?.let { signalingClient?.sendInviteRequest(it, rtcClient?.getLocalDescription()) }
    }

    /**
     * Creates the answer two seconds after being asked, on a background scheduler.
     */
    override fun answer() {
        timeoutListener = Completable.timer(2000.toLong(), TimeUnit.MILLISECONDS)
            .observeOn(Schedulers.io())
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe(Action {
                rtcClient?.createAnswer()
            }).also {
                disposables.add(it)
            }
    }

    /**
     * Shows the remote queue name and swaps the status text for the timer, then marks the call as
     * in progress.
     */
    override fun onRemoteAnswerSetSuccess() {
        tvRemoteCallName.postValue(remoteCaller?.queue_name)
        tvStatusVisibility.postValue(false)
        tvTimerVisibility.postValue(true)
        startTimer()
        callInProgress = true
    }

    /**
     * Sends the incoming-call response two seconds later, so the local description is read only
     * when the delay ends.
     */
    override fun answerResponse() {
        timeoutListener = Completable.timer(2000.toLong(), TimeUnit.MILLISECONDS)
            .observeOn(Schedulers.io())
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe(Action {
                startAnswerResponse()
            }).also {
                disposables.add(it)
            }
    }

    fun startAnswerResponse() {
        currentRequest?.let { signalingClient?.sendIncomingCallResponse(it, rtcClient?.getLocalDescription()) }
    }

    /**
     * Adds only the first audio track of the remote stream to the client's media stream. Streams
     * with no audio tracks are ignored.
     */
    override fun stream(stream: MediaStream?) {
        if (!stream?.audioTracks.isNullOrEmpty()) rtcClient?.mediaStream?.addTrack(stream?.audioTracks?.first())
        Log.e(TAG, "stream")
    }

    override fun onCreateRtc() {
        Log.e(TAG, "onCreateRtc")
    }

    /**
     * Only incoming calls react. After one second the SDP saved from the incoming request is
     * applied as the remote offer.
     */
    override fun onRenegotiationNeeded() {
        if (callType == "TYPE_INCOMING") {
            timeoutListener = Completable.timer(1000.toLong(), TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(Action {
                    Log.d(TAG, "onRenegotiationNeeded")
                    rtcClient?.responseOffer(currentRequest?.incomingSdpString)
                }).also {
                    disposables.add(it)
                }
        }
    }

    var timeCount = 0
        private set

    val timeTotal = 300000L // 1000 * 60 * 5
    val secsInMin = 60

    /**
     * Counts up from the elapsed time. For example, 234000 ms left gives (300000 − 234000) / 1000
     * = 66 s, so min = 1 and sec = 6, shown as "01:06". Minutes of zero show as "00". Ticks stop
     * after 300 seconds, and onFinish changes nothing, so the text keeps its last value.
     */
    val timer: CountDownTimer = object : CountDownTimer(timeTotal, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            val time = (timeTotal - millisUntilFinished) / 1000
            val min = time / secsInMin
            val sec = time % secsInMin
            val tmin = if (min > 0) if (min >= 10) min else "0$min" else "00"
            val tsec = if (sec >= 10) sec else "0$sec"
            timerText.postValue("$tmin:$tsec")
        }

        override fun onFinish() {
        }
    }

    fun startTimer() {
        timer.start()
    }

    private val disposables = CompositeDisposable()
    private var timeoutListener: Disposable? = null

    private var signalingClient: SignalingClient? = null
    private var incomingRequest: CallRequest? = null
    var currentRequest: CallRequest? = null
    var callType: String? = null
    var rtcClient: RtcClient? = null
    var isRTInitialized = false

    /**
     * The token is stored as an int and passed as text. Creating the client starts the
     * registration that onConnectionStatus later reports.
     */
    fun initWebSocket() {
        val sip_token = SharedPreferencesHelper.getInt(getApplication(), "KEY_PROFILE_SIP_TOKEN")
        val phone = SharedPreferencesHelper.getString(getApplication(), "phone")
        signalingClient = SignalingClient(this, sip_token.toString(), phone)
    }

    /**
     * Only an outgoing call with a meetId sends CANCEL. For an incoming call the screen is simply
     * silenced and closed.
     */
    private fun cancelCall() {
        when (callType) {
            "TYPE_OUTGOING" -> {
                currentRequest?.meetId?.let {
                    signalingClient?.sendCancelResponse(it)
                }
            }
        }
        startRingtoneProcess.postValue(false)
        // Posted, since a CANCEL from the peer ends the call on the socket's thread.
        startFinishProcess.postValue(null)
    }

    /**
     * Builds the RTC client from the stored incoming request. If no request was stored, only the
     * ringtone stops.
     */
    fun onAnswerClick() {
        startRingtoneProcess.postValue(false)
        incomingRequest?.let {
            initRtc(it, getApplication())
        }
    }

    /**
     * Does nothing when the remote contact has no queue number or only a blank one. Otherwise that
     * number becomes the target of a new request.
     */
    private fun startCall() {
        if (remoteCaller?.queue_num.isNullOrEmpty() or remoteCaller?.queue_num.isNullOrBlank()) return
        val request = CallRequest(remoteCaller?.queue_num!!)
        initRtc(request, getApplication())
    }

    /**
     * Every status is shown, but only REGISTERED on an outgoing call starts dialling. Incoming
     * calls wait for onIncomingCall.
     */
    override fun onConnectionStatus(status: SignalingClient.ConnectionStatus) {
        tvWebsocketStatus.postValue("Websocket status: ${status.status}")
        if (status == SignalingClient.ConnectionStatus.REGISTERED) {
            if (callType == "TYPE_OUTGOING") startCall()
        }
    }

    override fun onOfferReceived(description: SessionDescription) {
        TODO("Not yet implemented")
    }

    /**
     * Applies the peer's SDP answer, enables the mic and speaker buttons, and acknowledges with
     * the meetId. Incoming calls ignore this callback.
     */
    override fun onAnswerReceived(description: SessionDescription) {
        when (callType) {
            "TYPE_OUTGOING" -> {
                iceCandidatesCount.postValue("Call in progress")
                startRingtoneProcess.postValue(false)
                rtcClient?.responseAnswer(description.description)
                micButtonClickable.postValue(true)
                speakerButtonClickable.postValue(true)
                currentRequest?.meetId?.let {
                    signalingClient?.sendAnswerAck(it)
                }
            }
        }
    }

    /**
     * Stops the ringtone, then ends the call the same way as a local hang-up.
     */
    override fun onCallEnded() {
        startRingtoneProcess.postValue(false)
        stopCall()
    }

    /**
     * For an outgoing call, acknowledges the response and then sends the invite response with the
     * current local description. Both messages need a meetId.
     */
    @Throws(NoSuchAlgorithmException::class)
    override fun onInviteResponse(response: String) {
        when (callType) {
            "TYPE_OUTGOING" -> {
                currentRequest?.meetId?.let {
                    signalingClient?.sendOutgoingCallAck(it)
                }
                currentRequest?.meetId?.let {
                    signalingClient?.sendInviteResponse(it, response, rtcClient?.getLocalDescription())
                }
            }
        }
    }

    /**
     * Takes the caller number between "<sip:" and "@" after "From: ". For example, "From:
     * <sip:1234@host>" gives "1234". The raw message is kept in the request so the answer can be
     * built from it.
     */
    override fun onIncomingCall(value: String) {
        startRingtoneProcess.postValue(true)
        val callerNum = value.substringAfter("From: ").substringAfter("<sip:").substringBefore("@")
        incomingRequest = CallRequest(callerNum, value)
        signalingClient?.sendRinging(incomingRequest!!)
    }

    override fun onRinging() {
        startRingtoneProcess.postValue(true)
    }

    override fun onCallCancel() {
        cancelCall()
    }

    /**
     * Applies the SDP of a later invite as the remote answer, without new signaling.
     */
    override fun onAdditionalInvite(sessionDescription: SessionDescription) {
        rtcClient?.responseAnswer(sessionDescription.description)
    }

    /**
     * Starts the timer once the caller acknowledges the answer, but callInProgress is left
     * unchanged here.
     */
    override fun onIncomingCallACK() {
        startTimer()
    }

    fun setRemoteIds(remote: ContactSip) {
        remoteCaller = remote
    }

    fun setCurrentCallType(type: String) {
        callType = type
    }
}
