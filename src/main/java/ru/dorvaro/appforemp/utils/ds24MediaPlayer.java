/*
 * Hands every caller the same lazily created MediaPlayer, set to the music stream with no
 * listeners attached.
 */
package ru.dorvaro.appforemp.utils;

import android.media.AudioManager;
import android.media.MediaPlayer;

public class ds24MediaPlayer {

    private static MediaPlayer mediaPlayer;

    private ds24MediaPlayer() {
    }

    /**
     * Builds the player on the first call only; later calls get that same object.
     */
    public static MediaPlayer getInstance() {
        if (mediaPlayer==null){
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        }
        return mediaPlayer;
    }
}
