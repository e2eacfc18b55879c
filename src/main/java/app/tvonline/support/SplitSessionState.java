/*
 * Serves as several unrelated helpers behind one class, each using the two stored references as
 * its own state. As a section payload reader it parses a listing of 4-byte entries and registers
 * readers on a TS extractor. As a session task it merges an asset pack update Bundle into the
 * extraction session manager. As a future callback it runs a list of futures one after another and
 * reports the end to a callback. It also looks up string resources by name and builds a pair of
 * lists.
 */
package app.tvonline.support;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;

import androidx.room.RoomDatabase;

import com.valnoren.tvonline.R;

import com.google.android.play.core.assetpacks.ProgressCache;
import com.google.android.play.core.assetpacks.RemoveSessionTask;
import com.google.android.play.core.assetpacks.ChunkState;
import com.google.android.play.core.assetpacks.PackState;
import com.google.android.play.core.assetpacks.ExtractionSession;
import com.google.android.play.core.assetpacks.SliceState;
import com.google.android.play.core.assetpacks.SessionTask;
import com.google.android.play.core.assetpacks.ExtractionSessionManager;
import com.google.android.play.core.assetpacks.AssetPackUtils;
import com.google.android.play.core.assetpacks.BundleKeys;

import com.google.android.gms.ads.internal.exoplayer.TimestampAdjuster;
import com.google.android.gms.ads.internal.exoplayer.PmtReader;
import com.google.android.gms.ads.internal.exoplayer.TsExtractor;
import com.google.android.gms.ads.internal.futures.FutureCallback;
import com.google.android.gms.ads.internal.exoplayer.TrackIdGenerator;
import com.google.android.gms.ads.internal.futures.Futures;
import com.google.android.gms.ads.internal.exoplayer.ExtractorOutput;
import com.google.android.gms.ads.internal.ListPair;
import com.google.android.gms.ads.internal.futures.ListenableFuture;
import com.google.android.gms.ads.internal.exoplayer.ParsableBitArray;
import com.google.android.gms.ads.internal.ListPairItem;
import com.google.android.gms.ads.internal.futures.ReportFailureFallback;
import com.google.android.gms.ads.internal.exoplayer.SectionPayloadReader;
import com.google.android.gms.ads.internal.exoplayer.SectionReader;
import com.google.android.gms.ads.internal.futures.FutureSequence;
import com.google.android.gms.ads.internal.ConsumedValue;
import com.google.android.gms.ads.internal.futures.NextStepFunction;
import com.google.android.gms.ads.internal.futures.SequenceRunner;
import com.google.android.gms.ads.internal.futures.SequenceEndCallback;
import com.google.android.gms.ads.internal.futures.EmptySequenceSuccess;
import com.google.android.gms.ads.internal.ValueConsumer;
import com.google.android.gms.ads.internal.exoplayer.ParsableByteArray;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Objects;

/**
 * Each constructor gives firstRef and secondRef different types, and each method casts them.
 * Methods only work on an instance built by the matching constructor. consume() needs the TsExtractor
 * constructor. call() needs (ExtractionSessionManager, Bundle). onSuccess() and onFailure() need (SequenceRunner, FutureCallback). getStringByName() needs the
 * Context constructor. The list methods need the int constructor.
 */
public final class SplitSessionState implements SectionPayloadReader, FutureCallback, ValueConsumer, SessionTask {
    /**
     * Holds the scratch bit array, session manager, resources, callback, first list or identity
     * set, depending on the constructor.
     */
    public final Object firstRef;
    /**
     * Holds the extractor, Bundle, resource package name, sequence runner, second list or Room
     * database, depending on the constructor.
     */
    public final Object secondRef;

    public SplitSessionState(int primaryCapacity, int secondaryCapacity) {
        List primaryList;
        // A capacity of 0 yields an immutable empty list, so adding to that side later throws
        // UnsupportedOperationException.
        primaryList = primaryCapacity == 0 ? Collections.emptyList() : new ArrayList(primaryCapacity);
        this.firstRef = primaryList;
        this.secondRef = secondaryCapacity == 0 ? Collections.emptyList() : new ArrayList(secondaryCapacity);
    }

    @Override
    public final void consume(ParsableByteArray sectionData) {
        // A section is handled only when its first byte is 0 and its next byte has bit 128 set.
        // Anything else returns with no change.
        if (sectionData.readUnsignedByte() == 0) {
            // Once every entry is processed, the reader stored at key 0 is removed from
            // tsPayloadReaders.
            if ((sectionData.readUnsignedByte() & 128) != 0) {
                sectionData.skipBytes(6);
                // The rest of the section is split into 4-byte entries. For example, 12 remaining
                // bytes give 3 entries, and a leftover of 1 to 3 bytes is dropped by the integer
                // division.
                int programCount = (sectionData.limit - sectionData.position) / 4;
                for (int index = 0; index < programCount; index++) {
                    // The same 4-byte scratch from the TsExtractor constructor is refilled for
                    // each entry and read as 16 bits of program number, 3 skipped bits and 13 bits
                    // of pid.
                    ParsableBitArray scratch = (ParsableBitArray) this.firstRef;
                    sectionData.readBytes(scratch, 4);
                    int programNumber = scratch.readBits(16);
                    scratch.skipBits(3);
                    // An entry with program number 0 has its 13 bits skipped and registers
                    // nothing.
                    if (programNumber != 0) {
                        // For example, pid 256 with no reader yet gets a SectionReader and raises
                        // remainingPmts by one, while a repeat of 256 changes nothing.
                        int pid = ((ParsableBitArray) this.firstRef).readBits(13);
                        TsExtractor extractor = (TsExtractor) this.secondRef;
                        // Each pid is registered once. remainingPmts counts only new registrations.
                        if (extractor.tsPayloadReaders.get(pid) == null) {
                            ((TsExtractor) this.secondRef).tsPayloadReaders.put(pid, new SectionReader(new PmtReader((TsExtractor) this.secondRef, pid)));
                            ((TsExtractor) this.secondRef).remainingPmts++;
                        }
                    } else {
                        ((ParsableBitArray) this.firstRef).skipBits(13);
                    }
                }
                ((TsExtractor) this.secondRef).tsPayloadReaders.remove(0);
            }
        }
    }

    @Override // SessionTask
    public final Object call() {
        ExtractionSessionManager sessionManager = (ExtractionSessionManager) this.firstRef;
        Bundle bundle = (Bundle) this.secondRef;
        // Bundle.getInt gives 0 for a missing key, so a bundle without session_id also returns
        // FALSE.
        int sessionId = bundle.getInt("session_id");
        Boolean result;
        if (sessionId == 0) {
            result = Boolean.FALSE;
        } else {
            HashMap sessions = sessionManager.sessions;
            Integer boxedSessionId = sessionId;
            boolean known = sessions.containsKey(boxedSessionId);
            boolean hasIntent = false;
            if (known) {
                ExtractionSession session = sessionManager.getSession(sessionId);
                // The status is read under a key built from the stored pack's name, so the update
                // must carry that same name.
                int status = bundle.getInt(BundleKeys.packKey("status", session.pack.name));
                // For a stale update the stored status is kept. Statuses 4, 5 and 6 each reissue
                // one call on service.client(). Any other status is only logged.
                if (AssetPackUtils.isStaleUpdate(session.pack.status, status)) {
                    ExtractionSessionManager.logger.log(Log.DEBUG, "Found stale update for session %s with status %d.", new Object[]{boxedSessionId, session.pack.status});
                    PackState packState = session.pack;
                    String packName = packState.name;
                    int packStatus = packState.status;
                    if (packStatus == 4) {
                        sessionManager.service.client().notifyModuleCompleted(sessionId, packName);
                    } else if (packStatus == 5) {
                        sessionManager.service.client().notifySessionFailed(sessionId);
                    } else if (packStatus == 6) {
                        sessionManager.service.client().cancelDownloads(Arrays.asList(new String[]{packName}));
                    }
                } else {
                    // The stored status is replaced before the AssetPackUtils.isFinalStatus check.
                    session.pack.status = status;
                    if (AssetPackUtils.isFinalStatus(status)) {
                        // A final status removes the session through runLocked and resets the
                        // pack's cached progress to 0.0 under the cache's lock.
                        sessionManager.runLocked(new RemoveSessionTask(sessionManager, sessionId));
                        ProgressCache progressCache = sessionManager.progressCache;
                        String packName = session.pack.name;
                        synchronized (progressCache) {
                            progressCache.progress.put(packName, 0.0);
                        }
                    } else {
                        // A non-final update only sets chunks to arrived and never clears them
                        // here. Slices or chunks absent from the bundle keep their state.
                        List<SliceState> slices = session.pack.slices;
                        int size = slices.size();
                        for (int i = 0; i < size; i++) {
                            SliceState slice = slices.get(i);
                            List chunkIntents = bundle.getParcelableArrayList(BundleKeys.sliceKey("chunk_intents", session.pack.name,
                                    slice.id));
                            if (chunkIntents != null) {
                                // Intent positions map one-to-one onto slice.chunks. A non-null intent
                                // with data at index n needs slice.chunks to have an entry n.
                                for (int chunk = 0; chunk < chunkIntents.size(); chunk++) {
                                    if (chunkIntents.get(chunk) != null
                                            && ((Intent) chunkIntents.get(chunk)).getData() != null) {
                                        slice.chunks.get(chunk).arrived = true;
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                // An unknown id builds a fresh session from the bundle. Missing numeric keys read
                // as 0, and a missing slice list gives a pack with no slices.
                String packName = ExtractionSessionManager.getPackName(bundle);
                long packVersion = bundle.getLong(BundleKeys.packKey("pack_version", packName));
                int status = bundle.getInt(BundleKeys.packKey("status", packName));
                long totalBytes = bundle.getLong(BundleKeys.packKey("total_bytes_to_download", packName));
                List<String> sliceIds = bundle.getStringArrayList(BundleKeys.packKey("slice_ids", packName));
                ArrayList<SliceState> slices = new ArrayList<>();
                for (String sliceId : sliceIds == null ? Collections.<String>emptyList() : sliceIds) {
                    List<Intent> chunkIntents = bundle.getParcelableArrayList(BundleKeys.sliceKey("chunk_intents", packName, sliceId));
                    ArrayList<ChunkState> chunks = new ArrayList<>();
                    if (chunkIntents == null) {
                        chunkIntents = Collections.emptyList();
                    }
                    // Each chunk's flag is true exactly when its intent is non-null, while the
                    // update path above also needs the intent's data. hasIntent is reset after
                    // every chunk.
                    for (Intent intent : chunkIntents) {
                        if (intent != null) {
                            hasIntent = true;
                        }
                        chunks.add(new ChunkState(hasIntent));
                        hasIntent = false;
                    }
                    String hash = bundle.getString(BundleKeys.sliceKey("uncompressed_hash_sha256", packName, sliceId));
                    long uncompressedSize = bundle.getLong(BundleKeys.sliceKey("uncompressed_size", packName, sliceId));
                    int patchFormat = bundle.getInt(BundleKeys.sliceKey("patch_format", packName, sliceId), 0);
                    SliceState slice;
                    // A nonzero patch format forces a compression format of 0. Otherwise the
                    // compression format is read with a default of 0, and the patch format stays
                    // 0.
                    if (patchFormat != 0) {
                        slice = new SliceState(sliceId, hash, uncompressedSize, chunks, 0, patchFormat);
                        hasIntent = false;
                    } else {
                        String compressionKey = BundleKeys.sliceKey("compression_format", packName, sliceId);
                        hasIntent = false;
                        int compressionFormat = bundle.getInt(compressionKey, 0);
                        slice = new SliceState(sliceId, hash, uncompressedSize, chunks, compressionFormat, 0);
                    }
                    slices.add(slice);
                }
                PackState packState = new PackState(packName, packVersion, status, totalBytes, slices);
                // app_version_code reads as 0 when the bundle lacks it.
                ExtractionSession session = new ExtractionSession(sessionId, bundle.getInt("app_version_code"), packState);
                sessionManager.sessions.put(sessionId, session);
            }
            result = Boolean.TRUE;
        }
        return result;
    }

    public SplitSessionState(Context context) {
        Objects.requireNonNull(context, "null reference");
        this.firstRef = context.getResources();
        // The package name comes from a resource id compiled into this app, so getStringByName
        // searches that package.
        this.secondRef = ((Resources) this.firstRef).getResourcePackageName(R.string.common_google_play_services_unknown_issue);
    }

    @Override // SectionPayloadReader
    public final void init(TimestampAdjuster adjuster, ExtractorOutput output, TrackIdGenerator trackIds) {
    }

    public final String getStringByName(String name) {
        Resources resources = (Resources) this.firstRef;
        // getIdentifier returns 0 for an unknown name, which becomes a null result instead of a
        // lookup exception.
        int identifier = resources.getIdentifier(name, "string", (String) this.secondRef);
        if (identifier == 0) {
            return null;
        }
        return ((Resources) this.firstRef).getString(identifier);
    }

    @Override
    public final void accept(Object input) {
        // Only the cast runs, so any input that is not a ConsumedValue throws ClassCastException
        // and nothing else happens.
        ConsumedValue value = (ConsumedValue) input;
    }

    /**
     * Stores both references unchecked, in the order given.
     */
    public SplitSessionState(Object first, Object second) {
        this.firstRef = first;
        this.secondRef = second;
    }

    public SplitSessionState(TsExtractor extractor) {
        this.secondRef = extractor;
        // The scratch buffer holds exactly one 4-byte entry.
        this.firstRef = new ParsableBitArray(new byte[4], 4);
    }

    @Override // FutureCallback
    public final void onSuccess(Object result) {
        List list;
        FutureSequence value = (FutureSequence) result;
        SequenceRunner owner = (SequenceRunner) this.secondRef;
        FutureCallback callback = (FutureCallback) this.firstRef;
        // Items run one after another on owner.executor. Before each step, any Throwable from the earlier
        // chain is recovered through ReportFailureFallback. A null or empty list goes straight to EmptySequenceSuccess.
        if ((list = value.futures) != null && !list.isEmpty()) {
            // For example, with futures A and B the chain becomes: catch on the immediate null,
            // then A's step, then catch, then B's step.
            ListenableFuture chain = Futures.immediateFuture(null);
            for (ListenableFuture item : (List<ListenableFuture>) list) {
                chain = Futures.transformAsync(Futures.catching(chain, Throwable.class, new ReportFailureFallback(callback, 1), owner.executor), new NextStepFunction(owner, callback, item, 0), owner.executor);
            }
            // Only the final link gets SequenceEndCallback, so the end is reported once, after the
            // last item's step.
            Futures.addCallback(chain, new SequenceEndCallback(owner, callback), owner.executor);
            return;
        }
        owner.executor.execute(new EmptySequenceSuccess(callback, 3));
    }

    public SplitSessionState(RoomDatabase source) {
        // Set membership uses reference identity, not equals.
        this.firstRef = Collections.newSetFromMap(new IdentityHashMap());
        this.secondRef = source;
    }

    @Override // FutureCallback
    public final void onFailure(Throwable error) {
        ((FutureCallback) this.firstRef).onFailure(error);
        SequenceRunner.markFinished((SequenceRunner) this.secondRef);
    }

    public SplitSessionState(SequenceRunner owner, FutureCallback callback) {
        this.secondRef = owner;
        this.firstRef = callback;
    }

    /**
     * Returns this so additions can be chained. The list must have been created with a nonzero
     * capacity.
     */
    public final SplitSessionState addSecondary(ListPairItem item) {
        ((List) this.secondRef).add(item);
        return this;
    }

    /**
     * Follows the same rules as addSecondary, applied to the first list.
     */
    public final SplitSessionState addPrimary(ListPairItem item) {
        ((List) this.firstRef).add(item);
        return this;
    }

    public final ListPair buildResult() {
        // Hands both lists to ListPair in primary, then secondary order.
        return new ListPair((List) this.firstRef, (List) this.secondRef);
    }
}
