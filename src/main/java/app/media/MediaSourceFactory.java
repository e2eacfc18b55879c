package app.media;

import item.MediaEntry;

import extractor.CompositeLoaderFactory;
import extractor.DrmManagerProvider;
import extractor.PlaybackSource;
import extractor.ProgressiveSource;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Patterns;

import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.valnoren.tvonline.R;

import dashmanifest.DashManifestReader;

import drm.DrmManager;

import kotlin.NoWhenBranchMatchedException;

import extraction.DefaultExtractorSet;

import flags.FlagGroup;
import flags.FlagGroups;
import flags.FlagReader;

import kotlin.jvm.functions.Function0;

import java.io.File;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import lazy.SafePublicationLazyImpl;
import lazy.SynchronizedLazyImpl;
import kotlin.UnsafeLazyImpl;

import offline.FilteringParser;
import offline.TrackKey;

import playlist.DefaultPlaylistTracker;
import playlist.FilteringPlaylistParserFactory;
import playlist.PlaylistParserFactory;

import runtime.ConfigFlags;
import kotlin.jvm.internal.Intrinsics;

import segment.SegmentExtractorFactory;
import segment.SegmentSourceFactory;

import ssmanifest.SsManifestReader;

import kotlinx.coroutines.internal.Symbol;

import upstream.DataSourceFactory;
import upstream.LoadErrorPolicy;
import upstream.ParsedLoad;

import util.Util;

/**
 * Gathers static source-building helpers and attribute-id arrays, and also acts as a FlagReader
 * through read().
 */
public class MediaSourceFactory implements FlagReader {

    public static final int[] ColorStateListItem = {
            android.R.attr.color, android.R.attr.alpha, android.R.attr.lStar, R.attr.alpha, R.attr.lStar
    };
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
    public static final int[] FontFamily = {
            R.attr.fontProviderAuthority, R.attr.fontProviderCerts, R.attr.fontProviderFetchStrategy,
            R.attr.fontProviderFetchTimeout, R.attr.fontProviderPackage, R.attr.fontProviderQuery,
            R.attr.fontProviderSystemFontFamily
    };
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
     * Maps 0..5 to 2..7, i.e. i + 2, so 3 becomes 5. Every other input, including negatives,
     * becomes 0.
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
     * Undoes encodeEnumIndex for 2..7, so 5 becomes 3. Only 1 is rejected; 0, the encode fallback,
     * returns -2 without error.
     */
    public static int decodeEnumIndex(int i) {
        if (i != 1) {
            return i - 2;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    /**
     * Only a definite non-match with WEB_URL is treated as a file path. A null url gives a null
     * match result and goes to the URI branch.
     */
    public static final PlaybackSource createMediaSource(String url, DataSourceFactory loadErrorHandlingPolicy) {
        Boolean matches = url == null ? null : Patterns.WEB_URL.matcher(url).matches();

        return Intrinsics.areEqual(matches, Boolean.FALSE)

                ? createMediaSourceFromFile(url, loadErrorHandlingPolicy)

                : createMediaSourceFromUri(url, loadErrorHandlingPolicy);
    }

    /**
     * Builds an entry holding only the URI and picks the source type from the URI path.
     */
    private static PlaybackSource createMediaSourceFromUri(String url, DataSourceFactory loadErrorHandlingPolicy) {
        Uri uri = Uri.parse(url);

        MediaEntry.Builder builder = new MediaEntry.Builder();
        builder.uri = uri;
        MediaEntry SerializedName = builder.build();

        int inferredContentType;
        if (TextUtils.isEmpty(null)) {
            int sdkInt = Util.SDK_INT;
            String path = uri.getPath();
            // A URI with no path falls back to type 3, the progressive source.
            inferredContentType = path == null ? 3 : Util.inferContentType(path);
        } else {
            inferredContentType = Util.inferContentType(Intrinsics.stringPlus(".", null));
        }

        // 0 = DASH, 1 = SmoothStreaming, 2 = HLS, 3 = progressive
        switch (inferredContentType) {
            case 0:
                DefaultDashChunkSource.Factory dashChunkFactory = new DefaultDashChunkSource.Factory(loadErrorHandlingPolicy);
                DashMediaSource.Factory factory = new DashMediaSource.Factory(dashChunkFactory, loadErrorHandlingPolicy);
                // Fails fast with NullPointerException before any properties field is read.
                Objects.requireNonNull(SerializedName.properties);

                DashManifestReader dashReader = new DashManifestReader();
                // The entry's own track keys take priority. The factory's list is used only when
                // the entry has none.
                List<TrackKey> list = SerializedName.properties.trackKeys.isEmpty() ? factory.g : SerializedName.properties.trackKeys;
                ParsedLoad.Parser dashParser = dashReader;
                // An empty list leaves the manifest parser unfiltered.
                if (!list.isEmpty()) {
                    dashParser = new FilteringParser<>(dashReader, list);
                }

                Object dashTag = SerializedName.properties.tag;
                // True only when the keys came from the factory. The entry is then rebuilt so it
                // records the keys actually applied.
                boolean literal = SerializedName.properties.trackKeys.isEmpty() && !list.isEmpty();
                if (literal) {
                    SerializedName = SerializedName.buildUpon().setTrackKeys(list).build();
                }

                CompositeLoaderFactory dashLoaderFactory = factory.d;
                // Looked up after the rebuild so the DRM manager sees the final entry; moving this
                // above the rebuild would hand it the old one.
                DrmManager dashDrm = factory.b.get(SerializedName);
                LoadErrorPolicy dashErrorPolicy = factory.e;
                long dashOffsetMs = factory.f;
                return new DashMediaSource(

                        SerializedName, loadErrorHandlingPolicy, dashParser, dashChunkFactory, dashLoaderFactory, dashDrm, dashErrorPolicy, dashOffsetMs
                );
            // Same key-selection and rebuild order as the DASH branch, using the SmoothStreaming
            // manifest reader.
            case 1:
                DefaultSsChunkSource.Factory ssChunkFactory = new DefaultSsChunkSource.Factory(loadErrorHandlingPolicy);
                SsMediaSource.Factory factory2 = new SsMediaSource.Factory(ssChunkFactory, loadErrorHandlingPolicy);
                Objects.requireNonNull(SerializedName.properties);

                SsManifestReader ssReader = new SsManifestReader();
                List<TrackKey> list2 = !SerializedName.properties.trackKeys.isEmpty() ? SerializedName.properties.trackKeys : factory2.g;
                ParsedLoad.Parser ssParser = ssReader;
                if (!list2.isEmpty()) {
                    ssParser = new FilteringParser<>(ssReader, list2);
                }

                Object ssTag = SerializedName.properties.tag;
                boolean ssKeysMissing = SerializedName.properties.trackKeys.isEmpty() && !list2.isEmpty();
                if (ssKeysMissing) {
                    SerializedName = SerializedName.buildUpon().setTrackKeys(list2).build();
                }

                CompositeLoaderFactory ssLoaderFactory = factory2.d;
                DrmManager ssDrm = factory2.b.get(SerializedName);
                LoadErrorPolicy ssErrorPolicy = factory2.e;
                long ssOffsetMs = factory2.f;
                return new SsMediaSource(

                        SerializedName, loadErrorHandlingPolicy, ssParser, ssChunkFactory, ssLoaderFactory, ssDrm, ssErrorPolicy, ssOffsetMs
                );
            // Here filtering wraps the playlist parser factory instead of a single manifest
            // parser.
            case 2:
                HlsMediaSource.Factory hlsMediaSourceFactory = new HlsMediaSource.Factory(loadErrorHandlingPolicy);
                Objects.requireNonNull(SerializedName.properties);
                PlaylistParserFactory parserFactory = hlsMediaSourceFactory.d;
                List<TrackKey> list3 = SerializedName.properties.trackKeys.isEmpty() ? hlsMediaSourceFactory.i : SerializedName.properties.trackKeys;
                if (!list3.isEmpty()) {
                    FilteringPlaylistParserFactory filteringParserFactory = new FilteringPlaylistParserFactory(parserFactory, list3);
                    parserFactory = filteringParserFactory;
                }

                Object hlsTag = SerializedName.properties.tag;
                boolean literal2 = SerializedName.properties.trackKeys.isEmpty() && !list3.isEmpty();
                if (literal2) {
                    SerializedName = SerializedName.buildUpon().setTrackKeys(list3).build();
                }

                SegmentSourceFactory hlsSourceFactory = hlsMediaSourceFactory.a;
                SegmentExtractorFactory hlsExtractorFactory = hlsMediaSourceFactory.c;
                CompositeLoaderFactory hlsLoaderFactory = hlsMediaSourceFactory.f;
                DrmManager hlsDrm = hlsMediaSourceFactory.b.get(SerializedName);
                LoadErrorPolicy hlsErrorPolicy = hlsMediaSourceFactory.g;
                // Dereferenced only so a null field fails with NullPointerException here; the
                // value is not otherwise used.
                hlsMediaSourceFactory.e.getClass();
                // Takes the possibly filtered parser factory, so playlists loaded by the tracker
                // are filtered by the same keys.
                DefaultPlaylistTracker playlistTracker = new DefaultPlaylistTracker(hlsMediaSourceFactory.a, hlsErrorPolicy, parserFactory);
                int hlsMode = hlsMediaSourceFactory.h;
                return new HlsMediaSource(SerializedName, hlsSourceFactory, hlsExtractorFactory, hlsLoaderFactory, hlsDrm, hlsErrorPolicy, playlistTracker, hlsMode);
            case 3:
                DefaultExtractorSet extractorsFactory = new DefaultExtractorSet();
                DrmManagerProvider loaderFactory = new DrmManagerProvider();
                LoadErrorPolicy policy = new LoadErrorPolicy();
                Objects.requireNonNull(SerializedName.properties);
                Object progressiveTag = SerializedName.properties.tag;
                DrmManager drm = loaderFactory.get(SerializedName);
                // 1048576 equals the 1024 * 1024 passed in the file branch; change both together.
                return new ProgressiveSource(SerializedName, loadErrorHandlingPolicy, extractorsFactory, drm, policy, 1048576);
            default:
                // Any content type outside 0..3 ends here with IllegalStateException.
                throw new IllegalStateException(Intrinsics.stringPlus("Unsupported type: ", inferredContentType));
        }
    }

    /**
     * Local files always become progressive sources with no type inference. Uri.fromFile turns a
     * relative path into an absolute file URI.
     */
    private static PlaybackSource createMediaSourceFromFile(String filePath, DataSourceFactory loadErrorHandlingPolicy) {
        File file = new File(filePath);
        Uri fileUri = Uri.fromFile(file);
        MediaEntry.Builder builder = new MediaEntry.Builder();
        builder.uri = fileUri;
        MediaEntry mediaItem = builder.build();

        DefaultExtractorSet extractorsFactory = new DefaultExtractorSet();
        DrmManagerProvider drmProvider = new DrmManagerProvider();
        LoadErrorPolicy policy = new LoadErrorPolicy();
        Objects.requireNonNull(mediaItem.properties);
        Object tag = mediaItem.properties.tag;
        DrmManager drm = drmProvider.get(mediaItem);

        return new ProgressiveSource(mediaItem, loadErrorHandlingPolicy, extractorsFactory, drm, policy, 1024 * 1024);
    }

    /**
     * The result is boxed back to Integer on return.
     */
    @Override
    public Object read() {
        FlagGroup group = FlagGroups.DEFAULT;
        return (int) ConfigFlags.INSTANCE.current().getValue();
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
     * Same result as createByMode(1, seedProvider).
     */
    public static final Lazy createDefault(Function0 seedProvider) {
        return new SynchronizedLazyImpl<>(seedProvider);
    }

}
