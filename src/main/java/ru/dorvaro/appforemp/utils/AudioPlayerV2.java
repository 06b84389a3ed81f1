/*
 * Streams one audio track at a time for a feed row reached through a view binding, driving its
 * play/pause icon, seek bar, progress bar and time note. One shared object owns a MediaPlayer and
 * is its completion, prepared and error listener. startPlay loads a URL asynchronously, onPrepared
 * starts the audio and the seek bar, and a worker thread running run refreshes the position once a
 * second until playback stops or release is called. The row must be set with setViewHolder before
 * startPlay or resume is called or preparation completes, since those paths use it unchecked.
 */
package ru.dorvaro.appforemp.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;

import ru.dorvaro.appforemp.R;
import ru.dorvaro.appforemp.adapters.FeedRecyclerViewAdapterV2;

public class AudioPlayerV2 implements Runnable, MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnErrorListener {

    private static AudioPlayerV2 instance;
    /**
     * volatile so the worker in run sees the null left by release.
     */
    private volatile MediaPlayer mediaPlayer;
    private FeedRecyclerViewAdapterV2.FeedViewHolder viewHolder;
    private Context context;
    private boolean isPlaybackOnPause = false;
    /**
     * Raised by release before the player is freed and lowered when a new one is built; run stops
     * on it.
     */
    private volatile boolean mediaPlayerIsReleased = false;
    /**
     * Kept so resume can reload the track after release.
     */
    private String trackUrl;

    private AudioPlayerV2() {
    }

    /**
     * Keeps only the context from the call that creates the object; later arguments are ignored.
     */
    public static AudioPlayerV2 getInstance(Context context) {
        if (instance == null) {
            instance = new AudioPlayerV2();
            instance.context = context;
            initMediaPlayer();
        }
        return instance;
    }

    /**
     * Writes through instance, so it works only after instance is assigned; hooks this object in
     * as all three listeners.
     */
    private static void initMediaPlayer() {
        instance.mediaPlayer = new MediaPlayer();
        instance.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        instance.mediaPlayer.setOnCompletionListener(instance);
        instance.mediaPlayer.setOnPreparedListener(instance);
        instance.mediaPlayer.setOnErrorListener(instance);
    }

    /**
     * The next getInstance then starts over with a new object, a new player and that call's
     * context.
     */
    public static void clearInstance() {
        instance = null;
    }

    public String getTrackUrl() {
        return trackUrl;
    }

    public FeedRecyclerViewAdapterV2.FeedViewHolder getViewHolder() {
        return viewHolder;
    }

    public void setViewHolder(FeedRecyclerViewAdapterV2.FeedViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    public boolean isPlaying() {
        // The null check makes this return false after release instead of throwing.
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    /**
     * Does nothing after release; if no row is set, only the player pauses.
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
     * If released, a fresh player is built and the last track is prepared again.
     */
    public void resume() {
        // After release, startPlay builds and prepares a new player, so playback begins again at
        // zero.
        if (mediaPlayer == null) {
            startPlay(trackUrl);
            return;
        }
        // Continues from the paused point and launches a new worker, since a worker that saw the
        // pause has left its loop.
        mediaPlayer.start();
        viewHolder.setPauseImg(context);
        isPlaybackOnPause = false;
        new Thread(this).start();
    }

    public void release() {
        if (mediaPlayer != null) {
            try {
                // The flag goes up before release, so a worker waking from its sleep sees it and
                // breaks out.
                mediaPlayerIsReleased = true;
                mediaPlayer.release();
                mediaPlayer = null;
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
            viewHolder.getBinding().note.setText("");
        }
    }

    @Override
    public void onPrepared(final MediaPlayer mp) {
        viewHolder.setPauseImg(context);
        mp.start();
        viewHolder.getBinding().seekbar.setVisibility(View.VISIBLE);
        viewHolder.getBinding().seekbar.setMax(mp.getDuration() / 1000);
        viewHolder.getBinding().seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // A user drag to i seconds seeks to i*1000 ms, e.g. 90 becomes 90000; other
                // changes snap back to the current position of the player captured here.
                if (b) mp.seekTo(i * 1000);
                else seekBar.setProgress(mp.getCurrentPosition() / 1000);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Must follow mp.start(), because run leaves its loop at once when the player is not
        // playing.
        new Thread(this).start();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Only logs; false tells MediaPlayer the error is unhandled, so onCompletion runs next.
        Log.d("media_player_tag", context.getString(R.string.error_operation));
        return false;
    }

    /**
     * Puts the row in its loading state, then resets the live player to idle so a new source is
     * accepted, or builds one if it was released. Playback begins later in onPrepared.
     */
    public void startPlay(String fileUrl) {

        viewHolder.showProgress(this.context);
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
        } catch (Exception e) {
            Toast.makeText(context, context.getString(R.string.error_operation), Toast.LENGTH_SHORT).show();
            viewHolder.getBinding().progressBar.setVisibility(View.INVISIBLE);
            viewHolder.getBinding().note.setText(null);
            viewHolder.setPlayImg(this.context);
            Log.d("media_player_tag", this.context.getString(R.string.error_operation));
        }
    }

    @Override
    public void run() {
        MediaPlayer mp;
        // The field is read into mp once per pass so release nulling it cannot cause a null
        // dereference mid-pass; the loop ends on the flag, a null player or stopped playback.
        while (!mediaPlayerIsReleased && (mp = mediaPlayer) != null && mp.isPlaying()) {
            try {
                Thread.sleep(1000);
                // Checked again after the one-second sleep, since the state can change while
                // sleeping.
                if (mediaPlayerIsReleased || !mp.isPlaying()) {
                    break;
                }
                // The millisecond position is divided by 1000 to match the seek bar's units of
                // seconds.
                viewHolder.getBinding().seekbar.setProgress(mp.getCurrentPosition() / 1000);
                int duration = mp.getDuration();
                String durationText;
                // Minutes and seconds below 10 are padded to two digits, e.g. 305000 ms gives 5
                // and 5, so "05:05"; a 12-minute length gives "12:00".
                long durationCounterM = duration / 1000 / 60;
                long durationCounterS = (duration / 1000) % 60;
                if (durationCounterM > 9) {
                    durationText = String.valueOf(durationCounterM) + ":";
                } else {
                    durationText = "0" + durationCounterM + ":";
                }
                if (durationCounterS > 9) {
                    durationText += String.valueOf(durationCounterS);
                } else {
                    durationText += "0" + durationCounterS;
                }
                String currentTimeText;
                // Elapsed time follows the same rule, e.g. 9000 ms gives "00:09".
                long currentCounterM = mp.getCurrentPosition() / 1000 / 60;
                long currentCounterS = (mp.getCurrentPosition() / 1000) % 60;
                if (currentCounterM > 9) {
                    currentTimeText = String.valueOf(currentCounterM);
                } else {
                    currentTimeText = "0" + currentCounterM;
                }
                currentTimeText += ":";
                if (currentCounterS > 9) {
                    currentTimeText += String.valueOf(currentCounterS);
                } else {
                    currentTimeText += "0" + currentCounterS;
                }

                final String finalDurationText = durationText;
                final String finalCurrentTimeText = currentTimeText;
                // Posted to the note view so the text is set on the UI thread, not on this worker.
                viewHolder.getBinding().note.post(() ->
                        viewHolder.getBinding().note.setText(finalCurrentTimeText + " / " + finalDurationText));
            } catch (InterruptedException | IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }
}
