/*
 * Counts five seconds down with a CountDownTimer that ticks each second, shows the whole seconds
 * left as its text, and passes each tick and the finish on to an optional listener. Calling start
 * again cancels the running timer and begins anew.
 */
package com.fennotix.settings;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

/** The skip button of the native splash: counts five seconds down, showing the seconds left. */
public class CountDownView extends TextView {
    private static final long DURATION_MILLIS = 5000L;
    private CountDownTimerListener listener;
    private CountDownTimer timer;

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCountDownTimerListener(CountDownTimerListener listener) {
        this.listener = listener;
    }

    public void start() {
        // Cancelling first stops two timers from writing the text at the same time.
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(DURATION_MILLIS, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up: 4,200 ms left gives (4200 + 999) / 1000 = 5, and 1 ms gives 1.
                setText(String.valueOf((millisUntilFinished + 999) / 1000));
                if (listener != null) {
                    listener.onTick();
                }
            }

            @Override
            public void onFinish() {
                // The listener is read when the timer ends, so one set after start still hears the
                // finish.
                if (listener != null) {
                    listener.onFinish();
                }
            }
        }.start();
    }

    public interface CountDownTimerListener {
        void onFinish();

        void onTick();
    }
}
