package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Stand-in: ExoPlayer's DefaultTimeBar (2.12) with its listener set. A touch scrubs it;
 * the stand-in player knows no media length, so every scrub position is 0.
 */
public class DefaultTimeBar extends View implements TimeBar {
    public final CopyOnWriteArraySet<OnScrubListener> listeners = new CopyOnWriteArraySet<>();

    public DefaultTimeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Unlike ExoPlayer, which ignores touches when disabled or without a duration, this stub
     * reports every touch to each listener and always returns true.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        long position = 0;
        for (OnScrubListener listener : listeners) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    listener.onScrubStart(this, position);
                    break;
                case MotionEvent.ACTION_MOVE:
                    listener.onScrubMove(this, position);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    listener.onScrubStop(this, position, event.getActionMasked() == MotionEvent.ACTION_CANCEL);
                    break;
                default:
                    break;
            }
        }
        return true;
    }
}
