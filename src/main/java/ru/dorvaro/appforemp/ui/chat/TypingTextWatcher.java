/*
 * Turns edits of a text field into typing start and stop events for one listener. The first
 * non-empty edit reports true; false is reported when the text becomes empty or after 10 seconds
 * without further edits. Each edit cancels the pending stop task and schedules a new one on a
 * single Timer, so the timeout restarts with every keystroke, and the stop callback runs on the
 * Timer thread.
 */
package ru.dorvaro.appforemp.ui.chat;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.Timer;
import java.util.TimerTask;

public class TypingTextWatcher implements TextWatcher {
    private OnTypingListener TypingListener;
    private TimerTask tt;
    /**
     * True between a reported start and the next reported stop, so repeated keystrokes send only
     * one start event.
     */
    private boolean isTimerStarted = false;
    private Timer timer = new Timer();

    public void setOnTypingListener(OnTypingListener onTypingListener) {
        TypingListener = onTypingListener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Without a listener, edits start no timer and report nothing.
        if (TypingListener == null) return;
        if (tt != null) tt.cancel();
        // Clearing the field, for example after sending, reports a stop at once and schedules no
        // timeout.
        if (s.length() == 0) {
            TypingListener.onTyping(false);
            isTimerStarted = false;
            return;
        }
        if (!isTimerStarted) {
            TypingListener.onTyping(true);
            isTimerStarted = true;
        }
        // через 10 секунд без ввода сообщаем, что печать закончена
        tt = new TimerTask() {
            @Override
            public void run() {
                isTimerStarted = false;
                TypingListener.onTyping(false);
            }
        };
        timer.schedule(tt, 10000);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public interface OnTypingListener {
        void onTyping(boolean isTyping);
    }
}
