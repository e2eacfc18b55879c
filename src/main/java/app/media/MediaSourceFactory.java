/*
 * Turns a string into an ExoPlayer MediaSource. createMediaSource sends strings that fail the
 * web-URL pattern to createMediaSourceFromFile, which always plays them progressively, and
 * everything else to createMediaSourceFromUri, which infers DASH, SmoothStreaming, HLS or
 * progressive from the URI path. Each streaming branch builds a library factory only to read its
 * default settings, picks stream keys, then constructs the source directly, so the final MediaItem
 * reaches the DRM helper. The class also carries static attribute-id arrays, enum index helpers,
 * Lazy constructors and a FlagReader read that returns the current ConfigFlags value, and keeps no
 * instance state.
 */
package app.media;

import com.google.android.exoplayer2.MediaItem;

import com.google.android.exoplayer2.source.CompositeSequenceableLoaderFactory;
import com.google.android.exoplayer2.source.MediaSourceDrmHelper;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Patterns;

import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.valnoren.tvonline.R;

import com.google.android.exoplayer2.source.dash.manifest.DashManifestParser;

import com.google.android.exoplayer2.drm.DrmSessionManager;

import kotlin.NoWhenBranchMatchedException;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;

import flags.FlagReader;

import kotlin.jvm.functions.Function0;

import java.io.File;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import lazy.SafePublicationLazyImpl;
import lazy.SynchronizedLazyImpl;
import kotlin.UnsafeLazyImpl;

import com.google.android.exoplayer2.offline.FilteringManifestParser;
import com.google.android.exoplayer2.offline.StreamKey;

import com.google.android.exoplayer2.source.hls.playlist.DefaultHlsPlaylistTracker;
import com.google.android.exoplayer2.source.hls.playlist.FilteringHlsPlaylistParserFactory;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParserFactory;

import runtime.ConfigFlags;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.exoplayer2.source.hls.HlsExtractorFactory;
import com.google.android.exoplayer2.source.hls.HlsDataSourceFactory;

import com.google.android.exoplayer2.source.smoothstreaming.manifest.SsManifestParser;

import kotlinx.coroutines.internal.Symbol;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.ParsingLoadable;

import com.google.android.exoplayer2.util.Util;

public class MediaSourceFactory implements FlagReader {

    /**
     * Framework color, alpha and lStar attributes, followed by the app's own alpha and lStar
     * attributes.
     */
    public static final int[] ColorStateListItem = {
            android.R.attr.color, android.R.attr.alpha, android.R.attr.lStar, R.attr.alpha, R.attr.lStar
    };
    /**
     * Framework font attributes come first, then the app's attributes with the same five names in
     * alphabetical order.
     */
    public static final int[] FontFamilyFont = {
            android.R.attr.font, android.R.attr.fontWeight, android.R.attr.fontStyle,
            android.R.attr.ttcIndex, android.R.attr.fontVariationSettings, R.attr.font, R.attr.fontStyle,
            R.attr.fontVariationSettings, R.attr.fontWeight, R.attr.ttcIndex
    };
    public static final int[] GradientColor = {
            android.R.attr.startColor, android.R.attr.endColor, android.R.attr.type, android.R.attr.centerX,
            android.R.attr.centerY, android.R.attr.gradientRadius, android.R.attr.tileMode, android.R.attr.centerColor,
            android.R.attr.startX, android.R.attr.startY, android.R.attr.endX, android.R.attr.endY
    };
    public static final int[] GradientColorItem = {
            android.R.attr.color, android.R.attr.offset
    };
    /**
     * App-only font provider attributes in alphabetical order, with no framework entries.
     */
    public static final int[] FontFamily = {
            R.attr.fontProviderAuthority, R.attr.fontProviderCerts, R.attr.fontProviderFetchStrategy,
            R.attr.fontProviderFetchTimeout, R.attr.fontProviderPackage, R.attr.fontProviderQuery,
            R.attr.fontProviderSystemFontFamily
    };
    /**
     * Two separate instances with no per-instance fields, so read gives the same result on either.
     */
    public static final MediaSourceFactory INSTANCE = new MediaSourceFactory();
    public static final MediaSourceFactory ALT_INSTANCE = new MediaSourceFactory();
    public static final Symbol RESUME_TOKEN = new Symbol("RESUME_TOKEN");
    public static final int[] SpaceNavigation = {
            R.attr.active_centre_button_background_color, R.attr.active_centre_button_icon_color,
            R.attr.active_item_color, R.attr.centre_button_color, R.attr.centre_button_icon,
            R.attr.inactive_centre_button_icon_color, R.attr.inactive_item_color, R.attr.space_background_color,
            R.attr.space_item_icon_only_size, R.attr.space_item_icon_size, R.attr.space_item_text_size
    };

    /**
     * Maps 0 through 5 to 2 through 7, so 3 becomes 5. Every other input, negatives included,
     * becomes 0, and 1 is never returned.
     */
    public static int encodeEnumIndex(int i) {
        switch (i) {
            case 0:
                return 2;
            case 1:
                return 3;
            case 2:
                return 4;
            case 3:
                return 5;
            case 4:
                return 6;
            case 5:
                return 7;
            default:
                return 0;
        }
    }

    /**
     * Subtracts 2 from everything except 1, which throws. For example, 5 gives 3, reversing
     * encodeEnumIndex(3), while 0, the encoding of any out-of-range value, gives -2.
     */
    public static int decodeEnumIndex(int i) {
        if (i != 1) {
            return i - 2;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    public static final MediaSource createMediaSource(String url, DataSource.Factory dataSourceFactory) {
        // A null url yields null rather than false, so it is not sent to the file branch.
        Boolean matches = url == null ? null : Patterns.WEB_URL.matcher(url).matches();

        // Only an explicit non-match selects the file branch. An http URL whose path ends in .m3u8
        // matches and goes through URI type inference.
        return Intrinsics.areEqual(matches, Boolean.FALSE)

                ? createMediaSourceFromFile(url, dataSourceFactory)

                : createMediaSourceFromUri(url, dataSourceFactory);
    }

    /**
     * Builds an item holding only the URI and picks the source type from the URI path.
     */
    private static MediaSource createMediaSourceFromUri(String url, DataSource.Factory dataSourceFactory) {
        Uri uri = Uri.parse(url);

        // Setting only the uri field still makes build attach playbackProperties, which the
        // requireNonNull checks in each type branch rely on.
        MediaItem.Builder builder = new MediaItem.Builder();
        builder.uri = uri;
        MediaItem mediaItem = builder.build();

        int inferredContentType;
        if (TextUtils.isEmpty(null)) {
            String path = uri.getPath();
            // A null path counts as 3, progressive. Otherwise the path suffix decides, so a path
            // of /live/index.m3u8 yields 2 and takes the HLS branch.
            inferredContentType = path == null ? 3 : Util.inferContentType(path);
        } else {
            inferredContentType = Util.inferContentType(Intrinsics.stringPlus(".", null));
        }

        // 0 = DASH, 1 = SmoothStreaming, 2 = HLS, 3 = progressive
        switch (inferredContentType) {
            case 0:
                // Media segments load through this chunk factory, while the manifest loads through
                // dataSourceFactory itself, which is passed again to the constructor below.
                DefaultDashChunkSource.Factory dashChunkFactory = new DefaultDashChunkSource.Factory(dataSourceFactory);
                // This factory is never asked to create the source. It only supplies its default
                // stream keys, loader factory, DRM helper, error policy and live presentation
                // delay.
                DashMediaSource.Factory dashFactory = new DashMediaSource.Factory(dashChunkFactory, dataSourceFactory);
                // Fails fast with NullPointerException before any playbackProperties field is read.
                Objects.requireNonNull(mediaItem.playbackProperties);

                DashManifestParser dashReader = new DashManifestParser();
                // The item's own stream keys take priority. The factory's list is used only when
                // the item has none.
                List<StreamKey> dashKeys = mediaItem.playbackProperties.streamKeys.isEmpty() ? dashFactory.streamKeys : mediaItem.playbackProperties.streamKeys;
                // With no keys the plain parser keeps the whole manifest. With keys, the filtering
                // wrapper keeps only the listed streams.
                ParsingLoadable.Parser dashParser = dashReader;
                if (!dashKeys.isEmpty()) {
                    dashParser = new FilteringManifestParser<>(dashReader, dashKeys);
                }

                // True only when the keys came from the factory. The item is then rebuilt so it
                // records the keys actually applied.
                boolean dashKeysMissing = mediaItem.playbackProperties.streamKeys.isEmpty() && !dashKeys.isEmpty();
                if (dashKeysMissing) {
                    mediaItem = mediaItem.buildUpon().setStreamKeys(dashKeys).build();
                }

                CompositeSequenceableLoaderFactory dashLoaderFactory = dashFactory.compositeSequenceableLoaderFactory;
                // Looked up after the rebuild so the DRM session manager sees the final item; moving this
                // above the rebuild would hand it the old one.
                DrmSessionManager dashDrm = dashFactory.mediaSourceDrmHelper.create(mediaItem);
                LoadErrorHandlingPolicy dashErrorPolicy = dashFactory.loadErrorHandlingPolicy;
                long dashOffsetMs = dashFactory.livePresentationDelayMs;
                return new DashMediaSource(

                        mediaItem, dataSourceFactory, dashParser, dashChunkFactory, dashLoaderFactory, dashDrm, dashErrorPolicy, dashOffsetMs
                );
            // Same key-selection and rebuild order as the DASH branch, using the SmoothStreaming
            // manifest parser.
            case 1:
                DefaultSsChunkSource.Factory ssChunkFactory = new DefaultSsChunkSource.Factory(dataSourceFactory);
                SsMediaSource.Factory ssFactory = new SsMediaSource.Factory(ssChunkFactory, dataSourceFactory);
                Objects.requireNonNull(mediaItem.playbackProperties);

                SsManifestParser ssReader = new SsManifestParser();
                List<StreamKey> ssKeys = !mediaItem.playbackProperties.streamKeys.isEmpty() ? mediaItem.playbackProperties.streamKeys : ssFactory.streamKeys;
                ParsingLoadable.Parser ssParser = ssReader;
                if (!ssKeys.isEmpty()) {
                    ssParser = new FilteringManifestParser<>(ssReader, ssKeys);
                }

                boolean ssKeysMissing = mediaItem.playbackProperties.streamKeys.isEmpty() && !ssKeys.isEmpty();
                if (ssKeysMissing) {
                    mediaItem = mediaItem.buildUpon().setStreamKeys(ssKeys).build();
                }

                CompositeSequenceableLoaderFactory ssLoaderFactory = ssFactory.compositeSequenceableLoaderFactory;
                DrmSessionManager ssDrm = ssFactory.mediaSourceDrmHelper.create(mediaItem);
                LoadErrorHandlingPolicy ssErrorPolicy = ssFactory.loadErrorHandlingPolicy;
                long ssOffsetMs = ssFactory.livePresentationDelayMs;
                return new SsMediaSource(

                        mediaItem, dataSourceFactory, ssParser, ssChunkFactory, ssLoaderFactory, ssDrm, ssErrorPolicy, ssOffsetMs
                );
            case 2:
                // Unlike the DASH and SmoothStreaming branches, this factory is built from
                // dataSourceFactory alone and supplies its own default HLS data source, extractor
                // and playlist parser factories.
                HlsMediaSource.Factory hlsMediaSourceFactory = new HlsMediaSource.Factory(dataSourceFactory);
                Objects.requireNonNull(mediaItem.playbackProperties);
                HlsPlaylistParserFactory parserFactory = hlsMediaSourceFactory.playlistParserFactory;
                List<StreamKey> hlsKeys = mediaItem.playbackProperties.streamKeys.isEmpty() ? hlsMediaSourceFactory.streamKeys : mediaItem.playbackProperties.streamKeys;
                if (!hlsKeys.isEmpty()) {
                    // Key filtering wraps the playlist parser factory rather than a single
                    // manifest parser, because the tracker built below does the playlist parsing.
                    parserFactory = new FilteringHlsPlaylistParserFactory(parserFactory, hlsKeys);
                }

                boolean hlsKeysMissing = mediaItem.playbackProperties.streamKeys.isEmpty() && !hlsKeys.isEmpty();
                if (hlsKeysMissing) {
                    mediaItem = mediaItem.buildUpon().setStreamKeys(hlsKeys).build();
                }

                HlsDataSourceFactory hlsSourceFactory = hlsMediaSourceFactory.hlsDataSourceFactory;
                HlsExtractorFactory hlsExtractorFactory = hlsMediaSourceFactory.extractorFactory;
                CompositeSequenceableLoaderFactory hlsLoaderFactory = hlsMediaSourceFactory.compositeSequenceableLoaderFactory;
                DrmSessionManager hlsDrm = hlsMediaSourceFactory.mediaSourceDrmHelper.create(mediaItem);
                LoadErrorHandlingPolicy hlsErrorPolicy = hlsMediaSourceFactory.loadErrorHandlingPolicy;
                // getClass only throws NullPointerException when the tracker factory field is
                // null. The tracker is built directly on the next line and receives the possibly
                // filtered parser factory.
                hlsMediaSourceFactory.playlistTrackerFactory.getClass();
                DefaultHlsPlaylistTracker playlistTracker = new DefaultHlsPlaylistTracker(hlsMediaSourceFactory.hlsDataSourceFactory, hlsErrorPolicy, parserFactory);
                int hlsMode = hlsMediaSourceFactory.metadataType;
                return new HlsMediaSource(mediaItem, hlsSourceFactory, hlsExtractorFactory, hlsLoaderFactory, hlsDrm, hlsErrorPolicy, playlistTracker, hlsMode);
            case 3:
                // Progressive playback uses fresh default extractor, DRM helper and error policy
                // objects instead of reading a factory's fields.
                DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
                MediaSourceDrmHelper drmHelper = new MediaSourceDrmHelper();
                LoadErrorHandlingPolicy policy = new DefaultLoadErrorHandlingPolicy();
                Objects.requireNonNull(mediaItem.playbackProperties);
                DrmSessionManager drm = drmHelper.create(mediaItem);
                // The last argument is the continue-loading check interval in bytes: 1048576,
                // equal to the 1024 * 1024 used by the file branch.
                return new ProgressiveMediaSource(mediaItem, dataSourceFactory, extractorsFactory, drm, policy, 1048576);
            default:
                // Any other type throws. With a type of 4 the message reads Unsupported type: 4.
                throw new IllegalStateException(Intrinsics.stringPlus("Unsupported type: ", inferredContentType));
        }
    }

    /**
     * The path is never inspected for a streaming format, so even a local .m3u8 file is loaded by
     * a ProgressiveMediaSource.
     */
    private static MediaSource createMediaSourceFromFile(String filePath, DataSource.Factory dataSourceFactory) {
        File file = new File(filePath);
        // Uri.fromFile takes the absolute path, so a relative path is resolved against the process
        // working directory and gives a file-scheme URI.
        Uri fileUri = Uri.fromFile(file);
        MediaItem.Builder builder = new MediaItem.Builder();
        builder.uri = fileUri;
        MediaItem mediaItem = builder.build();

        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        MediaSourceDrmHelper drmHelper = new MediaSourceDrmHelper();
        LoadErrorHandlingPolicy policy = new DefaultLoadErrorHandlingPolicy();
        Objects.requireNonNull(mediaItem.playbackProperties);
        DrmSessionManager drm = drmHelper.create(mediaItem);

        // Same construction as the progressive URI branch; only the item's URI differs.
        return new ProgressiveMediaSource(mediaItem, dataSourceFactory, extractorsFactory, drm, policy, 1024 * 1024);
    }

    @Override
    public Object read() {
        // Nothing is cached here, so each call reads the current ConfigFlags entry again.
        return ConfigFlags.INSTANCE.current().getValue();
    }

    /**
     * 1 gives synchronized, 2 safe-publication, 3 unsafe initialization. Any other value,
     * including 0, throws NoWhenBranchMatchedException.
     */
    public static final Lazy createByMode(int modeOrdinal, Function0 seedProvider) {
        switch (modeOrdinal) {
            case 1:
                return new SynchronizedLazyImpl<>(seedProvider);
            case 2:
                return new SafePublicationLazyImpl<>(seedProvider);
            default:
                if (modeOrdinal == 3) {
                    return new UnsafeLazyImpl<>(seedProvider);
                } else throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Equivalent to createByMode(1, seedProvider).
     */
    public static final Lazy createDefault(Function0 seedProvider) {
        return new SynchronizedLazyImpl<>(seedProvider);
    }

}
