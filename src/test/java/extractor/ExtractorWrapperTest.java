/*
 * Tests ExtractorWrapper's three constructor forms. One picks an extractor by sniffing the stream,
 * one holds a name and a chain of ValueHolder nodes it prints, and one resolves a LoadTask from a
 * response and reports errors as a Status. Candidate is a stub whose sniff result is fixed: true,
 * false, or an EOFException when reads is null.
 */
package extractor;

import static org.junit.Assert.*;

import android.app.Application;
import android.net.Uri;

import com.google.android.exoplayer2.source.UnrecognizedInputFormatException;
import com.google.android.gms.common.api.Status;

import java.io.EOFException;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.google.android.exoplayer2.extractor.*;
import holders.QueueHolder;
import holders.ValueHolder;
import tasks.*;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExtractorWrapperTest {
    static final class Candidate implements Extractor {
        final Boolean reads;
        ExtractorOutput output;

        Candidate(Boolean reads) {
            this.reads = reads;
        }

        public boolean sniff(ExtractorInput input) throws EOFException {
            // Null stands for input that runs out partway through the sniff.
            if (reads == null) throw new EOFException();
            return reads;
        }

        public void init(ExtractorOutput output) {
            this.output = output;
        }
    }

    final Uri uri = Uri.parse("http://127.0.0.1/live.ts");
    final ExtractorOutput output = new ExtractorOutput() { };

    @Test
    public void choosesTheExtractorThatSniffsTheStreamAndReportsTheInputPosition() throws Exception {
        Candidate reads = new Candidate(true);
        // Candidates are tried in order: the first hits end of input, the second declines and the
        // third is chosen. The test expects the end-of-input case to be skipped rather than
        // thrown.
        ExtractorWrapper wrapper = new ExtractorWrapper((uri, headers) -> new Extractor[]{new Candidate(null), new Candidate(false), reads});
        // -1 means no input position exists before the first init.
        assertEquals(-1L, wrapper.getCurrentInputPosition());
        // The arguments are 7 for the position and 100 for the length; the chosen extractor gets
        // the output.
        wrapper.init(null, uri, Map.of(), 7, 100, output);
        assertSame(output, reads.output);
        assertEquals(7L, wrapper.getCurrentInputPosition());
        // A second init with a null output keeps the chosen extractor and its output, and only the
        // position moves, to 9.
        wrapper.init(null, uri, Map.of(), 9, 100, null);
        assertSame(output, reads.output);
        assertEquals(9L, wrapper.getCurrentInputPosition());

        ExtractorWrapper none = new ExtractorWrapper((uri, headers) -> new Extractor[]{new Candidate(false), new Candidate(null)});
        Exception e = assertThrows(UnrecognizedInputFormatException.class, () -> none.init(null, uri, Map.of(), 0, 10, output));
        // The message names each candidate's simple class name in the order they were tried.
        assertEquals("None of the available extractors (Candidate, Candidate) could read the stream.", e.getMessage());
    }

    @Test
    public void writesANameWithItsNodesAndResolvesATaskOrReportsAnError() {
        ExtractorWrapper named = new ExtractorWrapper("Format");
        // With no nodes the braces are empty.
        assertEquals("Format{}", named.toString());
        ((ValueHolder) named.primary).next = new ValueHolder("id", new ValueHolder(new int[]{1, 2}, new ValueHolder(null, null)));
        assertEquals("Format{id, [1, 2], null}", named.toString());

        QueueHolder holder = new QueueHolder();
        LoadTask task = new LoadTask();
        List<Status> failures = new ArrayList<>();
        ExtractorWrapper wrapper = new ExtractorWrapper(holder, task, failures::add);
        LoadResult result = new LoadResult();
        result.id = "42";
        // A response with an id resolves the task and files the wrapper in the holder's queue
        // under that task.
        wrapper.onResponse(result);
        assertTrue(task.resolved);
        assertEquals("42", task.id);
        assertSame(wrapper, ((TaskQueue) holder.queue).get(task).value);
        result.id = "";
        // An empty id is rejected.
        assertThrows(IllegalArgumentException.class, () -> wrapper.onResponse(result));
        // The error text becomes the message of an unsuccessful Status passed to the failure
        // listener.
        wrapper.onError("unavailable");
        assertEquals("unavailable", failures.get(0).getStatusMessage());
        assertFalse(failures.get(0).isSuccess());
    }
}
