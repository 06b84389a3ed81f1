/*
 * Plays one audio track at a time from a URL inside a feed list row and keeps that row's play
 * button, seek bar and time label in step with playback. One shared object owns a single
 * MediaPlayer and registers itself as its completion, prepared and error listener. startPlay
 * resets the player and prepares the URL asynchronously. onPrepared then starts the audio, sets up
 * the seek bar and launches a background thread running run, which updates progress once a second
 * until playback stops or the player is released. setViewHolder must be called before startPlay,
 * because startPlay, onPrepared and run use the row without a null check.
 */
package ru.dorvaro.appforemp.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;

import java.io.IOException;

import ru.dorvaro.appforemp.R;
import ru.dorvaro.appforemp.adapters.FeedRecyclerViewAdapter;

public class AudioPlayer implements Runnable, MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnErrorListener {

    /**
     * Lazily created shared object; getInstance fills it and clearInstance drops it.
     */
    private static AudioPlayer instance;
    /**
     * volatile so the polling thread in run sees the null that release leaves behind.
     */
    private volatile MediaPlayer mediaPlayer;
    /**
     * Row whose icons, seek bar and note label this player updates.
     */
    private FeedRecyclerViewAdapter.ViewHolder viewHolder;
    private Context context;
    private boolean isPlaybackOnPause = false;
    /**
     * Set by release and cleared when a new player is built; run checks it to stop polling.
     */
    private volatile boolean mediaPlayerIsReleased = false;
    /**
     * Last URL passed to startPlay, reused by resume after release.
     */
    private String trackUrl;

    private AudioPlayer() {
    }

    /**
     * Only the context from the call that creates the object is kept; later calls return the
     * existing object and ignore their argument.
     */
    public static AudioPlayer getInstance(Context context) {
        if (instance == null) {
            instance = new AudioPlayer();
            instance.context = context;
            initMediaPlayer();
        }
        return instance;
    }

    /**
     * Works only after instance is assigned, since it writes through instance; registers this
     * object as all three listeners so callbacks reach it.
     */
    private static void initMediaPlayer() {
        instance.mediaPlayer = new MediaPlayer();
        instance.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        instance.mediaPlayer.setOnCompletionListener(instance);
        instance.mediaPlayer.setOnPreparedListener(instance);
        instance.mediaPlayer.setOnErrorListener(instance);
    }

    /**
     * The next getInstance then builds a new object and a new player, and takes that call's
     * context.
     */
    public static void clearInstance() {
        instance = null;
    }

    public String getTrackUrl() {
        return trackUrl;
    }

    public FeedRecyclerViewAdapter.ViewHolder getViewHolder() {
        return viewHolder;
    }

    public void setViewHolder(FeedRecyclerViewAdapter.ViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    /**
     * Returns false after release, because mediaPlayer is then null.
     */
    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    /**
     * Does nothing after release; the play icon is shown before pausing, and the row may be null
     * here.
     */
    public void pause() {
        if (mediaPlayer != null) {
            if (viewHolder != null)
                viewHolder.setPlayImg(context);
            mediaPlayer.pause();
            isPlaybackOnPause = true;
        }
    }

    /**
     * After release() the player is recreated and the last track is prepared again from its URL.
     */
    public void resume() {
        // Released case: a new player is built, and startPlay then resets it before loading
        // trackUrl, so playback restarts from zero rather than from the old position.
        if (mediaPlayer == null) {
            initMediaPlayer();
            mediaPlayerIsReleased = false;
            startPlay(trackUrl);
            return;
        }
        // Continues from the paused position and starts a fresh polling thread, because a thread
        // that saw the player paused has already left its loop.
        mediaPlayer.start();
        viewHolder.setPauseImg(context);
        isPlaybackOnPause = false;
        new Thread(this).start();
    }

    /**
     * Frees the native player and nulls the field before setting the flag, so a polling thread
     * stops on either the null field or the flag.
     */
    public void release() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.release();
                mediaPlayer = null;
                mediaPlayerIsReleased = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public boolean isPlaybackOnPause() {
        return isPlaybackOnPause;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (viewHolder != null) {
            viewHolder.setPlayImg(context);
            viewHolder.note.setText("");
        }
    }

    @Override
    public void onPrepared(final MediaPlayer mp) {
        viewHolder.setPauseImg(context);
        mp.start();
        viewHolder.seekBar.setVisibility(View.VISIBLE);
        viewHolder.seekBar.setMax(mp.getDuration() / 1000);
        viewHolder.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // A user drag gives seconds, converted back to milliseconds, e.g. 42 becomes
                // 42000; other changes re-sync to the live position, skipped once the field is
                // null after release.
                if (b) mp.seekTo(i * 1000);
                else {
                    if (mediaPlayer != null) {
                        seekBar.setProgress(mediaPlayer.getCurrentPosition() / 1000);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Must come after mp.start(), because run exits at once while isPlaying is false.
        new Thread(this).start();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Only logs; returning false leaves the error unhandled, which makes MediaPlayer call
        // onCompletion next.
        Log.d("media_player_tag", context.getString(R.string.error_operation));
        return false;
    }

    /**
     * Shows the row's loading state, then either resets an existing player to idle so a new data
     * source can be set, or builds one after release. prepareAsync returns at once, and playback
     * starts in onPrepared.
     */
    public void startPlay(String fileUrl) {

        viewHolder.showProgress(context);
        trackUrl = fileUrl;
        if (mediaPlayer != null) {
            mediaPlayer.reset();
        } else {
            initMediaPlayer();
            mediaPlayerIsReleased = false;
        }
        try {
            mediaPlayer.setDataSource(fileUrl);
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            Log.d("media_player_tag", context.getString(R.string.error_operation));
        }
    }

    @Override
    public void run() {
        MediaPlayer player;
        // The field is copied into a local on each pass so release nulling it cannot break the
        // body midway; the loop ends when released, null or not playing.
        while (!mediaPlayerIsReleased && (player = mediaPlayer) != null && player.isPlaying()) {
            try {
                Thread.sleep(1000);
                // Rechecked after the one-second sleep, since playback may have stopped or the
                // player been released meanwhile.
                if (mediaPlayerIsReleased || !player.isPlaying()) {
                    break;
                }
                // Position and duration are in milliseconds; dividing by 1000 matches the seek
                // bar's seconds.
                viewHolder.seekBar.setProgress(player.getCurrentPosition() / 1000);
                int duration = player.getDuration();
                String durationText;
                // Splits the length into minutes and seconds padded to two digits, e.g. 125000 ms
                // gives 2 and 5, so "02:05"; minutes above 9 get no padding, so 65 minutes show as
                // "65:00".
                long durationCounterM = duration / 1000 / 60;
                long durationCounterS = (duration / 1000) % 60;
                if (durationCounterM > 9) {
                    durationText = String.valueOf(durationCounterM) + ":";
                } else {
                    durationText = "0" + String.valueOf(durationCounterM) + ":";
                }
                if (durationCounterS > 9) {
                    durationText += String.valueOf(durationCounterS);
                } else {
                    durationText += "0" + String.valueOf(durationCounterS);
                }
                String currentTimeText;
                // The current position is formatted the same way, e.g. 61500 ms gives "01:01".
                long currentCounterM = player.getCurrentPosition() / 1000 / 60;
                long currentCounterS = (player.getCurrentPosition() / 1000) % 60;
                if (currentCounterM > 9) {
                    currentTimeText = String.valueOf(currentCounterM);
                } else {
                    currentTimeText = "0" + String.valueOf(currentCounterM);
                }
                currentTimeText += ":";
                if (currentCounterS > 9) {
                    currentTimeText += String.valueOf(currentCounterS);
                } else {
                    currentTimeText += "0" + String.valueOf(currentCounterS);
                }

                final String finalDurationText = durationText;
                final String finalCurrentTimeText = currentTimeText;
                // Set through post so the text change runs on the view's UI thread instead of this
                // worker thread.
                viewHolder.note.post(() -> viewHolder.note.setText(finalCurrentTimeText + " / " + finalDurationText));
            } catch (InterruptedException | IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }
}
