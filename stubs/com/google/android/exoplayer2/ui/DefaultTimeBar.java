package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Stand-in: ExoPlayer's DefaultTimeBar (2.12) with its shrunk listener set c0. A touch scrubs it;
 * the stand-in player knows no media length, so every scrub position is 0.
 */
public class DefaultTimeBar extends View implements TimeBar {
    public final CopyOnWriteArraySet<OnScrubListener> c0 = new CopyOnWriteArraySet<>();

    public DefaultTimeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        long position = 0;
        for (OnScrubListener listener : c0) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    listener.b(this, position);
                    break;
                case MotionEvent.ACTION_MOVE:
                    listener.a(this, position);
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
