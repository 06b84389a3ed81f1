/*
 * Wraps one WebRTC peer connection for a call that always carries local audio and can add
 * front-camera video. Construction builds the EGL context and the factory, then the local audio
 * track, then the peer connection, and that order lets the connection pick up the audio track.
 * Signaling goes out through RtcCallBack. The caller runs createOffer and later responseAnswer.
 * The callee runs responseOffer, which signals answer(), and then createAnswer. Local ICE
 * candidates go out through iceData, and remote ones come in through response. destroy releases
 * capture, streams, connection, factory and EGL, and the speaker and microphone methods act on the
 * system AudioManager, not on the tracks.
 */
package ru.dorvaro.appforemp.ui.webrtc

import android.content.Context
import android.media.AudioManager
import android.util.Log
import org.webrtc.AudioSource
import org.webrtc.AudioTrack
import org.webrtc.Camera1Enumerator
import org.webrtc.DataChannel
import org.webrtc.DefaultVideoDecoderFactory
import org.webrtc.DefaultVideoEncoderFactory
import org.webrtc.EglBase
import org.webrtc.IceCandidate
import org.webrtc.MediaConstraints
import org.webrtc.MediaStream
import org.webrtc.PeerConnection
import org.webrtc.PeerConnectionFactory
import org.webrtc.RtpReceiver
import org.webrtc.SdpObserver
import org.webrtc.SessionDescription
import org.webrtc.SurfaceTextureHelper
import org.webrtc.SurfaceViewRenderer
import org.webrtc.VideoCapturer

class RtcClient(private var context: Context, private var call: RtcCallBack)
{
    val TAG = this::class.java.name

    /**
     * Voice-call stream volume recorded by openSpeaker and written back by closeSpeaker; it stays
     * 0 until openSpeaker runs.
     */
    private var currVolume = 0
    /**
     * A STUN entry plus a TURN entry relayed over TCP with credentials; getPeerConnection passes
     * this list into RTCConfiguration.
     */
    private var iceServers: List<PeerConnection.IceServer> = listOf(
        PeerConnection.IceServer.builder("stun:stun.rtc.example:3478").createIceServer(),
        PeerConnection.IceServer.builder("turn:turn.rtc.example:3478?transport=tcp")
            .setUsername("TURN_USERNAME").setPassword("TURN_PASSWORD").createIceServer()
    )
    /**
     * Filled in init before the connection exists and read only by getPeerConnection; createOffer
     * and createAnswer build their own constraints.
     */
    private var pcConstraints : MediaConstraints = MediaConstraints()
    /**
     * Null before init and after destroy. Calls made through ?. then do nothing, while the !! in
     * startLocalVideoCapture throws.
     */
    private var peerConnectionFactory: PeerConnectionFactory? = null
    var mPeerConnection: PeerConnection?= null
    /**
     * Set only by startLocalVideoCapture and holds the local video track.
     */
    var mediaStream: MediaStream?= null
    private var audioStream: MediaStream?= null
    private var audioTrack: AudioTrack?= null
    private var audioSource: AudioSource?= null
    private var eglBase: EglBase?= null
    private var videoCapturer: VideoCapturer?= null
    private var surfaceTextureHelper: SurfaceTextureHelper?= null
    /**
     * Makes responseAnswer apply the first remote answer only; nothing in this class resets it, so
     * later answers are dropped.
     */
    var isAnswerResponsed : Boolean = false
    /**
     * Shared by the codec factories, the capture texture helper and the local renderer so that
     * frames stay in one GL context.
     */
    var eglBaseContext : EglBase.Context? = null

     init {
        // Runs during construction, so creating an RtcClient already loads native code, opens an
        // audio source and creates the connection.
        init(context)//Инициализация
    }

    private fun init(app: Context) {

        // Created first because the encoder and decoder factories below need its context.
        val rootEglBase = EglBase.create()
        eglBase = rootEglBase
        eglBaseContext = rootEglBase.eglBaseContext

        val options = PeerConnectionFactory.InitializationOptions.builder(app)
            .createInitializationOptions()
        // Must run before PeerConnectionFactory.builder() is used.
        PeerConnectionFactory.initialize(options)// Заполняет статические поля и запускает несколько фоновых поток и загружает собственный код.

        val optionsPCF = PeerConnectionFactory.Options()
        // The two true flags enable the Intel VP8 encoder and H.264 High Profile.
        val defaultVideoEncoderFactory = DefaultVideoEncoderFactory(eglBaseContext, true, true)
        val defaultVideoDecoderFactory = DefaultVideoDecoderFactory(eglBaseContext)
        pcConstraints.mandatory.add(MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"))//Аудио
        pcConstraints.optional.add(MediaConstraints.KeyValuePair("DtlsSrtpKeyAgreement", "true"))//кодировка
        peerConnectionFactory = PeerConnectionFactory.builder()
            .setOptions(optionsPCF)
            .setVideoEncoderFactory(defaultVideoEncoderFactory)
            .setVideoDecoderFactory(defaultVideoDecoderFactory)
            .createPeerConnectionFactory()

        // Must precede getPeerConnection: that method adds audioTrack only when audioStream is
        // already set, so swapping these lines would leave the connection without audio.
        startLocalAudioCapture()
        mPeerConnection=getPeerConnection()

    }

    /**
     * The offer is set as the local description with a no-op observer, and onOfferCreated fires
     * right after that call is issued rather than from its success callback; the owner reads the
     * SDP through getLocalDescription.
     */
    public fun createOffer() {
        mPeerConnection?.createOffer(object : SdpAdapter() {
            override fun onCreateSuccess(sessionDescription: SessionDescription?) {
                super.onCreateSuccess(sessionDescription)
                mPeerConnection?.setLocalDescription(SdpAdapter(), sessionDescription)
                call.onOfferCreated()
            }

            override fun onSetFailure(s: String?) {
                super.onSetFailure(s)
            }

            override fun onSetSuccess() {
                super.onSetSuccess()
            }

            override fun onCreateFailure(s: String?) {
                super.onCreateFailure(s)
            }
        }, MediaConstraints().apply {
            mandatory.add(MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"))//Аудио
            mandatory.add(MediaConstraints.KeyValuePair("DtlsSrtpKeyAgreement", "true"))//кодировка
        })
    }
    /**
     * Valid only once a remote offer is set, which is why it is meant to follow the answer()
     * callback from responseOffer. Success sets the local answer and fires answerResponse in the
     * same way createOffer does.
     */
    public fun createAnswer() {
        mPeerConnection?.createAnswer(object : SdpAdapter() {
            override fun onCreateSuccess(sessionDescription: SessionDescription?) {
                super.onCreateSuccess(sessionDescription)
                mPeerConnection?.setLocalDescription(SdpAdapter(), sessionDescription)
                call.answerResponse()
            }

            override fun onCreateFailure(s: String?) {
                super.onCreateFailure(s)
                // A failure with a null reason is not logged.
                if (s != null) {
                    Log.e("Создание отказа", s)
                }
            }
        }, MediaConstraints().apply {
            mandatory.add(MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"))//Аудио
            mandatory.add(MediaConstraints.KeyValuePair("DtlsSrtpKeyAgreement", "true"))//кодировка
        })
    }

    /**
     * Wraps the raw SDP as an OFFER. answer() fires only from onSetSuccess, so a rejected offer
     * produces no callback at all.
     */
    public fun responseOffer(sdp: String?){
        mPeerConnection?.setRemoteDescription(object : SdpAdapter() {
            override fun onCreateSuccess(sessionDescription: SessionDescription?) {
                super.onCreateSuccess(sessionDescription)
            }

            override fun onSetFailure(s: String?) {
                super.onSetFailure(s)
            }

            override fun onSetSuccess() {
                super.onSetSuccess()
                call.answer()
            }

            override fun onCreateFailure(s: String?) {
                super.onCreateFailure(s)

            }
        }, SessionDescription(SessionDescription.Type.OFFER, sdp))
    }

    public fun responseAnswer(sdp: String?){
        // The flag is set before the description is applied, so even a failed set blocks every
        // later answer.
        if(!isAnswerResponsed) {
            isAnswerResponsed = true
            mPeerConnection?.setRemoteDescription(object : SdpAdapter() {
                override fun onCreateSuccess(sessionDescription: SessionDescription?) {
                    super.onCreateSuccess(sessionDescription)
                }

                override fun onSetFailure(s: String?) {
                    super.onSetFailure(s)
                }

                override fun onSetSuccess() {
                    super.onSetSuccess()
                    call.onRemoteAnswerSetSuccess()
                }

                override fun onCreateFailure(s: String?) {
                    super.onCreateFailure(s)
                }
            }, SessionDescription(SessionDescription.Type.ANSWER, sdp))
        }
    }

    /**
     * id is the sdpMid and label the m-line index. Once the connection is gone after destroy, the
     * candidate is dropped.
     */
    public fun response(uid: String,id: String?,label: Int,candidate: String?)
    {
        mPeerConnection?.addIceCandidate(IceCandidate(id,label,candidate))
    }

    /**
     * Needs peerConnectionFactory to be set; init calls it right after building the factory. The
     * goog* keys ask for echo cancellation, gain control, a high-pass filter and noise
     * suppression.
     */
    fun startLocalAudioCapture() {
        val audioConstraints = MediaConstraints().apply {
            mandatory.add(MediaConstraints.KeyValuePair("googEchoCancellation", "true"))
            mandatory.add(MediaConstraints.KeyValuePair("googAutoGainControl", "true"))
            mandatory.add(MediaConstraints.KeyValuePair("googHighpassFilter", "true"))
            mandatory.add(MediaConstraints.KeyValuePair("googNoiseSuppression", "true"))
        }
        audioSource =
            peerConnectionFactory?.createAudioSource(audioConstraints)
        audioTrack = peerConnectionFactory?.createAudioTrack("ARDAMSa0", audioSource)
        audioTrack!!.setVolume(100.0)
        audioTrack?.setEnabled(true)

        // getPeerConnection only checks that this stream exists; it adds the track itself rather
        // than the stream.
        audioStream = peerConnectionFactory?.createLocalMediaStream("audioStream")
        audioStream?.addTrack(audioTrack)
    }

    /**
     * Captures from the front camera and shows the frames mirrored in localVideoOutput if one is
     * given. The !! calls throw when no front camera yields a capturer or after destroy.
     */
    fun startLocalVideoCapture(localVideoOutput: SurfaceViewRenderer?) {

        // This local shadows the field and is stored at the next steps so that destroy can dispose
        // it.
        var surfaceTextureHelper = SurfaceTextureHelper.create("CaptureThread", eglBaseContext)
        val videoCapturer = createCameraCapturer(true)
        val videoSource = peerConnectionFactory!!.createVideoSource(videoCapturer!!.isScreencast)
        videoCapturer.initialize(surfaceTextureHelper, context, videoSource.capturerObserver)
        this.videoCapturer = videoCapturer
        this.surfaceTextureHelper = surfaceTextureHelper
        // Width 1080, height 1920 and 60 fps are the requested format.
        videoCapturer.startCapture(1080, 1920, 60)

        val localVideoTrack = peerConnectionFactory!!.createVideoTrack("100", videoSource)
        localVideoOutput?.let {
            it.setMirror(true)
            it.init(eglBaseContext, null)
            localVideoTrack.addSink(it)
        }

        // This stream is created after the connection exists, so the addStream in
        // getPeerConnection never sees it during init; video reaches the peer only through the
        // addTrack below, which can lead to onRenegotiationNeeded.
        mediaStream = peerConnectionFactory?.createLocalMediaStream("mediaStream")
        mediaStream?.addTrack(localVideoTrack)
        mPeerConnection?.addTrack(localVideoTrack)
    }

    /**
     * Returns the first camera on the requested side that yields a non-null capturer, or null when
     * none does. Camera1Enumerator(false) means frames are not captured to a texture.
     */
    private fun createCameraCapturer(isFront: Boolean): VideoCapturer? {
        val enumerator = Camera1Enumerator(false)
        val deviceNames = enumerator.deviceNames

        // Take the first camera facing the requested side
        for (deviceName in deviceNames) {
            if (if (isFront) enumerator.isFrontFacing(deviceName) else enumerator.isBackFacing(
                    deviceName
                )
            ) {
                val videoCapturer = enumerator.createCapturer(deviceName, null)
                if (videoCapturer != null) {
                    return videoCapturer
                }
            }
        }
        return null
    }

    /**
     * Locks on this instance.
     */
    @Synchronized
    private fun getPeerConnection(): PeerConnection? {
        var peerConnection: PeerConnection? = null
        val rtcConfig = PeerConnection.RTCConfiguration(iceServers)
        // ALL allows host, reflexive and relay candidates; the pool of 2 pre-gathers candidates
        // before an offer exists.
        rtcConfig.iceTransportsType = PeerConnection.IceTransportsType.ALL
        rtcConfig.iceCandidatePoolSize = 2
        rtcConfig.bundlePolicy = PeerConnection.BundlePolicy.MAXCOMPAT
        rtcConfig.sdpSemantics = PeerConnection.SdpSemantics.UNIFIED_PLAN
        // With continual gathering, onIceCandidate keeps firing after network changes, so iceData
        // can be called for the whole call.
        rtcConfig.continualGatheringPolicy = PeerConnection.ContinualGatheringPolicy.GATHER_CONTINUALLY
        rtcConfig.candidateNetworkPolicy = PeerConnection.CandidateNetworkPolicy.ALL

        peerConnection = peerConnectionFactory?.createPeerConnection(
            rtcConfig,
            pcConstraints,
            object : PeerConnectionAdapter() {
                override fun onSignalingChange(p0: PeerConnection.SignalingState?) {
                    super.onSignalingChange(p0)
                }
                override fun onIceCandidate(i: IceCandidate?) {
                    super.onIceCandidate(i)
                    mPeerConnection?.addIceCandidate(i);
                    // Each local candidate is handed to the owner, which sends it to the peer.
                    call.iceData(i)
                }
                override fun onIceConnectionChange(p0: PeerConnection.IceConnectionState?) {
                    super.onIceConnectionChange(p0)
                }
                override fun onAddStream(mediaStream: MediaStream?) {
                    super.onAddStream(mediaStream)
                    // The remote stream goes to the owner for playback or rendering.
                    call.stream(mediaStream)
                }
                override fun onRenegotiationNeeded() {
                    super.onRenegotiationNeeded()
                    // Lets the owner start a new offer, for example after video was added.
                    call?.onRenegotiationNeeded()
                }
            })
        mediaStream?.let { peerConnection?.addStream(it) }
        // Adds only the track, with no stream id; audioStream just gates the call.
        audioStream?.let { peerConnection?.addTrack(audioTrack) }
        return peerConnection
    }

    /**
     * Unmutes the device microphone, not just this call's track; any exception is printed and
     * ignored.
     */
    public fun speak() {
        try {
            val audioManager = context?.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
            audioManager?.setMicrophoneMute(false)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Mutes the device microphone for every app; errors are printed only.
     */
    public fun noSpeak() {
        try {
            val audioManager =  context?.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
            audioManager?.setMicrophoneMute(true)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Switches to in-call mode, routes audio to the speakerphone, mutes the microphone and sets
     * the voice-call volume to index 10 with no flags, so no volume UI is shown. The microphone
     * stays muted until speak is called.
     */
    public fun openSpeaker() {
        try {
            val audioManager = context?.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
            audioManager!!.mode = AudioManager.MODE_IN_CALL
            // Read before setStreamVolume below overwrites it, so closeSpeaker can restore the old
            // level.
            currVolume = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL)
            audioManager!!.isSpeakerphoneOn = true
            audioManager!!.setMicrophoneMute(true)
            audioManager!!.setStreamVolume(
                AudioManager.STREAM_VOICE_CALL,
                10,
                0
            )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Leaves the microphone mute state unchanged and writes back the volume saved by openSpeaker.
     */
    public fun closeSpeaker() {
        try {
            val audioManager = context?.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
            audioManager!!.mode = AudioManager.MODE_IN_CALL
            audioManager.isSpeakerphoneOn = false
            audioManager.setStreamVolume(
                AudioManager.STREAM_VOICE_CALL,
                currVolume,
                0)
            
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Releases in order: the capturer is stopped before disposal, the texture helper after the
     * capturer that draws into it, tracks and streams before the connection, the source after its
     * track, and EGL last because the factory's codecs use its context.
     */
    fun destroy()
    {
        videoCapturer?.let {
            try {
                it.stopCapture()
            } catch (e: InterruptedException) {
            }
            it.dispose()
            videoCapturer = null
        }
        surfaceTextureHelper?.dispose()
        surfaceTextureHelper = null
        audioStream?.let {
            try {
                // MediaStream.dispose disposes the tracks still in its lists; clearing the audio
                // list first keeps audioTrack from being disposed twice, since it is disposed
                // separately below.
                it.audioTracks?.clear()
                audioStream?.dispose()
            } catch (e: Exception) {
            }
        }
        audioTrack?.let {
            audioTrack!!.dispose()
            audioTrack = null
        }
        mediaStream?.let {
            try {
                // Only the audio list is cleared, so the video track is disposed together with
                // this stream.
                it.audioTracks?.clear()
                mediaStream?.dispose()
            } catch (e: Exception) {
            }
        }
        mPeerConnection?.let {
            try {
                mPeerConnection!!.dispose()
                mPeerConnection = null
            }catch (e: Exception) {
            }
        }
        audioSource?.dispose()
        audioSource = null
        peerConnectionFactory?.dispose()
        peerConnectionFactory = null
        eglBase?.release()
        eglBase = null
    }

    /**
     * The SDP to send over signaling after onOfferCreated or answerResponse; null before a local
     * description is set and after destroy.
     */
    fun getLocalDescription(): SessionDescription? = mPeerConnection?.localDescription
    interface RtcCallBack {
        /**
         * Обработка создания Rtc
         */
        fun onCreateRtc()
        /**
         * Обработка создания предложения из этого класса
         */
        fun onOfferCreated()
        /**
         * Передача стрима на активити
         */
        fun stream(mediaStream: MediaStream?)
        /**
         * Обработка установки удаленного предложения в ответвлении
         */
        fun answer()
        /**
         * Обработка ответа ответвления*/
        fun answerResponse()
        /**
         * Обработка установки удаленного ответа в этом классе
         */
        fun onRemoteAnswerSetSuccess()
        /**
         * Обработка прихода данных об Ice Candidate
         */
        fun iceData(iceCandidate: IceCandidate?)
        /**
         * Обработка нужно ли начать renegotiationNeeded
         */
        fun onRenegotiationNeeded()
    }

    /**
     * A no-op SdpObserver, so each caller overrides only the events it needs; a plain instance
     * serves as a fire-and-forget observer for setLocalDescription.
     */
    open class SdpAdapter : SdpObserver {
        /**
         * Вызывается, когда SetLocalDescription или SetRemoteDescription завершается успешно.
         */
        override fun onSetSuccess() {}
        /**
         * Вызывается, когда SetLocalDescription или SetRemoteDescription завершается неудачно.
         */
        override fun onSetFailure(s: String?) {}
        /**
         * Вызывается при успешном создании SessionDescription.
         */
        override fun onCreateSuccess(sessionDescription: SessionDescription?) {}
        /**
         * Called when createOffer() or createAnswer() fails.
         */
        override fun onCreateFailure(s: String?) {}
    }

    /**
     * Logs every connection event under one tag; the subclass in getPeerConnection calls super, so
     * the logging still happens.
     */
    open class PeerConnectionAdapter : PeerConnection.Observer {
        val TAG = "peerconnectiontag"

        /**
         * Обработка кандидатов на соединение
         */
        override fun onIceCandidate(iceCandidate: IceCandidate?) {
            Log.d(TAG, "PeerConnectionAdapter onIceCandidate $iceCandidate")
        }
        /**
         * Обработка создания локального канала P2P-данных
         */
        override fun onDataChannel(dataChannel: DataChannel?) {
            Log.d(TAG, "PeerConnectionAdapter onDataChannel $dataChannel")
        }
        /**
         * Обработка предупреждений о наличии или отсутствии получающих медиапотоков
         */
        override fun onIceConnectionReceivingChange(p0: Boolean) {
            Log.d(TAG, "PeerConnectionAdapter onIceConnectionReceivingChange $p0")
        }
        /**
         * Обработка изменения состояния ICE-соединения
         */
        override fun onIceConnectionChange(newState: PeerConnection.IceConnectionState?) {
            Log.d(TAG, "PeerConnectionAdapter onIceConnectionChange $newState")
        }

        override fun onIceGatheringChange(newState: PeerConnection.IceGatheringState?) {
            Log.d(TAG, "PeerConnectionAdapter onIceGatheringChange $newState")
        }
        /**
         * Вызывается, когда у удаленного пира добавляется новый MediaStream
         * This stream me be empty if the remote peer doesn't have any tracks enabled.
         */
        override fun onAddStream(mediaStream: MediaStream?) {
            Log.d(TAG, "PeerConnectionAdapter onAddStream $mediaStream")
        }

        /**
         * Обработка изменения состояния сигнализации[SignalingState] protocol.
         */
        override fun onSignalingChange(newState: PeerConnection.SignalingState?) {
            Log.d(TAG, "PeerConnectionAdapter onSignalingChange $newState")
        }
        /**
         * Обработка удаления Ice Candidate
         */
        override fun onIceCandidatesRemoved(candidates: Array<out IceCandidate>?) {
            Log.d(TAG, "PeerConnectionAdapter onIceCandidatesRemoved $candidates")
        }
        /**
         * Обработка удаления медиапотоков из соединения
         */
        override fun onRemoveStream(mediaStream: MediaStream?) {
            Log.d(TAG, "PeerConnectionAdapter onRemoveStream $mediaStream")
        }
        /**
         * Обработка нужно ли вызвать renegotiationNeeded
         */
        override fun onRenegotiationNeeded() {
            Log.d(TAG, "PeerConnectionAdapter onRenegotiationNeeded")
        }
        /**
         * Обработка добавления нового медиапотока
         */
        override fun onAddTrack(receiver: RtpReceiver?, streams: Array<out MediaStream>?) {
            Log.d(TAG, "PeerConnectionAdapter onAddTrack $receiver\n$streams")
        }
    }
}
