package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.SimpleExoPlayer;

/**
 * Stand-in: ExoPlayer's PlayerView (2.12) with the members that the app uses. It draws no video.
 * The child views that a layout puts in it are its controller: shown by showController() or a
 * touch, hidden after the show timeout (none when it is not positive) or by a touch when
 * hide-on-touch is set.
 */
public class PlayerView extends FrameLayout {
    public final View surfaceView;
    private SimpleExoPlayer player;
    private int resizeMode;
    private int controllerShowTimeoutMs = 5000;
    private boolean controllerHideOnTouch = true;
    private boolean controllerVisible = true;
    private final Runnable hideController = () -> setControllerVisible(false);

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new View(context);
        surfaceView.setBackgroundColor(Color.BLACK);
        addView(surfaceView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setPlayer(SimpleExoPlayer player) {
        this.player = player;
    }

    public SimpleExoPlayer getPlayer() {
        return player;
    }

    public void setResizeMode(int resizeMode) {
        this.resizeMode = resizeMode;
    }

    public int getResizeMode() {
        return resizeMode;
    }

    public void setControllerShowTimeoutMs(int controllerShowTimeoutMs) {
        this.controllerShowTimeoutMs = controllerShowTimeoutMs;
    }

    public void setControllerHideOnTouch(boolean controllerHideOnTouch) {
        this.controllerHideOnTouch = controllerHideOnTouch;
    }

    public void showController() {
        setControllerVisible(true);
        if (controllerShowTimeoutMs > 0) {
            postDelayed(hideController, controllerShowTimeoutMs);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            if (controllerVisible && controllerHideOnTouch) {
                setControllerVisible(false);
            } else {
                showController();
            }
        }
        return true;
    }

    private void setControllerVisible(boolean visible) {
        removeCallbacks(hideController);
        controllerVisible = visible;
        for (int index = 0; index < getChildCount(); index++) {
            View child = getChildAt(index);
            if (child != surfaceView) {
                child.setVisibility(visible ? VISIBLE : GONE);
            }
        }
    }
}
