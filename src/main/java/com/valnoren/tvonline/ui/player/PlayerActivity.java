/*
 * Plays one video in an ExoPlayer screen with custom controls, an optional side drawer menu and a
 * track selection dialog. onCreate wires the buttons, sets the resize mode and the ad-dependent
 * control layout, and resolves the source. The source is a String extra named videoUrl, or the
 * file behind a VIEW intent of a video type once the storage permission is granted. onStart (API
 * above 23) or onResume then calls startPlayback, which builds the player and track selector once
 * and replaces the playlist with the single source; the player view and listeners are attached
 * only on the first call. Playback and load failures go to showPlaybackError, and onDestroy
 * releases the player and drops the menu.
 */
package com.valnoren.tvonline.ui.player;

import com.google.android.exoplayer2.AudioFocusManager;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerImpl;
import com.google.android.exoplayer2.ExoPlayerImplInternal;
import com.google.android.exoplayer2.ExoPlayerLibraryInfo;
import com.google.android.exoplayer2.IllegalSeekPositionException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaSourceList;
import com.google.android.exoplayer2.PlaybackInfo;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.PlayerEventListenerDefaults;
import com.google.android.exoplayer2.PlaylistTimeline;
import com.google.android.exoplayer2.ReleaseTimeoutInvocation;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.StreamVolumeManager;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.WakeLockManager;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ShuffleOrder;
import com.google.android.exoplayer2.source.TrackGroupArray;

import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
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
import com.google.android.exoplayer2.ui.spherical.SphericalGLSurfaceView;
import com.valnoren.tvonline.R;

import consent.ConsentHelper;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import com.mikepenz.materialdrawer.DrawerBuilder;

import livedata.CoroutineLiveDataKt;

import app.media.MediaSourceFactory;

import app.tvonline.support.DeferredTask;
import app.tvonline.support.LoadBannerTask;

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

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

import time.TimeFormatter;

import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import kotlin.reflect.KProperty;

import views.ViewExtensions;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

import kotlin.text.StringsKt;

import com.google.android.gms.ads.AdView;

public final class PlayerActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Property references used as delegate keys: index 0 is videoUrl and index 1 is videoTitle.
     * The delegates read the intent extra named after the property, so the extras are looked up
     * under exactly those names.
     */
    public static final KProperty<Object>[] $$delegatedProperties;
    public static final Companion Companion;
    public PlayerView playerView;
    public SimpleExoPlayer player;
    public DefaultDataSourceFactory dataSourceFactory;
    /**
     * Index of the next entry in resizeIconArray that cycleResizeMode will apply; it can run past
     * the array end and is wrapped back to 0 on the following call.
     */
    public int resizeMode;
    public AppCompatImageView screenButton;
    /**
     * Holds the drawer menu; null unless resolveIntentData saw a non-blank action other than VIEW,
     * and cleared again in onDestroy.
     */
    public MenuHolder menuHolder;
    /**
     * Source passed to startPlayback: the videoUrl extra, replaced by an absolute file path for a
     * VIEW video intent; may be null.
     */
    public String videoPath;
    public AdView adView;
    public DefaultTrackSelector trackSelector;
    public final ViewModelLazy viewModel$delegate;
    /**
     * Four icons indexed by resizeMode; entries 1 and 3 share one drawable.
     */
    public final int[] resizeIconArray;
    public final VideoUrlDelegate videoUrl$delegate;
    public final VideoTitleDelegate videoTitle$delegate;

    static {
        KProperty[] properties = new KProperty[2];
        properties[0] = new PropertyReference1Impl(PlayerActivity.class, "videoUrl", "getVideoUrl()Ljava/lang/String;", 0);
        properties[1] = new PropertyReference1Impl(PlayerActivity.class, "videoTitle", "getVideoTitle()Ljava/lang/String;", 0);
        $$delegatedProperties = properties;
        Companion = new Companion();
    }

    /**
     * Sets videoPath and then, depending on the intent action, either loads a local file or builds
     * the drawer menu. A null action is treated as empty, so a missing action and a blank one both
     * leave videoPath as the extra and do nothing else. A VIEW intent whose type does not start
     * with video/ also keeps the extra.
     */
    public final void resolveIntentData() {
        KProperty<Object>[] properties = $$delegatedProperties;
        videoPath = (String) videoUrl$delegate.getValue(this, properties[0]);
        String action = getIntent().getAction();
        if (action == null) {
            action = "";
        }
        if (Intrinsics.areEqual(action, "android.intent.action.VIEW")) {
            String type = getIntent().getType();
            // startsWith is called with ignoreCase false, so a type such as Video/mp4 is not
            // matched.
            if (type != null && StringsKt.startsWith(type, "video/", false)) {
                // Runtime permissions exist only from API 23. The request code 82762 must match
                // onRequestPermissionsResult, which calls this method again.
                if (Build.VERSION.SDK_INT >= 23 && checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 82762);
                    return;
                }
                // Overwrites videoPath with the file path of the intent data, or with null when
                // the intent carries no data.
                loadLocalVideo();
            }
        } else if (!StringsKt.isBlank(action)) {
            // Any other non-blank action builds a drawer whose item clicks go through
            // ClientListener to a PlayerMenuClickHandler for this activity; openMenu relies on
            // menuHolder being set here.
            MenuHolder holder = menuHolder = new MenuHolder();
            PlayerMenuClickHandler clickHandler = new PlayerMenuClickHandler(this);
            DrawerBuilder menuBuilder = new DrawerBuilder(this);
            menuBuilder.withTranslucentStatusBar(false);
            menuBuilder.withOnDrawerItemClickListener(new ClientListener(clickHandler));
            holder.menu = menuBuilder.build();
            PlayerViewModel viewModel = (PlayerViewModel) viewModel$delegate.getValue();
            String intentAction = getIntent().getAction();
            String url = (String) this.videoUrl$delegate.getValue(this, properties[0]);
            String videoUrl = url != null ? url : "";
            // Menu items come from a coroutine-backed LiveData built from the action, the view
            // model and the URL extra, which is an empty string when absent. Observing with this
            // activity ties the updates to its lifecycle.
            CoroutineLiveDataKt.liveData(null, new GetMenuItemsCoroutine(intentAction, viewModel, videoUrl), 3)
                    .observe(this, new MenuItemsObserver(this));
        }
    }

    /**
     * Called again from onStart or onResume. The player, and the track selector it maps its
     * tracks into, are created only when none exists.
     */
    public final void startPlayback(String url) {
        // These views are looked up once per call and captured by the listeners below.
        ProgressBar loadingProgress = (ProgressBar) findViewById(R.id.videoLoadingProgress);
        DefaultTimeBar timeBar = (DefaultTimeBar) findViewById(R.id.exo_progress);
        LinearLayout seekbarCenterText = (LinearLayout) findViewById(R.id.seekbar_center_text);
        // The player and selector are built once per activity instance; later calls reuse them and
        // only replace the media.
        if (this.player == null) {
            (this.trackSelector = new DefaultTrackSelector(this)).setParameters(new DefaultTrackSelector.ParametersBuilder(this).build());
            try {
                DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(this);
                renderersFactory.extensionRendererMode = 1;
                SimpleExoPlayer.Builder builder = new SimpleExoPlayer.Builder(this, renderersFactory);
                // Each checkState fails if the builder was already built. buildCalled is set just
                // before the player is constructed, so the builder cannot be reused.
                Assertions.checkState(!builder.buildCalled);
                builder.trackSelector = this.trackSelector;
                DefaultLoadControl loadControl = new DefaultLoadControl();
                Assertions.checkState(!builder.buildCalled);
                builder.loadControl = loadControl;
                Assertions.checkState(!builder.buildCalled);
                builder.buildCalled = true;
                this.player = new SimpleExoPlayer(builder);
            } catch (Exception exception) {
                // A build failure closes the activity.
                finish();
            }
        }
        MediaSource mediaSource;
        try {
            DefaultDataSourceFactory factory = this.dataSourceFactory;
            // A null factory raises Kotlin's uninitialized-property exception naming
            // dataSourceFactory. The catch below turns that exception into the unsupported-video
            // dialog.
            if (factory == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dataSourceFactory");
                throw null;
            }
            mediaSource = MediaSourceFactory.createMediaSource(url, factory);
        } catch (Exception exception) {
            // Returning here leaves any playlist already in the player untouched.
            showPlaybackError(new Exception(getString(R.string.error_unsupported_video)));
            return;
        }
        SimpleExoPlayer exoPlayer = this.player;
        // The playlist is replaced directly on the player implementation, so this must run on the
        // player's application thread, which this call checks.
        exoPlayer.verifyApplicationThread();
        Objects.requireNonNull(exoPlayer.analyticsCollector);
        // Replaces the player's playlist with the single media source
        ExoPlayerImpl playerImpl = exoPlayer.player;
        Objects.requireNonNull(playerImpl);
        // The new playlist always holds exactly this one source, so both loops over it run once.
        List list = Collections.singletonList(mediaSource);
        list.size();
        int index = 0;
        for (int i = 0; i < list.size(); i++) {
            Objects.requireNonNull((MediaSource) list.get(i));
        }
        playerImpl.getCurrentPosition();
        playerImpl.getCurrentWindowIndexInternal();
        // Increments the count of pending operation acknowledgements for this playlist change.
        playerImpl.pendingOperationAcks++;
        // Old entries are removed from the end toward the start, and the shuffle order shrinks by
        // the same count, so both stay the same length. With an empty list, both are left as they
        // are.
        if (!playerImpl.mediaSourceHolderSnapshots.isEmpty()) {
            int size = playerImpl.mediaSourceHolderSnapshots.size();
            for (int i = size - 1; i >= 0; i--) {
                playerImpl.mediaSourceHolderSnapshots.remove(i);
            }
            playerImpl.shuffleOrder = playerImpl.shuffleOrder.cloneAndRemove(size);
            playerImpl.mediaSourceHolderSnapshots.isEmpty();
        }
        ArrayList holders = new ArrayList<>();
        for (; index < list.size(); index++) {
            // Each source is wrapped in a holder that carries a uid and the player's
            // lazy-preparation flag. The snapshot at the same index keeps the uid and the source's
            // current timeline.
            MediaSourceList.MediaSourceHolder holder = new MediaSourceList.MediaSourceHolder((MediaSource) list.get(index), playerImpl.useLazyPreparation);
            holders.add(holder);
            playerImpl.mediaSourceHolderSnapshots.add(index + 0, new ExoPlayerImpl.MediaSourceHolderSnapshot(holder.uid, holder.mediaSource.timeline));
        }
        // The shuffle order grows by the number of new holders, one here, so it matches the
        // snapshot list again.
        ShuffleOrder shuffleOrder = playerImpl.shuffleOrder = playerImpl.shuffleOrder.cloneAndInsert(holders.size());
        PlaylistTimeline timeline = new PlaylistTimeline(playerImpl.mediaSourceHolderSnapshots, shuffleOrder);
        if (!timeline.isEmpty() && -1 >= timeline.windowCount) {
            throw new IllegalSeekPositionException();
        }
        // The window index depends on whether shuffle mode is on; for a timeline with a single
        // window it is 0.
        int windowIndex = timeline.getFirstWindowIndex(playerImpl.shuffleModeEnabled);
        // The start position is the library's unset-time value, so no explicit position within the
        // window is requested.
        PlaybackInfo playbackInfo = playerImpl.maskTimelineAndPosition(playerImpl.playbackInfo, timeline, playerImpl.getPeriodPositionOrMaskWindowPosition(timeline, windowIndex, -9223372036854775807L));
        int playbackState = playbackInfo.playbackState;
        // The state is left unchanged when there is no window (-1) or when the state is 1.
        // Otherwise a window inside the timeline gives 2 and one outside it gives 4. Example: one
        // source with windowIndex 0 and windowCount 1 gives state 2.
        if (windowIndex != -1 && playbackState != 1) {
            if (!timeline.isEmpty() && windowIndex < timeline.windowCount) {
                playbackState = 2;
            } else {
                playbackState = 4;
            }
        }
        PlaybackInfo newPlaybackInfo = playbackInfo.copyWithPlaybackState(playbackState);
        ExoPlayerImplInternal internalPlayer = playerImpl.internalPlayer;
        long startPositionUs = C.msToUs(-9223372036854775807L);
        ShuffleOrder currentShuffleOrder = playerImpl.shuffleOrder;
        // Posts the new holder list, shuffle order, window index and start position to the
        // internal player's handler as message 17; the masked playback info is then published on
        // this thread.
        internalPlayer.handler.obtainMessage(17, new ExoPlayerImplInternal.MediaSourceListUpdateMessage(holders, currentShuffleOrder, windowIndex, startPositionUs, null)).sendToTarget();
        playerImpl.updatePlaybackInfo(newPlaybackInfo, false, 4, 0, 1, false);
        this.player.prepare();
        // Playback begins as soon as the player is ready, without a separate play call.
        this.player.setPlayWhenReady(true);
        Player.EventListener eventListener = new Player.EventListener() {
            @Override
            public final void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
                // Reads the selector's current mapping; when there is no selector or no mapping,
                // nothing is checked.
                MappingTrackSelector selector = trackSelector;
                MappingTrackSelector.MappedTrackInfo mappedInfo;
                if (selector == null) {
                    mappedInfo = null;
                } else {
                    mappedInfo = selector.currentMappedTrackInfo;
                }
                if (mappedInfo != null) {
                    int videoSupport = 0;
                    // For each renderer of track type 2, rendererSupport becomes the best rank
                    // among its formats, and videoSupport becomes the best rank over those
                    // renderers.
                    for (int renderer = 0; renderer < mappedInfo.rendererCount; renderer++) {
                        if (mappedInfo.rendererTrackTypes[renderer] == 2) {
                            int[][] formatSupport = mappedInfo.rendererFormatSupports[renderer];
                            int rendererSupport = 0;
                            search:
                            for (int[] groupSupport : formatSupport) {
                                for (int support : groupSupport) {
                                    // The low three bits of each format support value give its
                                    // rank: 0 to 2 rank 1, 3 ranks 2, and 4 ranks 3 and ends that
                                    // renderer's scan, since nothing ranks higher. Any other value
                                    // throws. Example: groups {0} and {3} give 2, and {1, 4} gives
                                    // 3.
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
                            // A renderer with no track groups keeps rank 0, so a stream without
                            // video formats raises no dialog; only a best rank of exactly 1 does.
                            videoSupport = Math.max(videoSupport, rendererSupport);
                        }
                    }
                    // The video tracks exist but none of them can be played
                    if (videoSupport == 1) {
                        showPlaybackError(new Exception(getString(R.string.error_unsupported_video)));
                    }
                }
            }

            @Override
            public final void A(int value) {}

            @Override
            public final void onPlayWhenReadyChanged(boolean enabled, int value) {}

            @Override
            public final void G() {}

            @Override
            public final void I(boolean enabled) {}

            @Override
            public final void onTimelineChanged(Timeline timeline, int reason) {
                PlayerEventListenerDefaults.onTimelineChanged(this, timeline, reason);
            }

            @Override
            public final void onPlaybackParametersChanged(PlaybackParameters parameters) {}

            @Override
            public final void onPlayerError(ExoPlaybackException error) {
                // Every player error goes to the dialog, where an HTTP data source cause selects
                // the network message.
                showPlaybackError(error);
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
            public final void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // The loading spinner is shown only while the playback state is 2 and is hidden
                // for every other state.
                loadingProgress.setVisibility(playbackState == 2 ? View.VISIBLE : View.GONE);
            }

            @Override
            public final void r(int value) {}

            @Override
            public final void onMediaItemTransition(MediaItem mediaItem, int reason) {}

            @Override
            public final void t(int value) {}

            @Override
            public final void u(boolean enabled) {}
        };
        // The player view has no player only on the first call. Because of that, this listener and
        // the scrub listener below are added once, even though startPlayback runs again on later
        // start or resume calls. setPlayer at the end makes the check false afterwards.
        if (playerView.getPlayer() == null) this.player.player.addListener(eventListener);
        TimeBar.OnScrubListener scrubListener = new TimeBar.OnScrubListener() {
            @Override
            public final void onScrubMove(TimeBar bar, long position) {
                // The views are looked up on every move, and any failure while formatting leaves
                // the texts as they were.
                LinearLayout centerText = (LinearLayout) findViewById(R.id.seekbar_center_text);
                TextView currentTimeText = findViewById(R.id.txt_seek_currTime);
                TextView seekTimeText = findViewById(R.id.txt_seek_secs);
                ViewExtensions.show(centerText);
                try {
                    String positionText = TimeFormatter.format(position);
                    currentTimeText.setText(TimeFormatter.format(player.getCurrentPosition()));
                    // The first text shows the current playback position, and the bracketed text
                    // shows the position being scrubbed to.
                    seekTimeText.setText("[ +" + positionText + " ]");
                } catch (Exception exception) {}
            }

            @Override
            public final void onScrubStart(TimeBar bar, long position) {}

            @Override
            public final void onScrubStop(TimeBar bar, long position, boolean canceled) {
                // Hides the same centre text container that onScrubMove shows, as captured when
                // startPlayback ran.
                seekbarCenterText.setVisibility(View.GONE);
            }
        };
        Objects.requireNonNull(timeBar);
        if (playerView.getPlayer() == null) timeBar.listeners.add(scrubListener);
        playerView.setPlayer(this.player);
        playerView.showController();
    }

    /**
     * Chooses between two control layouts using a millisecond time stored under key full in the
     * data preferences. A missing value reads as 0, which is before any current time, so it
     * selects the second layout.
     */
    public final void updateControlsForAd() {
        long adFreeUntil = App.getInstance().getSharedPreferences("data", 0).getLong("full", 0L);
        Timestamp timestamp = new Timestamp(adFreeUntil);
        long currentTimeMillis = System.currentTimeMillis();
        // When the stored time is later than now, the ad container is hidden (8 is View.GONE) and
        // the controls auto-hide after 5000 ms or on touch. All four buttons are shown, and a
        // DeferredTask runs on the main thread after 10 seconds.
        if (timestamp.after(new Timestamp(currentTimeMillis))) {
            ((RelativeLayout) findViewById(R.id.adView)).setVisibility(8);
            View rotationButton = (AppCompatImageView) findViewById(R.id.screen_rotation);
            View trackInfoButton = (AppCompatImageView) findViewById(R.id.btn_track_info);
            View lockButton = (AppCompatImageView) findViewById(R.id.btn_lock);
            View listButton = (AppCompatImageView) findViewById(R.id.btn_list);
            playerView.setControllerShowTimeoutMs(5000);
            playerView.setControllerHideOnTouch(true);
            rotationButton.setVisibility(0);
            trackInfoButton.setVisibility(0);
            lockButton.setVisibility(0);
            listButton.setVisibility(0);
            new Handler(Looper.getMainLooper()).postDelayed(new DeferredTask(this, 5), 10000L);
        } else {
            // Otherwise the screen is held to orientation 1 (portrait), and the controller stays
            // shown with no timeout and ignores touches. The rotation and list buttons are gone,
            // while the track and lock buttons are invisible but keep their space. The ad
            // container is visible, and a LoadBannerTask runs after one second.
            int orientation = getResources().getConfiguration().orientation;
            setRequestedOrientation(1);
            View rotationButton = (AppCompatImageView) findViewById(R.id.screen_rotation);
            View trackInfoButton = (AppCompatImageView) findViewById(R.id.btn_track_info);
            View lockButton = (AppCompatImageView) findViewById(R.id.btn_lock);
            View listButton = (AppCompatImageView) findViewById(R.id.btn_list);
            playerView.setControllerShowTimeoutMs(-1);
            playerView.showController();
            playerView.setControllerHideOnTouch(false);
            rotationButton.setVisibility(8);
            trackInfoButton.setVisibility(4);
            lockButton.setVisibility(4);
            listButton.setVisibility(8);
            ((RelativeLayout) findViewById(R.id.adView)).setVisibility(0);
            new Handler(Looper.getMainLooper()).postDelayed(new LoadBannerTask(this, 3), 1000L);
        }
    }

    /**
     * Exceptions of type HttpDataSourceException, or player errors caused by one, get the network message, and every
     * other exception gets the generic retry text. Retry and close are handled by the listener classes.
     */
    public final void showPlaybackError(Exception exception) {
        String message = getString(exception instanceof HttpDataSource.HttpDataSourceException || exception.getCause() instanceof HttpDataSource.HttpDataSourceException ? R.string.network_error
                : R.string.player_error_try_again);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        AlertDialog.Builder titledBuilder = builder.setTitle(getString(R.string.player_error_title));
        titledBuilder.setPositiveButton(getString(R.string.player_error_positive), new RetryClickListener(this));
        titledBuilder.setNegativeButton(getString(R.string.player_error_negative), new CloseClickListener(this));
        titledBuilder.show();
    }

    /**
     * Does nothing when no drawer was built. Otherwise it opens the drawer only if it is closed,
     * and any drawer exception is ignored.
     */
    public final void openMenu() {
        MenuHolder holder = this.menuHolder;
        if (holder != null) {
            try {
                if (!holder.menu.isDrawerOpen()) {
                    holder.menu.openDrawer();
                }
            } catch (Exception exception) {}
        }
    }

    @Override
    public void onClick(View v) {
        // Back leaves through onBackPressed, rotation toggles the requested orientation, and the
        // remaining ids go through the switch; unknown ids do nothing.
        int id = v.getId();
        if (id != R.id.btn_back) {
            if (id != R.id.screen_rotation) {
                switch (id) {
                    case R.id.btn_list:
                        openMenu();
                        break;
                    case R.id.btn_lock:
                        setControlsLocked(true);
                        break;
                    case R.id.btn_screen:
                        cycleResizeMode();
                        break;
                    case R.id.btn_track_info:
                        {
                            // The dialog opens only when the selector has a current mapping and at
                            // least one renderer qualifies for a tab by hasTabForRenderer;
                            // otherwise the click does nothing.
                            MappingTrackSelector selector = this.trackSelector;
                            if (selector != null) {
                                MappingTrackSelector.MappedTrackInfo mappedInfo = selector.currentMappedTrackInfo;
                                boolean hasTab = false;
                                if (mappedInfo != null) {
                                    for (int renderer = 0; renderer < mappedInfo.rendererCount; renderer++) {
                                        if (ListDialogFragment.hasTabForRenderer(mappedInfo, renderer)) {
                                            hasTab = true;
                                            break;
                                        }
                                    }
                                }
                                if (hasTab) {
                                    DefaultTrackSelector defaultSelector = this.trackSelector;
                                    TrackDialogHandler dismissListener = TrackDialogHandler.INSTANCE;
                                    MappingTrackSelector.MappedTrackInfo trackInfo = defaultSelector.currentMappedTrackInfo;
                                    Objects.requireNonNull(trackInfo);
                                    ListDialogFragment dialog = new ListDialogFragment();
                                    // The applier gets the selector's current parameters, so the
                                    // dialog starts from the selection in effect when it opened.
                                    DefaultTrackSelector.Parameters parameters = defaultSelector.parametersReference.get();
                                    TrackSelectionApplier applier = new TrackSelectionApplier(parameters, trackInfo, dialog, defaultSelector);
                                    dialog.titleId = R.string.track_selection_title;
                                    dialog.onClickListener = applier;
                                    dialog.onDismissListener = dismissListener;
                                    // Each qualifying renderer gets a tab keyed by its renderer
                                    // index, and its track type is appended in the same pass, so
                                    // tabTrackTypes follows the order in which tabs are added.
                                    for (int renderer = 0; renderer < trackInfo.rendererCount; renderer++) {
                                        if (ListDialogFragment.hasTabForRenderer(trackInfo, renderer)) {
                                            int trackType = trackInfo.rendererTrackTypes[renderer];
                                            TrackGroupArray trackGroups = trackInfo.rendererTrackGroups[renderer];
                                            ListDialogFragment.TabFragment tab = new ListDialogFragment.TabFragment();
                                            boolean rendererDisabled = parameters.getRendererDisabled(renderer);
                                            // Only an override for the renderer's whole
                                            // TrackGroupArray is picked up, so a tab starts with
                                            // at most one override, in line with
                                            // allowMultipleOverrides being false.
                                            Map<TrackGroupArray, DefaultTrackSelector.SelectionOverride> overrides = parameters.selectionOverrides.get(renderer);
                                            DefaultTrackSelector.SelectionOverride override;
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
                                    dialog.show(getSupportFragmentManager(), "");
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
                // A portrait configuration requests landscape, and any other orientation requests
                // portrait.
                setRequestedOrientation(getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        } else {
            onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        (screenButton = (AppCompatImageView) findViewById(R.id.btn_screen)).setOnClickListener(this);
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.screen_rotation).setOnClickListener(this);
        findViewById(R.id.btn_lock).setOnClickListener(this);
        findViewById(R.id.btn_unlock).setOnClickListener(this);
        findViewById(R.id.btn_track_info).setOnClickListener(this);
        findViewById(R.id.btn_list).setOnClickListener(this);
        View trackInfoButton = findViewById(R.id.btn_track_info);
        trackInfoButton.setOnClickListener(this);
        String action = getIntent().getAction();
        // Track selection is only offered for non-empty actions other than VIEW
        trackInfoButton.setVisibility((!(action == null || action.length() == 0)
                & !Intrinsics.areEqual(getIntent().getAction(), "android.intent.action.VIEW")) ? View.VISIBLE : View.GONE);
        // The title comes from the videoTitle extra; a null or blank value hides the title view.
        showTitle((String) videoTitle$delegate.getValue(this, $$delegatedProperties[1]));
        playerView = (PlayerView) findViewById(R.id.player_view);
        // playerView must be assigned before cycleResizeMode and updateControlsForAd, which both
        // use it. This first cycle applies mode 1 and moves resizeMode to 1.
        cycleResizeMode();
        updateControlsForAd();
        // Runs here so that videoPath is set before onStart or onResume call startPlayback. While
        // a permission request is pending, videoPath stays as the extra.
        resolveIntentData();
        // The AdView is created and added to the container on every create, whichever layout
        // updateControlsForAd chose.
        this.adView = new AdView(this);
        ViewGroup adContainer = findViewById(R.id.adView);
        adContainer.addView(this.adView);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Releases the player and its internal playback thread
        SimpleExoPlayer exoPlayer = this.player;
        exoPlayer.verifyApplicationThread();
        exoPlayer.audioBecomingNoisyManager.disable();
        StreamVolumeManager streamVolumeManager = exoPlayer.streamVolumeManager;
        // The released flag keeps the volume receiver from being unregistered twice.
        if (!streamVolumeManager.released) {
            streamVolumeManager.applicationContext.unregisterReceiver(streamVolumeManager.receiver);
            streamVolumeManager.released = true;
        }
        WakeLockManager wakeLockManager = exoPlayer.wakeLockManager;
        boolean interrupted = false;
        // The wake and Wi-Fi lock managers stop asking to stay awake. Audio focus is given up
        // after its player control is cleared, so no focus callback reaches the player.
        wakeLockManager.stayAwake = false;
        exoPlayer.wifiLockManager.stayAwake = false;
        AudioFocusManager audioFocusManager = exoPlayer.audioFocusManager;
        audioFocusManager.playerControl = null;
        audioFocusManager.abandonAudioFocus();
        ExoPlayerImpl playerImpl = exoPlayer.player;
        Objects.requireNonNull(playerImpl);
        String hash = Integer.toHexString(System.identityHashCode(playerImpl));
        String deviceInfo = Util.DEVICE_DEBUG_INFO;
        String version = ExoPlayerLibraryInfo.VERSION;
        String registeredModules;
        synchronized (ExoPlayerLibraryInfo.class) {
            registeredModules = ExoPlayerLibraryInfo.registeredModulesString;
        }
        // Capacity is only a starting size for the builder, made of the part lengths plus 36 for
        // the fixed text; the builder grows if the line is longer.
        int capacity = String.valueOf(registeredModules).length() + String.valueOf(deviceInfo).length() + hash.length() + 36;
        Log.i("ExoPlayerImpl",
                new StringBuilder(capacity).append("Release ").append(hash).append(" [").append("ExoPlayerLib/2.12.0")
                .append("] [").append(deviceInfo).append("] [").append(registeredModules).append("]").toString());
        ExoPlayerImplInternal internalPlayer = playerImpl.internalPlayer;
        boolean released;
        synchronized (internalPlayer) {
            // Sends message 7 and blocks until released is set. An interruption during the wait is
            // remembered and restored afterwards rather than dropped. A thread that is no longer
            // alive counts as released.
            if (!internalPlayer.released && internalPlayer.internalPlaybackThread.isAlive()) {
                internalPlayer.handler.sendEmptyMessage(7);
                while (!internalPlayer.released) {
                    try {
                        internalPlayer.wait();
                    } catch (InterruptedException exception) {
                        interrupted = true;
                    }
                }
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                released = internalPlayer.released;
            } else {
                released = true;
            }
        }
        if (!released) {
            playerImpl.notifyListeners(ReleaseTimeoutInvocation.INSTANCE);
        }
        // Pending playback info updates are dropped, and analytics stop receiving bandwidth
        // events.
        playerImpl.playbackInfoUpdateHandler.removeCallbacksAndMessages(null);
        AnalyticsCollector analyticsCollector = playerImpl.analyticsCollector;
        if (analyticsCollector != null) {
            playerImpl.bandwidthMeter.removeEventListener(analyticsCollector);
        }
        // The final playback info has state 1 and is loading the playing period, with the buffered
        // position equal to the current position and no buffered duration.
        PlaybackInfo idleInfo = playerImpl.playbackInfo.copyWithPlaybackState(1);
        playerImpl.playbackInfo = idleInfo;
        PlaybackInfo resetInfo = idleInfo.copyWithLoadingMediaPeriodId(idleInfo.periodId);
        playerImpl.playbackInfo = resetInfo;
        resetInfo.bufferedPositionUs = resetInfo.positionUs;
        playerImpl.playbackInfo.totalBufferedDurationUs = 0L;
        // Surface callbacks are removed before the surface itself is dropped.
        exoPlayer.removeSurfaceCallbacks();
        Surface surface = exoPlayer.surface;
        if (surface != null) {
            // The surface is released only when ownsSurface is set, but the reference is always cleared.
            if (exoPlayer.ownsSurface) {
                surface.release();
            }
            exoPlayer.surface = null;
        }
        if (exoPlayer.isPriorityTaskManagerRegistered) {
            throw null;
        }
        exoPlayer.currentCues = Collections.emptyList();
        // Clearing player and menuHolder drops references to the released player and drawer, and
        // openMenu then does nothing.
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
        // Only a SphericalGLSurfaceView is told to pause; other surface types are left alone.
        View videoSurface = playerView.surfaceView;
        if (videoSurface instanceof SphericalGLSurfaceView) {
            ((SphericalGLSurfaceView) videoSurface).onPause();
        }
    }

    /**
     * The view model is created lazily from this activity's store, default factory and default
     * creation extras, which the three lambda classes supply.
     */
    public PlayerActivity() {
        ViewModelFactoryLambda factoryProducer = new ViewModelFactoryLambda(this);
        viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(PlayerViewModel.class), new ViewModelStoreLambda(this), factoryProducer, new ViewModelCreatorLambda(this));
        resizeIconArray = new int[]{R.drawable.ic_fullscreen_black_24dp,
                R.drawable.ic_center_focus_strong_black_24dp,
                R.drawable.ic_zoom_out_map_black_24dp,
                R.drawable.ic_center_focus_strong_black_24dp};
        // Both delegates are shared singletons that read from whichever activity is passed as
        // thisRef.
        videoUrl$delegate = VideoUrlDelegate.INSTANCE;
        videoTitle$delegate = VideoTitleDelegate.INSTANCE;
    }

    @Override
    public final boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_player;
    }

    /**
     * videoPath becomes the absolute path of the file behind the intent data, or null when there
     * is no data. The title shows the file name, and a failure while converting for the title is
     * ignored, so the earlier title stays.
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
        // The title view is gone for null or blank text.
        titleView.setVisibility(text != null && !StringsKt.isBlank(text) ? View.VISIBLE : View.GONE);
    }

    /**
     * Locking hides the top bar and the root controls and shows the unlock panel; unlocking does
     * the reverse. Any of the three views missing from the layout is skipped.
     */
    public final void setControlsLocked(boolean locked) {
        boolean unlocked = !locked;
        View top = findViewById(R.id.top);
        if (top != null) {
            top.setVisibility(unlocked ? View.VISIBLE : View.GONE);
        }
        View root = findViewById(R.id.root);
        if (root != null) {
            root.setVisibility(unlocked ? View.VISIBLE : View.GONE);
        }
        View unlockPanel = findViewById(R.id.unlock_panel);
        if (unlockPanel != null) {
            unlockPanel.setVisibility(!locked ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Applies the resize mode and icon for resizeMode, then advances it. resizeMode 0 to 3 maps to
     * modes 1 to 4, and a value of 4 or more wraps to 0 first. Example: the fifth call, counting
     * the one in onCreate, finds resizeMode 4, wraps it to 0, applies mode 1 and icon 0, and
     * leaves resizeMode at 1.
     */
    public final void cycleResizeMode() {
        int mode = 0;
        if (resizeMode >= resizeIconArray.length) {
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
            // An icon failure is only logged, and resizeMode still advances.
            exception.printStackTrace();
        }
        resizeMode++;
    }

    @Override
    public final void onBackPressed() {
        // ConsentHelper.handleExit gets this activity and the application context before the
        // activity finishes; the toolbar up button also comes here through onSupportNavigateUp.
        ConsentHelper.handleExit(this, getApplicationContext());
        finish();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The menu item opens the drawer, and the item is still passed on to the superclass.
        if (item.getItemId() == R.id.open_player_menu) {
            openMenu();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 82762 is the code sent by resolveIntentData; other codes are left to the superclass call
        // above.
        if (requestCode == 82762) {
            // An empty result array counts as a denial, which shows a toast and finishes the
            // activity.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Now that the permission is granted, the check in resolveIntentData passes and
                // the local file is loaded.
                resolveIntentData();
            } else {
                Toast.makeText(this, "Permissions needed to open file!", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // When Util.SDK_INT is above 23 the start happens in onStart instead. A null player still forces
        // a start here, and videoPath may be null.
        if (Util.SDK_INT <= 23 || player == null) {
            startPlayback(videoPath);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // From API 24 the start happens here, and the player it creates normally makes onResume
        // skip its own call.
        if (Util.SDK_INT > 23) {
            startPlayback(videoPath);
        }
    }

    public static final class Companion {}
}
