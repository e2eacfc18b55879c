package com.valnoren.tvonline.ui.player;

import a5.a0_2;
import a5.a1_2;
import a5.b1_2;
import a5.d0_2;
import a5.d1_2;
import a5.e1_2;
import item.MediaEntry;
import a5.k_2;
import a5.m0_2;
import a5.o0_2;
import a5.p0_2;
import a5.r0_2;
import a5.s0_2;
import a5.u0_2;
import a5.z;

import extractor.g0_2;
import extractor.j0_2;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MenuItem;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.net.UriKt;
import androidx.lifecycle.ViewModelLazy;

import app.App;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.ui.TimeBar;
import com.valnoren.tvonline.R;

import consent.ConsentHelper;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import le.e_2;

import app.media.MediaSourceFactory;

import app.tvonline.support.DeferredTask;
import app.tvonline.support.p_2;

import kotlin.jvm.internal.Intrinsics;

import playerui.BaseActivity;
import playerui.ClientListener;
import playerui.CloseClickListener;
import player.GetMenuItemsCoroutine;
import player.ListDialogFragment;
import player.MenuHolder;
import player.MenuItemsObserver;
import playerui.PlayerMenuClickHandler;
import playerui.RetryClickListener;
import playerui.TrackDialogHandler;
import playerui.TrackSelectionApplier;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import s6.h_2;

import time.TimeFormatter;

import v6.q_2;
import v6.v_2;

import kotlin.reflect.KProperty;

import views.ViewExtensions;

import w6.x_2;

import kotlin.text.StringsKt;

import z6.g_2;

/**
 * Plays one video. The source is either a URL passed as an intent extra, or a local file opened
 * through a VIEW intent with a video/ MIME type.
 */
public final class PlayerActivity extends BaseActivity implements View.OnClickListener {
    public static final KProperty<Object>[] $$delegatedProperties;
    public static final Companion Companion;
    public PlayerView playerView;
    public a1_2 player;
    public q_2 dataSourceFactory;
    /**
     * Index of the next entry in resizeIconArray, not the mode currently applied. It wraps to 0
     * once it reaches the array length.
     */
    public int resizeMode;
    public AppCompatImageView screenButton;
    public MenuHolder menuHolder;
    public String videoPath;
    public g_2 adView;
    public s6.f_2 trackSelector;
    public final ViewModelLazy viewModel$delegate;
    public final int[] resizeIconArray;
    public final VideoUrlDelegate videoUrl$delegate;
    public final VideoTitleDelegate videoTitle$delegate;

    static {
        // Index 0 is read for the URL and index 1 for the title, so this order must match every
        // getValue call below.
        KProperty[] properties = new KProperty[2];
        properties[0] = new PropertyReference1Impl(PlayerActivity.class, "videoUrl", "getVideoUrl()Ljava/lang/String;", 0);
        properties[1] = new PropertyReference1Impl(PlayerActivity.class, "videoTitle", "getVideoTitle()Ljava/lang/String;", 0);
        $$delegatedProperties = properties;
        Companion = new Companion();
    }

    /**
     * Sets videoPath from the URL extra. A VIEW intent with a video/ type replaces it with a local
     * file path. Any other non-blank action also builds the player menu and loads its items,
     * observed on this activity's lifecycle. A null action is treated as empty, so it only reads
     * the extra.
     */
    public final void resolveIntentData() {
        KProperty<Object>[] properties = $$delegatedProperties;
        videoPath = (String) videoUrl$delegate.getValue(this, properties[0]);
        String action = getIntent().getAction();
        String emptyUrl = "";
        if (action == null) {
            action = "";
        }
        if (Intrinsics.areEqual(action, "android.intent.action.VIEW")) {
            String type = getIntent().getType();
            if (type != null && StringsKt.startsWith(type, "video/", false)) {
                // Runtime permissions exist only from API 23, and a result other than 0 means not
                // granted. The request code 82762 must match onRequestPermissionsResult, which
                // calls this method again.
                if (Build.VERSION.SDK_INT >= 23 && checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") != 0) {
                    requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 82762);
                    return;
                }
                loadLocalVideo();
            }
        } else if (!StringsKt.isBlank(action)) {
            MenuHolder holder = menuHolder = new MenuHolder();
            PlayerMenuClickHandler clickHandler = new PlayerMenuClickHandler(this);
            e_2 menuBuilder = new e_2(this);
            menuBuilder.p = false;
            menuBuilder.M = new ClientListener(clickHandler);
            holder.menu = menuBuilder.a();
            PlayerViewModel viewModel = (PlayerViewModel) viewModel$delegate.getValue();
            String intentAction = getIntent().getAction();
            String url = (String) this.videoUrl$delegate.getValue(this, properties[0]);
            // A missing URL extra reaches the coroutine as an empty string, never as null.
            String videoUrl = url != null ? url : emptyUrl;
            e.a_2.e(null, new GetMenuItemsCoroutine(intentAction, viewModel, videoUrl), 3)
                    .observe(this, new MenuItemsObserver(this));
        }
    }

    /**
     * Called again from onStart or onResume. The player, and the track selector it maps its
     * tracks into, are created only when none exists.
     */
    public final void startPlayback(String url) {
        ProgressBar loadingProgress = (ProgressBar) findViewById(R.id.videoLoadingProgress);
        DefaultTimeBar timeBar = (DefaultTimeBar) findViewById(R.id.exo_progress);
        LinearLayout seekbarCenterText = (LinearLayout) findViewById(R.id.seekbar_center_text);
        if (this.player == null) {
            (this.trackSelector = new s6.f_2(this)).h(new s6.f_2.d_2(this).b());
            try {
                s6.f_2 selector = this.trackSelector;
                k_2 renderersFactory = new k_2(this);
                renderersFactory.b = 1;
                a1_2.a_2 builder = new a1_2.a_2(this, renderersFactory);
                w6.a_2.d(!builder.o);
                builder.d = selector;
                a5.i_2 loadControl = new a5.i_2();
                w6.a_2.d(!builder.o);
                builder.f = loadControl;
                w6.a_2.d(!builder.o);
                builder.o = true;
                this.player = new a1_2(builder);
            } catch (Exception exception) {
                finish();
            }
        }
        a6.q_2 mediaSource;
        try {
            q_2 factory = this.dataSourceFactory;
            if (factory == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dataSourceFactory");
                throw null;
            }
            // If the source cannot be built, the unsupported-video dialog is shown and the method
            // returns before the player is touched.
            mediaSource = MediaSourceFactory.createMediaSource(url, factory);
        } catch (Exception exception) {
            showPlaybackError(new Exception(getString(R.string.error_unsupported_video)));
            return;
        }
        a1_2 exoPlayer = this.player;
        exoPlayer.X();
        Objects.requireNonNull(exoPlayer.l);
        // Replaces the player's playlist with the single media source
        a5.r_2 playerImpl = exoPlayer.c;
        Objects.requireNonNull(playerImpl);
        List list = Collections.singletonList(mediaSource);
        list.size();
        int index = 0;
        for (int i = 0; i < list.size(); i++) {
            Objects.requireNonNull((a6.q_2) list.get(i));
        }
        playerImpl.a();
        playerImpl.I();
        playerImpl.t++;
        // Existing entries are removed from last to first, and the shuffle order is shrunk by the
        // same count so both stay the same size.
        if (!playerImpl.l.isEmpty()) {
            int size = playerImpl.l.size();
            for (int i = size - 1; i >= 0; i--) {
                playerImpl.l.remove(i);
            }
            playerImpl.x = playerImpl.x.e(size);
            playerImpl.l.isEmpty();
        }
        ArrayList holders = new ArrayList<>();
        for (; index < list.size(); index++) {
            m0_2.c_2 holder = new m0_2.c_2((a6.q_2) list.get(index), playerImpl.m);
            holders.add(holder);
            playerImpl.l.add(index + 0, new a5.r_2.a_2(holder.b, holder.a.Q));
        }
        g0_2 shuffleOrder = playerImpl.x = playerImpl.x.d(holders.size());
        u0_2 timeline = new u0_2(playerImpl.l, shuffleOrder);
        if (!timeline.q() && -1 >= timeline.e) {
            throw new d0_2();
        }
        // -9223372036854775807L is Long.MIN_VALUE + 1, ExoPlayer's unset-time marker, so the
        // window starts at its default position.
        int windowIndex = timeline.a(playerImpl.s);
        o0_2 playbackInfo = playerImpl.L(playerImpl.y, timeline, playerImpl.b(timeline, windowIndex, -9223372036854775807L));
        int playbackState = playbackInfo.d;
        // In ExoPlayer's numbering, 1 is idle, 2 buffering and 4 ended. An idle player stays idle.
        // Otherwise it buffers if the window is inside the timeline, or ends if not.
        if (windowIndex != -1 && playbackState != 1) {
            if (!timeline.q() && windowIndex < timeline.e) {
                playbackState = 2;
            } else {
                playbackState = 4;
            }
        }
        o0_2 newPlaybackInfo = playbackInfo.g(playbackState);
        z internalPlayer = playerImpl.g;
        long startPositionUs = a5.f_2.a(-9223372036854775807L);
        g0_2 currentShuffleOrder = playerImpl.x;
        // The new holders go to the internal player as message 17, while the local playback info
        // is published right after on this thread.
        internalPlayer.J.e(17, new z.a_2(holders, currentShuffleOrder, windowIndex, startPositionUs, null)).sendToTarget();
        playerImpl.Q(newPlaybackInfo, false, 4, 0, 1, false);
        this.player.O();
        this.player.e(true);
        s0_2.a_2 eventListener = new s0_2.a_2() {
            @Override
            public final void P(j0_2 trackGroups, s6.j_2 trackSelections) {
                PlayerActivity activity = PlayerActivity.this;
                h_2 selector = activity.trackSelector;
                h_2.a_2 mappedInfo;
                if (selector == null) {
                    mappedInfo = null;
                } else {
                    mappedInfo = selector.c;
                }
                if (mappedInfo != null) {
                    int videoSupport = 0;
                    for (int renderer = 0; renderer < mappedInfo.a; renderer++) {
                        if (mappedInfo.b[renderer] == 2) {
                            int[][] formatSupport = mappedInfo.e[renderer];
                            int rendererSupport = 0;
                            search:
                            for (int[] groupSupport : formatSupport) {
                                for (int support : groupSupport) {
                                    // Support values 0 to 2 give level 1 (present but unplayable)
                                    // and 3 gives level 2. Value 4 gives level 3 and stops that
                                    // renderer's scan. Values 5 to 7 throw.
                                    int formatFlags = support & 7;
                                    int level;
                                    if (formatFlags != 0 && formatFlags != 1 && formatFlags != 2) {
                                        if (formatFlags != 3) {
                                            if (formatFlags != 4) {
                                                throw new IllegalStateException();
                                            }
                                            rendererSupport = 3;
                                            break search;
                                        }
                                        level = 2;
                                    } else {
                                        level = 1;
                                    }
                                    rendererSupport = Math.max(rendererSupport, level);
                                }
                            }
                            // Example: one group with supports {0, 3} gives max(1, 2) = 2, so no
                            // error is shown. A renderer with no groups stays at 0.
                            videoSupport = Math.max(videoSupport, rendererSupport);
                        }
                    }
                    // The video tracks exist but none of them can be played
                    if (videoSupport == 1) {
                        activity.showPlaybackError(new Exception(activity.getString(R.string.error_unsupported_video)));
                    }
                }
            }

            @Override
            public final void A(int value) {}

            @Override
            public final void B(boolean enabled, int value) {}

            @Override
            public final void G() {}

            @Override
            public final void I(boolean enabled) {}

            @Override
            public final void O(d1_2 timeline, int reason) {
                r0_2.b(this, timeline, reason);
            }

            @Override
            public final void S(p0_2 parameters) {}

            @Override
            public final void T(a5.l_2 error) {
                PlayerActivity activity = PlayerActivity.this;
                activity.showPlaybackError(error);
            }

            @Override
            public final void V(boolean enabled) {}

            @Override
            public final void c() {}

            @Override
            public final void f() {}

            @Override
            public final void p(int value) {}

            @Override
            public final void q(boolean playWhenReady, int playbackState) {
                View view = loadingProgress;
                view.setVisibility(playbackState == 2 ? 0 : 8);
            }

            @Override
            public final void r(int value) {}

            @Override
            public final void s(MediaEntry mediaItem, int reason) {}

            @Override
            public final void t(int value) {}

            @Override
            public final void u(boolean enabled) {}
        };
        if (playerView.getPlayer() == null) this.player.c.i(eventListener);
        TimeBar.OnScrubListener scrubListener = new TimeBar.OnScrubListener() {
            @Override
            public final void a(TimeBar bar, long position) {
                PlayerActivity activity = PlayerActivity.this;
                LinearLayout centerText = (LinearLayout) activity.findViewById(R.id.seekbar_center_text);
                TextView currentTimeText = (AppCompatTextView) activity.findViewById(R.id.txt_seek_currTime);
                TextView seekTimeText = (AppCompatTextView) activity.findViewById(R.id.txt_seek_secs);
                ViewExtensions.show(centerText);
                try {
                    String positionText = TimeFormatter.format(position);
                    a1_2 currentPlayer = activity.player;
                    currentTimeText.setText(TimeFormatter.format(currentPlayer.I()));
                    seekTimeText.setText("[ +" + positionText + " ]");
                } catch (Exception exception) {}
            }

            @Override
            public final void b(TimeBar bar, long position) {}

            @Override
            public final void onScrubStop(TimeBar bar, long position, boolean canceled) {
                View view = seekbarCenterText;
                view.setVisibility(8);
            }
        };
        Objects.requireNonNull(timeBar);
        if (playerView.getPlayer() == null) timeBar.c0.add(scrubListener);
        playerView.setPlayer(this.player);
        playerView.i();
    }

    /**
     * The "full" preference is an epoch time in milliseconds. While it lies in the future, the ad
     * container is hidden and all controls are shown. The default 0 is never after now, so a
     * missing value always takes the ad branch.
     */
    public final void updateControlsForAd() {
        long adFreeUntil = App.getInstance().getSharedPreferences("data", 0).getLong("full", 0L);
        Timestamp timestamp = new Timestamp(adFreeUntil);
        long currentTimeMillis = System.currentTimeMillis();
        if (timestamp.after(new Timestamp(currentTimeMillis))) {
            ((RelativeLayout) findViewById(R.id.adView)).setVisibility(8);
            View rotationButton = (AppCompatImageView) findViewById(R.id.screen_rotation);
            View trackInfoButton = (AppCompatImageView) findViewById(R.id.btn_track_info);
            View lockButton = (AppCompatImageView) findViewById(R.id.btn_lock);
            View listButton = (AppCompatImageView) findViewById(R.id.btn_list);
            // The controller hides after 5000 ms or on touch, and a task is posted to run after 10
            // s.
            playerView.setControllerShowTimeoutMs(5000);
            playerView.setControllerHideOnTouch(true);
            rotationButton.setVisibility(0);
            trackInfoButton.setVisibility(0);
            lockButton.setVisibility(0);
            listButton.setVisibility(0);
            new Handler(Looper.getMainLooper()).postDelayed(new DeferredTask(this, 5), 10000L);
        } else {
            int orientation = getResources().getConfiguration().orientation;
            // This branch locks the screen to portrait (1) and keeps the controller always shown
            // (-1 timeout). Rotation and list are GONE (8), while track info and lock are
            // INVISIBLE (4) so they still take up layout space.
            setRequestedOrientation(1);
            View rotationButton = (AppCompatImageView) findViewById(R.id.screen_rotation);
            View trackInfoButton = (AppCompatImageView) findViewById(R.id.btn_track_info);
            View lockButton = (AppCompatImageView) findViewById(R.id.btn_lock);
            View listButton = (AppCompatImageView) findViewById(R.id.btn_list);
            playerView.setControllerShowTimeoutMs(-1);
            playerView.i();
            playerView.setControllerHideOnTouch(false);
            rotationButton.setVisibility(8);
            trackInfoButton.setVisibility(4);
            lockButton.setVisibility(4);
            listButton.setVisibility(8);
            ((RelativeLayout) findViewById(R.id.adView)).setVisibility(0);
            new Handler(Looper.getMainLooper()).postDelayed(new p_2(this, 3), 1000L);
        }
    }

    /**
     * Exceptions of type v_2.c_2, or player errors caused by one, get the network message, and every
     * other exception gets the generic retry text. Retry and close are handled by the listener classes.
     */
    public final void showPlaybackError(Exception exception) {
        String message = getString(exception instanceof v_2.c_2 || exception.getCause() instanceof v_2.c_2 ? R.string.network_error
                : R.string.player_error_try_again);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        AlertDialog.Builder titledBuilder = builder.setTitle(getString(R.string.player_error_title));
        titledBuilder.setPositiveButton(getString(R.string.player_error_positive), new RetryClickListener(this));
        titledBuilder.setNegativeButton(getString(R.string.player_error_negative), new CloseClickListener(this));
        titledBuilder.show();
    }

    /**
     * Does nothing when no menu was built, which is the case for null, empty or VIEW actions. Any
     * exception from the menu is swallowed.
     */
    public final void releaseAdManager() {
        MenuHolder holder = this.menuHolder;
        if (holder != null) {
            try {
                le.d_2 menu = holder.menu;
                if (!menu.e.d().isDrawerOpen(menu.e.m)) {
                    le.d_2 shownMenu = holder.menu;
                    shownMenu.e.d().openDrawer(shownMenu.e.m);
                }
            } catch (Exception exception) {}
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id != R.id.btn_back) {
            int landscape = 0;
            if (id != R.id.screen_rotation) {
                switch (id) {
                    case R.id.btn_list:
                        releaseAdManager();
                        break;
                    case R.id.btn_lock:
                        setControlsLocked(true);
                        break;
                    case R.id.btn_screen:
                        cycleResizeMode();
                        break;
                    // The dialog opens only if at least one renderer has a tab. tabTrackTypes is
                    // filled in the same order as tabFragments, so the two stay parallel.
                    case R.id.btn_track_info:
                        {
                            h_2 selector = this.trackSelector;
                            if (selector != null) {
                                h_2.a_2 mappedInfo = selector.c;
                                boolean hasTab = false;
                                if (mappedInfo != null) {
                                    for (int renderer = 0; renderer < mappedInfo.a; renderer++) {
                                        if (ListDialogFragment.hasTabForRenderer(mappedInfo, renderer)) {
                                            hasTab = true;
                                            break;
                                        }
                                    }
                                }
                                if (hasTab) {
                                    s6.f_2 defaultSelector = this.trackSelector;
                                    TrackDialogHandler dismissListener = TrackDialogHandler.INSTANCE;
                                    h_2.a_2 trackInfo = defaultSelector.c;
                                    Objects.requireNonNull(trackInfo);
                                    ListDialogFragment dialog = new ListDialogFragment();
                                    s6.f_2.c_2 parameters = defaultSelector.e.get();
                                    TrackSelectionApplier applier = new TrackSelectionApplier(parameters, trackInfo, dialog, defaultSelector);
                                    dialog.titleId = R.string.track_selection_title;
                                    dialog.onClickListener = applier;
                                    dialog.onDismissListener = dismissListener;
                                    for (int renderer = 0; renderer < trackInfo.a; renderer++) {
                                        if (ListDialogFragment.hasTabForRenderer(trackInfo, renderer)) {
                                            int trackType = trackInfo.b[renderer];
                                            j0_2 trackGroups = trackInfo.c[renderer];
                                            ListDialogFragment.TabFragment tab = new ListDialogFragment.TabFragment();
                                            boolean rendererDisabled = parameters.a(renderer);
                                            // A renderer has at most one override, looked up by
                                            // its own track groups, so a tab shows zero or one
                                            // override.
                                            Map<j0_2, s6.f_2.e_2> overrides = parameters.g0.get(renderer);
                                            s6.f_2.e_2 override;
                                            if (overrides != null) {
                                                override = overrides.get(trackGroups);
                                            } else {
                                                override = null;
                                            }
                                            tab.mappedTrackInfo = trackInfo;
                                            tab.rendererIndex = renderer;
                                            tab.rendererDisabled = rendererDisabled;
                                            tab.overrides = override == null ? Collections.emptyList()
                                                    : Collections.singletonList(override);
                                            tab.allowAdaptiveSelections = true;
                                            tab.allowMultipleOverrides = false;
                                            dialog.tabFragments.put(renderer, tab);
                                            dialog.tabTrackTypes.add(Integer.valueOf(trackType));
                                        }
                                    }
                                    dialog.r0(T(), "");
                                }
                            }
                            break;
                        }
                    case R.id.btn_unlock:
                        setControlsLocked(false);
                        break;
                    default:
                        break;
                }
            } else {
                // A portrait configuration (1) requests landscape (0), and any other orientation
                // requests portrait (1).
                setRequestedOrientation(getResources().getConfiguration().orientation != 1 ? 1 : landscape);
            }
        } else {
            onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        androidx.appcompat.app.ActionBar actionBar = W();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        View screenButtonView = findViewById(R.id.btn_screen);
        (screenButton = (AppCompatImageView) screenButtonView).setOnClickListener(this);
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.screen_rotation).setOnClickListener(this);
        findViewById(R.id.btn_lock).setOnClickListener(this);
        findViewById(R.id.btn_unlock).setOnClickListener(this);
        findViewById(R.id.btn_track_info).setOnClickListener(this);
        findViewById(R.id.btn_list).setOnClickListener(this);
        View trackInfoButton = (AppCompatImageView) findViewById(R.id.btn_track_info);
        trackInfoButton.setOnClickListener(this);
        String action = getIntent().getAction();
        // Track selection is only offered for non-empty actions other than VIEW
        trackInfoButton.setVisibility((!(action == null || action.length() == 0)
                & !Intrinsics.areEqual(getIntent().getAction(), "android.intent.action.VIEW")) ? 0 : 8);
        showTitle((String) videoTitle$delegate.getValue(this, $$delegatedProperties[1]));
        View playerViewView = findViewById(R.id.player_view);
        playerView = (PlayerView) playerViewView;
        // The first call applies mode 1 with icon 0 and leaves resizeMode at 1.
        cycleResizeMode();
        updateControlsForAd();
        resolveIntentData();
        this.adView = new g_2(this);
        ViewGroup adContainer = (RelativeLayout) findViewById(R.id.adView);
        adContainer.addView(this.adView);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Releases the player and its internal playback thread
        a1_2 exoPlayer = this.player;
        exoPlayer.X();
        exoPlayer.m.a();
        b1_2 noisyReceiver = exoPlayer.o;
        // The flag makes sure the receiver is unregistered at most once.
        if (!noisyReceiver.i) {
            noisyReceiver.a.unregisterReceiver(noisyReceiver.e);
            noisyReceiver.i = true;
        }
        e1_2 wakeLockManager = exoPlayer.p;
        boolean interrupted = false;
        wakeLockManager.b = false;
        exoPlayer.q_3.b = false;
        a5.c_2 audioFocusManager = exoPlayer.n;
        audioFocusManager.c = null;
        audioFocusManager.a();
        a5.r_2 playerImpl = exoPlayer.c;
        Objects.requireNonNull(playerImpl);
        String hash = Integer.toHexString(System.identityHashCode(playerImpl));
        String deviceInfo = x_2.e;
        String version = a0_2.a;
        String registeredModules;
        synchronized (a0_2.class) {
            registeredModules = a0_2.c;
        }
        // 36 is the fixed text: "Release " (8) + " [" (2) + "ExoPlayerLib/2.12.0" (19) + "] [" (3)
        // + "] [" (3) + "]" (1). String.valueOf turns null into "null", which keeps the lengths
        // consistent.
        int capacity = String.valueOf(registeredModules).length() + String.valueOf(deviceInfo).length() + hash.length() + 36;
        Log.i("ExoPlayerImpl",
                new StringBuilder(capacity).append("Release ").append(hash).append(" [").append("ExoPlayerLib/2.12.0")
                .append("] [").append(deviceInfo).append("] [").append(registeredModules).append("]").toString());
        z internalPlayer = playerImpl.g;
        boolean released;
        synchronized (internalPlayer) {
            // Sends message 7 and blocks until Z is set. An interruption during the wait is
            // remembered and restored afterwards rather than dropped. A thread that is no longer
            // alive counts as released.
            if (!internalPlayer.Z && internalPlayer.K.isAlive()) {
                internalPlayer.J.h(7);
                while (!internalPlayer.Z) {
                    try {
                        internalPlayer.wait();
                    } catch (InterruptedException exception) {
                        interrupted = true;
                    }
                }
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                released = internalPlayer.Z;
            } else {
                released = true;
            }
        }
        if (!released) {
            playerImpl.M(a5.o_2.D);
        }
        playerImpl.e.removeCallbacksAndMessages(null);
        b5.a_2 analyticsCollector = playerImpl.o;
        if (analyticsCollector != null) {
            playerImpl.q.f(analyticsCollector);
        }
        // Moves the state to idle (1) and resets the positions so nothing stale outlives the
        // release.
        o0_2 idleInfo = playerImpl.y.g(1);
        playerImpl.y = idleInfo;
        o0_2 resetInfo = idleInfo.a(idleInfo.b);
        playerImpl.y = resetInfo;
        resetInfo.n = resetInfo.p;
        playerImpl.y.o = 0L;
        exoPlayer.P();
        Surface surface = exoPlayer.r;
        if (surface != null) {
            // The surface is released only when s is set, but the reference is always cleared.
            if (exoPlayer.s) {
                surface.release();
            }
            exoPlayer.r = null;
        }
        if (exoPlayer.G) {
            throw null;
        }
        exoPlayer.C = Collections.emptyList();
        this.player = null;
        MenuHolder holder = this.menuHolder;
        if (holder != null) {
            holder.menu = null;
        }
        this.menuHolder = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        View videoSurface = playerView.G;
        if (videoSurface instanceof u6.f_2) {
            ((u6.f_2) videoSurface).onPause();
        }
    }

    public PlayerActivity() {
        ViewModelFactoryLambda factoryProducer = new ViewModelFactoryLambda(this);
        viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(PlayerViewModel.class), new ViewModelStoreLambda(this), factoryProducer, new ViewModelCreatorLambda(this));
        // Four entries map to resize modes 1 to 4. Entries 1 and 3 share an icon.
        resizeIconArray = new int[]{R.drawable.ic_fullscreen_black_24dp,
                R.drawable.ic_center_focus_strong_black_24dp,
                R.drawable.ic_zoom_out_map_black_24dp,
                R.drawable.ic_center_focus_strong_black_24dp};
        videoUrl$delegate = VideoUrlDelegate.INSTANCE;
        videoTitle$delegate = VideoTitleDelegate.INSTANCE;
    }

    @Override
    public final boolean Y() {
        onBackPressed();
        return true;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_player;
    }

    /**
     * videoPath is null when the intent carries no data. If the name lookup fails, the previous
     * title is kept.
     */
    public final void loadLocalVideo() {
        Uri data = getIntent().getData();
        videoPath = data == null ? null : UriKt.toFile(data).getAbsolutePath();
        if (data != null) {
            try {
                showTitle(UriKt.toFile(data).getName());
            } catch (Exception exception) {}
        }
    }

    public final void showTitle(String text) {
        AppCompatTextView titleView = (AppCompatTextView) findViewById(R.id.title);
        titleView.setText(text);
        // The title view is gone (8) for null text or text that StringsKt.isBlank rejects.
        titleView.setVisibility(text != null && !StringsKt.isBlank(text) ? 0 : 8);
    }

    /**
     * When locked, the top and root views are hidden and the unlock panel shown, and unlocking
     * reverses this. Any of the three views may be absent from the layout.
     */
    public final void setControlsLocked(boolean locked) {
        boolean unlocked = !locked;
        View top = findViewById(R.id.top);
        int visible = 0;
        if (top != null) {
            top.setVisibility(unlocked ? 0 : 8);
        }
        View root = findViewById(R.id.root);
        if (root != null) {
            root.setVisibility(unlocked ? 0 : 8);
        }
        View unlockPanel = findViewById(R.id.unlock_panel);
        if (unlockPanel != null) {
            unlockPanel.setVisibility(!locked ? 8 : visible);
        }
    }

    /**
     * Example: with resizeMode 3, mode 4 and icon 3 are applied and resizeMode becomes 4. The next
     * call wraps to index 0 and mode 1. Mode 0 is never passed.
     */
    public final void cycleResizeMode() {
        int current = resizeMode;
        int length = resizeIconArray.length;
        int mode = 0;
        if (current >= length) {
            resizeMode = 0;
        }
        int index = resizeMode;
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    if (index == 3) {
                        mode = 4;
                    }
                } else {
                    mode = 3;
                }
            } else {
                mode = 2;
            }
        } else {
            mode = 1;
        }
        playerView.setResizeMode(mode);
        try {
            screenButton.setImageResource(resizeIconArray[resizeMode]);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        resizeMode++;
    }

    @Override
    public final void onBackPressed() {
        Context applicationContext = getApplicationContext();
        ConsentHelper.handleExit(this, applicationContext);
        finish();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.open_player_menu) {
            releaseAdManager();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 82762) {
            // An empty result array, as when the request is cancelled, counts as a denial.
            if (grantResults.length > 0 && grantResults[0] == 0) {
                resolveIntentData();
            } else {
                Toast.makeText(this, "Permissions needed to open file!", 0).show();
                finish();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // When x_2.a is above 23 the start happens in onStart instead. A null player still forces
        // a start here, and videoPath may be null.
        if (x_2.a <= 23 || player == null) {
            startPlayback(videoPath);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (x_2.a > 23) {
            startPlayback(videoPath);
        }
    }

    public static final class Companion {}
}
