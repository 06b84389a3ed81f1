package org.webrtc;

import android.content.Context;

/**
 * Stand-in for the WebRTC SDK's PeerConnectionFactory (io.getstream:stream-webrtc-android): the real
 * one loads libjingle_peerconnection_so, an Android native library that can't load on this host.
 * Only the members the app calls. Its peer connections ({@link StandInPeerConnection}) make and take
 * SDP offers and answers; no media flows.
 */
public class PeerConnectionFactory {

    private static volatile boolean initialized;

    public static class InitializationOptions {
        final Context applicationContext;

        private InitializationOptions(Context applicationContext) {
            this.applicationContext = applicationContext;
        }

        public static Builder builder(Context applicationContext) {
            return new Builder(applicationContext);
        }

        public static class Builder {
            private final Context applicationContext;

            Builder(Context applicationContext) {
                this.applicationContext = applicationContext;
            }

            public InitializationOptions createInitializationOptions() {
                return new InitializationOptions(applicationContext);
            }
        }
    }

    public static class Options {
        public int networkIgnoreMask;
        public boolean disableEncryption;
        public boolean disableNetworkMonitor;
    }

    public static class Builder {
        private Options options;

        private Builder() {
        }

        public Builder setOptions(Options options) {
            this.options = options;
            return this;
        }

        public Builder setVideoEncoderFactory(VideoEncoderFactory factory) {
            // The factory is ignored here; the SDK's builder keeps it for video.
            return this;
        }

        public Builder setVideoDecoderFactory(VideoDecoderFactory factory) {
            return this;
        }

        public PeerConnectionFactory createPeerConnectionFactory() {
            if (!initialized) {
                throw new IllegalStateException("PeerConnectionFactory.initialize was not called before creating a PeerConnectionFactory.");
            }
            return new PeerConnectionFactory();
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    public static void initialize(InitializationOptions options) {
        // Unlike the SDK's initialize, this loads no native library.
        ContextUtils.initialize(options.applicationContext);
        initialized = true;
    }

    private PeerConnectionFactory() {
    }

    public PeerConnection createPeerConnection(PeerConnection.RTCConfiguration rtcConfig, MediaConstraints constraints,
                                               PeerConnection.Observer observer) {
        return new StandInPeerConnection(observer);
    }

    public AudioSource createAudioSource(MediaConstraints constraints) {
        return new StandInPeerConnection.Source();
    }

    public AudioTrack createAudioTrack(String id, AudioSource source) {
        return new StandInPeerConnection.Track(id);
    }

    public MediaStream createLocalMediaStream(String label) {
        return new StandInPeerConnection.Stream(label);
    }

    /** There is no camera here: the app's video capture (never started by its calls) is not stood in. */
    public VideoSource createVideoSource(boolean isScreencast) {
        throw new UnsupportedOperationException("no video in the WebRTC stand-in");
    }

    public VideoTrack createVideoTrack(String id, VideoSource source) {
        throw new UnsupportedOperationException("no video in the WebRTC stand-in");
    }

    /** Nothing native was made, so there is nothing to free. */
    public void dispose() {
    }
}
