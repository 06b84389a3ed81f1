/*
 * All offer, answer and description work runs on one daemon executor and reports to the observer
 * there, as in the SDK, but no ICE check or DTLS handshake ever happens: the connection is
 * reported connected as soon as an answer is set, its one candidate is a loopback address, and the
 * far side's candidates are only looked at.
 */
package org.webrtc;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the peer connection of the WebRTC SDK (io.getstream:stream-webrtc-android), whose
 * native library can't load on this host; built by the stand-in PeerConnectionFactory. It keeps the
 * offer/answer state machine and makes and takes plain SDP for one audio section (opus, PCMU, PCMA),
 * gathers one host candidate, and reports to its observer on its own signalling thread as the real one
 * does. No media flows. Its tracks and streams ({@link Track}, {@link Stream}) keep their state in Java.
 */
final class StandInPeerConnection extends PeerConnection {

    private static final AtomicLong HANDLES = new AtomicLong(1);
    private static final SecureRandom RANDOM = new SecureRandom();
    /** Audio codecs the stand-in speaks, by payload type of its offers. */
    private static final Map<String, String> CODECS = new LinkedHashMap<>();

    static {
        CODECS.put("111", "opus/48000/2");
        CODECS.put("0", "PCMU/8000");
        CODECS.put("8", "PCMA/8000");
    }

    /** A stand-in for a native object handle (never 0, which the SDK's classes refuse). */
    static long handle() {
        return HANDLES.getAndIncrement();
    }

    private final Observer observer;
    private final ExecutorService signalingThread = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "signaling_thread");
        thread.setDaemon(true);
        return thread;
    });
    private final List<MediaStreamTrack> tracks = new ArrayList<>();
    private final String iceUfrag = random(4);
    private final String icePwd = random(24);
    private final String fingerprint = fingerprint();
    private final long sessionId = Math.abs(RANDOM.nextLong() >> 1);
    private int sessionVersion = 2;
    private SignalingState state = SignalingState.STABLE;
    private SessionDescription local;
    private SessionDescription remote;
    private String candidate;
    private boolean closed;

    StandInPeerConnection(Observer observer) {
        super(handle());
        this.observer = observer;
    }

    @Override
    public void createOffer(SdpObserver sdpObserver, MediaConstraints constraints) {
        post(() -> {
            if (tracks.isEmpty() && !wants(constraints, "OfferToReceiveAudio")) {
                sdpObserver.onCreateFailure("nothing to offer: no audio track and no OfferToReceiveAudio");
                return;
            }
            sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.OFFER,
                    sdp("actpass", "0", new ArrayList<>(CODECS.keySet()), CODECS)));
        });
    }

    @Override
    public void createAnswer(SdpObserver sdpObserver, MediaConstraints constraints) {
        post(() -> {
            if (state != SignalingState.HAVE_REMOTE_OFFER) {
                sdpObserver.onCreateFailure("CreateAnswer called in wrong state: " + state);
                return;
            }
            Audio offer = Audio.parse(remote.description);
            List<String> common = offer.common();
            sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.ANSWER,
                    sdp("active", offer.mid, common, offer.codecs)));
        });
    }

    @Override
    public void setLocalDescription(SdpObserver sdpObserver, SessionDescription description) {
        post(() -> {
            boolean offer = description.type == SessionDescription.Type.OFFER;
            SignalingState from = offer ? SignalingState.STABLE : SignalingState.HAVE_REMOTE_OFFER;
            if (description.type == SessionDescription.Type.PRANSWER || state != from) {
                sdpObserver.onSetFailure("SetLocalDescription " + description.type + " called in wrong state: " + state);
                return;
            }
            local = description;
            state(offer ? SignalingState.HAVE_LOCAL_OFFER : SignalingState.STABLE);
            sdpObserver.onSetSuccess();
            // Gathering happens once per connection, on the first local description, and yields
            // one loopback host candidate with every gathering event fired at once; the SDK
            // gathers on its network interfaces asynchronously.
            if (candidate == null) {
                gather();
            }
        });
    }

    @Override
    public void setRemoteDescription(SdpObserver sdpObserver, SessionDescription description) {
        post(() -> {
            boolean offer = description.type == SessionDescription.Type.OFFER;
            SignalingState from = offer ? SignalingState.STABLE : SignalingState.HAVE_LOCAL_OFFER;
            if (description.type == SessionDescription.Type.PRANSWER || state != from) {
                sdpObserver.onSetFailure("SetRemoteDescription " + description.type + " called in wrong state: " + state);
                return;
            }
            Audio audio;
            try {
                audio = Audio.parse(description.description);
            } catch (IllegalArgumentException e) {
                sdpObserver.onSetFailure("Failed to parse SessionDescription. " + e.getMessage());
                return;
            }
            if (audio.common().isEmpty()) {
                sdpObserver.onSetFailure("no audio codec in common with " + audio.codecs.values());
                return;
            }
            if (!offer) {
                Audio offered = Audio.parse(local.description);
                if (!audio.mid.equals(offered.mid) || !offered.codecs.keySet().containsAll(audio.codecs.keySet())) {
                    sdpObserver.onSetFailure("the answer's media section " + audio.mid + " " + audio.codecs.keySet() + " is not in the offer");
                    return;
                }
            }
            remote = description;
            state(offer ? SignalingState.HAVE_REMOTE_OFFER : SignalingState.STABLE);
            sdpObserver.onSetSuccess();
            // The SDK reports CONNECTED only after ICE checks against the far side's candidates
            // succeed; here both states follow at once when an answer is set, whether or not any
            // candidate has arrived.
            if (!offer) {
                observer.onIceConnectionChange(IceConnectionState.CHECKING);
                observer.onIceConnectionChange(IceConnectionState.CONNECTED);
            }
        });
    }

    @Override
    public boolean addIceCandidate(IceCandidate iceCandidate) {
        // The SDK passes the candidate to its ICE agent; here it is only checked for its prefix
        // and then dropped, so it changes nothing.
        return !closed && iceCandidate != null && iceCandidate.sdp.startsWith("candidate:");
    }

    /** Adds the track to the next offer; the sender object (a native one) is not stood in. */
    @Override
    public RtpSender addTrack(MediaStreamTrack track) {
        synchronized (tracks) {
            tracks.add(track);
        }
        post(observer::onRenegotiationNeeded);
        return null;
    }

    @Override
    public boolean addStream(MediaStream stream) {
        synchronized (tracks) {
            tracks.addAll(stream.audioTracks);
        }
        post(observer::onRenegotiationNeeded);
        return true;
    }

    @Override
    public SessionDescription getLocalDescription() {
        SessionDescription description = local;
        if (description == null || candidate == null) {
            return description;
        }
        // as the SDK does, the local description carries the candidates gathered so far
        return new SessionDescription(description.type, description.description + "a=candidate:" + candidate + "\r\n");
    }

    @Override
    public SessionDescription getRemoteDescription() {
        return remote;
    }

    @Override
    public SignalingState signalingState() {
        return state;
    }

    @Override
    public void close() {
        // The SDK has closed the connection by the time close() returns; here closing is queued on
        // the signalling thread, so the old state still reads until that task runs.
        post(() -> {
            closed = true;
            state(SignalingState.CLOSED);
            observer.onIceConnectionChange(IceConnectionState.CLOSED);
        });
    }

    @Override
    public void dispose() {
        // Where the SDK frees the native connection, this only closes and shuts the executor down;
        // post then drops every later call without calling any observer.
        close();
        signalingThread.shutdown();
    }

    private void post(Runnable task) {
        if (!signalingThread.isShutdown()) {
            signalingThread.execute(task);
        }
    }

    private void state(SignalingState next) {
        state = next;
        observer.onSignalingChange(next);
    }

    private void gather() {
        observer.onIceGatheringChange(IceGatheringState.GATHERING);
        int port = 49152 + RANDOM.nextInt(16384);
        candidate = "1 1 udp 2122260223 127.0.0.1 " + port + " typ host generation 0 ufrag " + iceUfrag;
        observer.onIceCandidate(new IceCandidate("0", 0, "candidate:" + candidate));
        observer.onIceGatheringChange(IceGatheringState.COMPLETE);
    }

    private String sdp(String setup, String mid, List<String> payloads, Map<String, String> codecs) {
        StringBuilder sdp = new StringBuilder()
                .append("v=0\r\n")
                .append("o=- ").append(sessionId).append(' ').append(sessionVersion++).append(" IN IP4 127.0.0.1\r\n")
                .append("s=-\r\n")
                .append("t=0 0\r\n")
                .append("a=group:BUNDLE ").append(mid).append("\r\n")
                .append("a=msid-semantic: WMS audioStream\r\n")
                .append("m=audio 9 UDP/TLS/RTP/SAVPF ").append(String.join(" ", payloads)).append("\r\n")
                .append("c=IN IP4 0.0.0.0\r\n")
                .append("a=rtcp:9 IN IP4 0.0.0.0\r\n")
                .append("a=ice-ufrag:").append(iceUfrag).append("\r\n")
                .append("a=ice-pwd:").append(icePwd).append("\r\n")
                .append("a=ice-options:trickle\r\n")
                .append("a=fingerprint:sha-256 ").append(fingerprint).append("\r\n")
                .append("a=setup:").append(setup).append("\r\n")
                .append("a=mid:").append(mid).append("\r\n")
                .append(tracks.isEmpty() ? "a=recvonly\r\n" : "a=sendrecv\r\n");
        for (MediaStreamTrack track : tracks) {
            sdp.append("a=msid:audioStream ").append(track.id()).append("\r\n");
        }
        sdp.append("a=rtcp-mux\r\n");
        for (String pt : payloads) {
            sdp.append("a=rtpmap:").append(pt).append(' ').append(codecs.get(pt)).append("\r\n");
            if (codecs.get(pt).startsWith("opus/")) {
                sdp.append("a=fmtp:").append(pt).append(" minptime=10;useinbandfec=1\r\n");
            }
        }
        return sdp.toString();
    }

    private static boolean wants(MediaConstraints constraints, String key) {
        if (constraints == null) {
            return false;
        }
        for (MediaConstraints.KeyValuePair pair : constraints.mandatory) {
            if (pair.getKey().equals(key) && pair.getValue().equals("true")) {
                return true;
            }
        }
        return false;
    }

    private static String random(int length) {
        String chars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789+/";
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < length; i++) {
            out.append(chars.charAt(RANDOM.nextInt(chars.length())));
        }
        return out.toString();
    }

    /** The SHA-256 fingerprint of this connection's (never used) DTLS certificate. */
    private static String fingerprint() {
        // The SDK hashes its generated DTLS certificate; this hashes random bytes, so the
        // fingerprint belongs to no certificate.
        byte[] certificate = new byte[256];
        RANDOM.nextBytes(certificate);
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(certificate);
            StringBuilder out = new StringBuilder();
            for (byte b : digest) {
                out.append(out.length() == 0 ? "" : ":").append(String.format(Locale.ROOT, "%02X", b));
            }
            return out.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The audio section of an SDP text: its mid and its payload types with their codecs. */
    private static final class Audio {
        final String mid;
        final Map<String, String> codecs = new LinkedHashMap<>();

        private Audio(String mid) {
            this.mid = mid;
        }

        static Audio parse(String sdp) {
            if (sdp == null || !sdp.startsWith("v=0")) {
                throw new IllegalArgumentException("Expect line: v=");
            }
            String[] lines = sdp.split("\r?\n");
            List<String> payloads = null;
            String mid = "0";
            for (String line : lines) {
                if (line.startsWith("m=")) {
                    if (payloads != null) {
                        break;
                    }
                    String[] parts = line.substring(2).split(" ");
                    if (parts[0].equals("audio") && parts.length > 3) {
                        payloads = new ArrayList<>(List.of(parts).subList(3, parts.length));
                    }
                } else if (payloads != null && line.startsWith("a=mid:")) {
                    mid = line.substring(6).trim();
                }
            }
            if (payloads == null) {
                throw new IllegalArgumentException("no audio media section");
            }
            Audio audio = new Audio(mid);
            for (String pt : payloads) {
                // the static payload types need no rtpmap line
                audio.codecs.put(pt, pt.equals("0") ? "PCMU/8000" : pt.equals("8") ? "PCMA/8000" : null);
            }
            for (String line : lines) {
                if (line.startsWith("a=rtpmap:")) {
                    String[] parts = line.substring(9).split(" ", 2);
                    if (audio.codecs.containsKey(parts[0]) && parts.length == 2) {
                        audio.codecs.put(parts[0], parts[1].trim());
                    }
                }
            }
            return audio;
        }

        /** Its payload types whose codecs the stand-in speaks, in its order of preference. */
        List<String> common() {
            List<String> out = new ArrayList<>();
            for (Map.Entry<String, String> codec : codecs.entrySet()) {
                for (String known : CODECS.values()) {
                    if (codec.getValue() != null && codec.getValue().split("/")[0].equalsIgnoreCase(known.split("/")[0])) {
                        out.add(codec.getKey());
                    }
                }
            }
            return out;
        }
    }

    /** A local audio track: its state is kept here instead of in the native track. */
    static final class Track extends AudioTrack {
        private final String id;
        private volatile boolean enabled = true;
        private volatile double volume = 1;

        Track(String id) {
            super(handle());
            this.id = id;
        }

        @Override
        public String id() {
            return id;
        }

        @Override
        public String kind() {
            return AUDIO_TRACK_KIND;
        }

        @Override
        public boolean enabled() {
            return enabled;
        }

        @Override
        public boolean setEnabled(boolean enable) {
            enabled = enable;
            return true;
        }

        @Override
        public void setVolume(double volume) {
            // The volume is kept but changes nothing, as no audio plays here; the SDK applies it
            // to the native track.
            this.volume = volume;
        }

        @Override
        public void dispose() {
            // The SDK frees the native track; here it is only disabled, and setEnabled can turn it
            // on again.
            enabled = false;
        }
    }

    /** A local audio source: no native source is made, so disposing it frees nothing. */
    static final class Source extends AudioSource {
        Source() {
            super(handle());
        }

        @Override
        public void dispose() {
        }
    }

    /** A local media stream: its track lists are kept here instead of in the native stream. */
    static final class Stream extends MediaStream {
        private final String label;

        Stream(String label) {
            super(handle());
            this.label = label;
        }

        @Override
        public boolean addTrack(AudioTrack track) {
            return audioTracks.add(track);
        }

        @Override
        public boolean removeTrack(AudioTrack track) {
            return audioTracks.remove(track);
        }

        @Override
        public String getId() {
            return label;
        }

        @Override
        public void dispose() {
            for (AudioTrack track : audioTracks) {
                track.dispose();
            }
            audioTracks.clear();
        }
    }
}
