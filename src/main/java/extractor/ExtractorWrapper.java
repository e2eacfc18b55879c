/*
 * Wraps one of four roles in one class, chosen by `variant`, with `value`, `primary` and
 * `secondary` holding different types in each role. Variant 0 picks an extractor from a factory by
 * sniffing the stream, then initializes it. Variant 3 is a result callback: a response marks a
 * task resolved, stores its id and enqueues it, while an error becomes a `Status` for a
 * `LoadCallback`. Variant 2 prints a name followed by a linked list of `ValueHolder` nodes.
 */
package extractor;

import com.google.android.exoplayer2.ParserException;

import android.net.Uri;

import com.google.android.gms.common.api.Status;

import requests.LoadRequest;

import holders.QueueHolder;
import holders.ValueHolder;

import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.DefaultExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorInput;

import text.StringLengths;

import tasks.LoadResult;
import tasks.LoadTask;
import tasks.ResultCallback;
import tasks.TaskQueue;

import callbacks.LoadCallback;

import com.google.android.exoplayer2.upstream.DataReader;

import com.google.android.exoplayer2.source.UnrecognizedInputFormatException;
import com.google.android.exoplayer2.util.Assertions;

import status.StatusUtils;

import com.google.android.gms.common.internal.Preconditions;

import java.io.EOFException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class ExtractorWrapper implements ResultCallback {

	// Selects which role this instance plays
	public final int variant;
	public final Object value;  // extractor factory, request, name or task
	public Object primary;      // extractor, first node or failure callback
	public Object secondary;    // extractor input, last node or holder

	/**
	 * Variant 3: the holder supplies the queue `onResponse` uses, and the callback receives
	 * `onError` failures.
	 */
	public ExtractorWrapper(QueueHolder holder, LoadTask task, LoadCallback callback) {
		variant = 3;
		secondary = holder;
		value = task;
		primary = callback;
	}

	/**
	 * Returns -1 until `init` has stored an input; after that it reports how far reading has
	 * advanced.
	 */
	public final long getCurrentInputPosition() {
		return secondary != null ? ((ExtractorInput) secondary).getPosition() : -1L;
	}

	public ExtractorWrapper(ExtractorsFactory extractorFactory) {
		variant = 0;
		this.value = extractorFactory;
	}

	/**
	 * A new input is built on every call, but an extractor chosen earlier is kept, so a repeat
	 * call only swaps the input and returns without initializing the extractor again.
	 */
	public final void init(DataReader input, Uri uri, Map<String, List<String>> responseHeaders, long position, long length, ExtractorOutput output) throws ParserException {
		final DefaultExtractorInput extractorInput = new DefaultExtractorInput(input, position, length);
		this.secondary = extractorInput;

		if (this.primary != null) {
			return;
		}

		final ExtractorsFactory extractorFactory = (ExtractorsFactory) this.value;
		final Extractor[] extractors = extractorFactory.createExtractors(uri, responseHeaders);
		// A single candidate is taken without sniffing, so a format mismatch shows up only when it
		// reads.
		if (extractors.length == 1) {
			this.primary = extractors[0];
		} else {
			for (Extractor extractor : extractors) {
				try {
					// The first extractor whose sniff succeeds wins and later ones are not tried.
					// An `EOFException` counts as no match.
					if (extractor.sniff(extractorInput)) {
						this.primary = extractor;
						break;
					}
				} catch (EOFException e) {
					// Do nothing.
				} finally {
					// A sniff that fails must leave the read position where it began. Resetting the peek
					// position lets the next extractor sniff from the start.
					Assertions.checkState(this.primary != null || extractorInput.position == position);
					extractorInput.peekBufferPosition = 0;
				}
			}

			// No extractor recognized the stream
			if (this.primary == null) {
				// Joins the class names with commas: two extractors give "X, Y".
				StringBuilder names = new StringBuilder();
				for (int i = 0; i < extractors.length; i++) {
					names.append(extractors[i].getClass().getSimpleName());
					if (i < extractors.length - 1) {
						names.append(", ");
					}
				}
				final String extractorNames = names.toString();
				// 58 is the length of the two literal parts (34 + 24), so the builder fits the
				// whole message.
				final int capacity = StringLengths.addLength(extractorNames, 58);
				final String message = new StringBuilder(capacity).append("None of the available extractors (").append(extractorNames)
						.append(") could read the stream.").toString();
				Objects.requireNonNull(uri);
				throw new UnrecognizedInputFormatException(message);
			}
		}
		((Extractor) this.primary).init(output);
	}

	public ExtractorWrapper(LoadRequest source) {
		variant = 1;
		value = source;
	}

	@Override
	public void onResponse(Object response) {
		final LoadResult result = (LoadResult) response;

		final LoadTask task = (LoadTask) this.value;
		// `resolved` is set before the id is checked, so an empty id throws with the task already
		// marked resolved and not enqueued.
		task.resolved = true;
		final String id = result.id;
		Objects.requireNonNull(task);
		Preconditions.checkNotEmpty(id);
		task.id = id;

		final QueueHolder taskHolder = (QueueHolder) this.secondary;
		((TaskQueue) taskHolder.queue).enqueue(task,
				new ValueHolder(this, this));
	}

	public ExtractorWrapper(String apiName) {
		variant = 2;
		// Both fields start at the same empty head node. `toString` walks from `primary` and skips
		// the head's own value.
		secondary = primary = new ValueHolder();
		value = apiName;
	}

	@Override
	public void onError(String text) {
		// The error text becomes a `Status` for the failure callback stored in `primary`.
		final Status status = StatusUtils.createStatus(text);
		((LoadCallback) this.primary).onFailure(status);
	}

	@Override
	public String toString() {
		switch (this.variant) {
			case 2: {
				StringBuilder sb = new StringBuilder(32);
				sb.append((String) this.value);
				sb.append('{');

				ValueHolder node = (ValueHolder) ((ValueHolder) this.primary).next;
				String separator = "";
				while (node != null) {
					Object value = node.value;
					sb.append(separator);
					if (value != null && value.getClass().isArray()) {
						// Wrapping the array and stripping the outer brackets prints nested arrays
						// in full: an `int[]{1, 2}` prints as "[1, 2]".
						String arrayString = Arrays.deepToString(new Object[]{value});
						sb.append(arrayString, 1, arrayString.length() - 1);
					} else {
						sb.append(value);
					}
					node = (ValueHolder) node.next;
					separator = ", ";
				}

				sb.append('}');
				return sb.toString();
			}
			// Only variant 2 has a custom form; the other variants use the default object string.
			default:
				return super.toString();
		}
	}
}
