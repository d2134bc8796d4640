package de.br.mediathek.common;

import android.os.CountDownTimer;

import java.lang.ref.WeakReference;

/**
 * A CountDownTime implementation that holds a weak reference to a TimerListener.
 */
public class WeakCountDownTimer extends CountDownTimer {

    /**
     * Held weakly so a running timer does not keep its listener alive. Once the listener is
     * collected, ticks and finish are dropped silently.
     */
    private final WeakReference<TimerListener> listenerReference;

    /**
     * @param millisInFuture
     * The number of millis in the future from the call to {@link #start()}
     * until the countdown is done and {@link #onFinish()} is called.
     * @param countDownInterval
     * The interval along the way to receive
     * {@link #onTick(long)} callbacks.
     * @param listener
     *            Weak reference to a TimerListener.
     */
    public WeakCountDownTimer(long millisInFuture, long countDownInterval, TimerListener listener) {
        super(millisInFuture, countDownInterval);

        // Nothing here keeps the listener reachable, so the caller must hold a strong reference
        // for as long as callbacks are wanted.
        this.listenerReference = new WeakReference<>(listener);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (listenerReference != null) {
            TimerListener listener = listenerReference.get();
            if (listener != null) {
                listener.onTick2(millisUntilFinished);
            }
        }
    }

    @Override
    public void onFinish() {
        if (listenerReference != null) {
            TimerListener listener = listenerReference.get();
            if (listener != null) {
                listener.onFinish2();
            }
        }
    }

    /**
     * Contract defining a CountDownTimer listener.
     */
    public interface TimerListener {
        /**
         * Is triggered with each passing timer interval.
         * @param millisUntilFinished
         * The amount of time until finished.
         */
        void onTick2(long millisUntilFinished);

        /**
         * Is triggered, when the timer is finished.
         */
        void onFinish2();
    }
}
