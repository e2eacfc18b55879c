/*
 * Exercises five constructions of SplitSessionState under Robolectric with a bare Application,
 * each wrapping a different collaborator. One test feeds a table section to an instance built on a
 * TsExtractor and checks which payload readers remain. One drives an ExtractionSessionManager
 * through a series of session bundles and records what its client is told. The last covers
 * resource lookup by name, a list builder, and a callback over a sequence of futures. The tests
 * share no state, since each builds its own collaborators.
 */
package app.tvonline.support;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.google.android.play.core.assetpacks.ChunkState;
import com.google.android.play.core.assetpacks.ExtractionSessionManager;
import com.google.android.play.core.assetpacks.ProgressCache;
import com.google.android.gms.ads.internal.exoplayer.*;
import com.google.android.gms.ads.internal.futures.*;
import com.google.android.gms.ads.internal.*;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SplitSessionStateTest {
    @Test
    public void patSectionRegistersEachProgramsPmtReaderOnce() {
        TsExtractor extractor = new TsExtractor();
        // A placeholder is put at PID 0 so that the removal checked on the last line of this test
        // can be observed.
        extractor.tsPayloadReaders.put(0, "pat");
        byte[] section = {0, (byte) 0x80, 0, 0, 0, 0, 0, 0, 0, 0, (byte) 0xE0, 0x10, 0, 1, (byte) 0xE1, 0, 0, 2, (byte) 0xE1, 0};
        new SplitSessionState(extractor).consume(new ParsableByteArray(section));
        // The section bytes are used as they stand. The assertions are the contract: one pending
        // count, one PMT reader registered at PID 0x100, nothing at 0x10, and the entry at PID 0
        // gone once the section is consumed.
        assertEquals(1, extractor.remainingPmts);
        assertEquals(0x100, ((PmtReader) ((SectionReader) extractor.tsPayloadReaders.get(0x100)).reader).pid);
        assertNull(extractor.tsPayloadReaders.get(0x10));
        assertNull(extractor.tsPayloadReaders.get(0));
    }

    @Test
    public void sessionUpdatesAddMarkEndAndReissueStaleOnes() {
        // Client callbacks are recorded as strings in call order, so the final assertion checks
        // both which calls came and how many.
        List<String> calls = new ArrayList<>();
        ExtractionSessionManager manager = new ExtractionSessionManager(() -> new ExtractionSessionManager.Client() {
            public void notifyModuleCompleted(int id, String pack) { calls.add("chunks " + id + " " + pack); }
            public void notifySessionFailed(int id) { calls.add("failed " + id); }
            public void cancelDownloads(List<String> packs) { calls.add("removed " + packs); }
        }, new ProgressCache());
        Bundle bundle = new Bundle();
        // An empty bundle, which carries no session_id, is answered with FALSE.
        assertEquals(Boolean.FALSE, new SplitSessionState(manager, bundle).call());
        bundle.putInt("session_id", 5);
        bundle.putStringArrayList("pack_names", new ArrayList<>(List.of("pack")));
        bundle.putInt("status.pack", 2);
        bundle.putStringArrayList("slice_ids.pack", new ArrayList<>(List.of("s")));
        // Keys are built from the pack name and slice id. Each list entry is one chunk, and a null
        // entry leaves its chunk not arrived, as the check after this update shows.
        bundle.putParcelableArrayList("chunk_intents.pack.s", new ArrayList<>(Arrays.asList(new Intent(), null)));
        // The first update goes through runLocked and yields TRUE. Session 5 then holds one pack
        // with one slice of two chunks.
        assertEquals(Boolean.TRUE, manager.runLocked(new SplitSessionState(manager, bundle)));
        List<ChunkState> chunks = manager.getSession(5).pack.slices.get(0).chunks;
        assertTrue(chunks.get(0).arrived && !chunks.get(1).arrived);

        // The second update stores status 3 and marks chunk 1 arrived from the intent that carries
        // file data.
        bundle.putInt("status.pack", 3);
        bundle.putParcelableArrayList("chunk_intents.pack.s", new ArrayList<>(Arrays.asList(null, new Intent().setData(Uri.parse("file:///c")))));
        new SplitSessionState(manager, bundle).call();
        assertEquals(3, manager.getSession(5).pack.status);
        assertTrue(manager.getSession(5).pack.slices.get(0).chunks.get(1).arrived);
        bundle.putInt("status.pack", 1);
        new SplitSessionState(manager, bundle).call();
        // After status 4, session 5 is gone and the progress cache holds 0.0 for the pack.
        bundle.putInt("status.pack", 4);
        new SplitSessionState(manager, bundle).call();
        assertFalse(manager.sessions.containsKey(5));
        assertEquals(0.0, manager.progressCache.progress.get("pack"), 0);

        // Two more updates arrive for the removed session, the second with status 2 again. The log
        // still holds only the completion notice, so no failure or removal was reported at any
        // step.
        new SplitSessionState(manager, bundle).call();
        bundle.putInt("status.pack", 2);
        new SplitSessionState(manager, bundle).call();
        assertEquals(List.of("chunks 5 pack"), calls);
    }

    @Test
    public void namesListsAndFutureChainsWorkOnTheirOwnConstructions() {
        SplitSessionState strings = new SplitSessionState(RuntimeEnvironment.getApplication());
        assertNotNull(strings.getStringByName("common_google_play_services_unknown_issue"));
        assertNull(strings.getStringByName("no_such_string"));

        ListPairItem item = new ListPairItem();
        ListPair lists = new SplitSessionState(1, 0).addPrimary(item).buildResult();
        // buildResult returns a primary list holding exactly the item added.
        assertEquals(List.of(item), lists.primary);

        List<Object> outcomes = new ArrayList<>();
        FutureCallback callback = new FutureCallback() {
            public void onSuccess(Object value) { outcomes.add(value); }
            public void onFailure(Throwable error) { outcomes.add(error.getMessage()); }
        };
        // An executor of Runnable::run runs callbacks inline, so outcomes is complete once
        // onSuccess returns.
        SequenceRunner owner = new SequenceRunner(Runnable::run);
        ListenableFuture<Object> failed = new ListenableFuture<>();
        failed.completeExceptionally(new IllegalStateException("first failed"));
        FutureSequence steps = new FutureSequence();
        steps.futures = List.of(failed, Futures.immediateFuture("second"));
        // Each future reaches the callback in list order: the failed one as onFailure with its
        // message, the immediate one as onSuccess with its value. The runner is then marked
        // finished.
        new SplitSessionState(owner, callback).onSuccess(steps);
        assertEquals(List.of("first failed", "second"), outcomes);
        assertTrue(owner.finished);
    }
}
