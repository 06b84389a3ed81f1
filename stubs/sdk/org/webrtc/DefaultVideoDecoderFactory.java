package org.webrtc;

/**
 * Stand-in for the WebRTC SDK's DefaultVideoDecoderFactory (io.getstream:stream-webrtc-android), whose
 * software decoders live in the native library that can't load on this host. The app only makes
 * audio calls: this factory offers no video codecs.
 */
public class DefaultVideoDecoderFactory implements VideoDecoderFactory {

    public DefaultVideoDecoderFactory(EglBase.Context eglContext) {
    }

    @Override
    public VideoDecoder createDecoder(VideoCodecInfo info) {
        // This gives null for every codec, unlike the SDK's.
        return null;
    }
}
