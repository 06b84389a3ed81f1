package org.webrtc;

/**
 * Stand-in for the WebRTC SDK's DefaultVideoEncoderFactory (io.getstream:stream-webrtc-android), whose
 * software encoders live in the native library that can't load on this host. The app only makes
 * audio calls: this factory offers no video codecs.
 */
public class DefaultVideoEncoderFactory implements VideoEncoderFactory {

    public DefaultVideoEncoderFactory(EglBase.Context eglContext, boolean enableIntelVp8Encoder,
                                      boolean enableH264HighProfile) {
    }

    @Override
    public VideoEncoder createEncoder(VideoCodecInfo info) {
        return null;
    }

    @Override
    public VideoCodecInfo[] getSupportedCodecs() {
        // This offers no codecs, unlike the SDK's VP8.
        return new VideoCodecInfo[0];
    }
}
