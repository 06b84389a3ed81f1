/*
 * Switches the platform AudioManager into communication mode and turns the loudspeaker on or off.
 * Instances come only from create, which builds them from the application context.
 */
package ru.dorvaro.appforemp.ui.webrtc

import android.content.Context
import android.media.AudioManager

/**
 * Routes call audio to the earpiece or the loudspeaker.
 */
class RTCAudioManager private constructor(context: Context) {

    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    enum class AudioDevice {
        EARPIECE,
        SPEAKER_PHONE
    }

    fun setDefaultAudioDevice(audioDevice: AudioDevice) {
        audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
        // EARPIECE, the only other value, turns the loudspeaker off.
        audioManager.isSpeakerphoneOn = audioDevice == AudioDevice.SPEAKER_PHONE
    }

    companion object {
        @JvmStatic
        fun create(context: Context): RTCAudioManager = RTCAudioManager(context.applicationContext)
    }
}
