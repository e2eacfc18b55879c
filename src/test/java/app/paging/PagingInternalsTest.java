/*
 * Tests internal paging pieces one at a time. StateTracker keeps load states per load type,
 * separately for the paging source and for the remote mediator. PagingFlow wraps each emitted
 * PagerSource in a Pager. DiffCallback with OffsetUpdateCallback turns two item snapshots into
 * list updates shifted by a fixed offset. Flows and collectors are written as Java lambdas over
 * the flow.Flow collect interface, which takes a raw completion argument.
 */
package app.paging;

import static org.junit.Assert.*;

import java.util.*;

import androidx.paging.LoadState;
import androidx.paging.LoadType;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;

import flow.Flow;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;

import org.junit.Test;

public class PagingInternalsTest {
    static final LoadState LOADING = LoadState.Loading.INSTANCE;
    /**
     * IDLE supplies the not-loading defaults for the fields a snapshot leaves untouched.
     */
    static final LoadStates IDLE = LoadStates.IDLE;

    @Test
    public void stateTrackerKeepsAStatePerTypeForSourceAndMediatorAndReportsAChangeOnce() {
        StateTracker tracker = new StateTracker(true);
        // Setting a new state returns true, and setting the same state again returns false.
        assertTrue(tracker.updateState(LoadType.APPEND, false, LOADING));
        assertFalse(tracker.updateState(LoadType.APPEND, false, LOADING));
        assertEquals(LOADING, tracker.getStateFor(LoadType.APPEND, false));

        // The boolean picks the side: false updates the source states and true updates the
        // mediator's, as the snapshot below shows.
        assertTrue(tracker.updateState(LoadType.PREPEND, true, LOADING));
        StateSnapshot snapshot = tracker.snapshot();
        assertEquals(new LoadStates(IDLE.refresh, LOADING, IDLE.append), snapshot.mediator);
        assertEquals(new LoadStates(IDLE.refresh, IDLE.prepend, LOADING), snapshot.source);

        StateTracker withoutMediator = new StateTracker(false);
        // Without a mediator its states start out absent, yet an update still stores one and
        // reports a change.
        assertNull(withoutMediator.getStateFor(LoadType.REFRESH, true));
        assertTrue(withoutMediator.updateState(LoadType.REFRESH, true, LOADING));
        assertEquals(LOADING, withoutMediator.getStateFor(LoadType.REFRESH, true));
    }

    @Test
    public void eachEmittedSourceBecomesAPagerInTheFlowsScope() {
        // CoroutineScope has a single abstract member, so a lambda returning the empty context can
        // serve as the scope.
        CoroutineScope scope = () -> EmptyCoroutineContext.INSTANCE;
        PagerSource<String> first = new PagerSource<>((collector, completion) -> collector.emit("page 1", completion));
        PagerSource<String> second = new PagerSource<>((collector, completion) -> collector.emit("page 2", completion));
        // The outer flow emits the two sources in order and returns the result of the second emit
        // as its own.
        Flow<Object> sources = (collector, completion) -> {
            collector.emit(first, completion);
            return collector.emit(second, completion);
        };

        List<Pager<?>> pagers = new ArrayList<>();
        // Passing null as the completion relies on each step here returning without suspending;
        // the collector returns Unit once the pager is stored.
        new PagingFlow(sources, scope).collect((value, completion) -> pagers.add((Pager<?>) value) ? Unit.INSTANCE : null, null);
        assertEquals(2, pagers.size());
        assertSame(first, pagers.get(0).parent);
        assertSame(second, pagers.get(1).parent);
        // Pagers built from the flow share the scope that PagingFlow was given.
        assertSame(scope, pagers.get(1).pagingFlow.scope);

        List<Object> pages = new ArrayList<>();
        // Each pager exposes its own source's pages through its pagingFlow, so collecting the
        // second pager yields only "page 2".
        pagers.get(1).pagingFlow.collect((value, completion) -> pages.add(value) ? Unit.INSTANCE : null, null);
        assertEquals(List.of("page 2"), pages);
    }

    /**
     * The helper fills in only the items; the diff below receives its old and new sizes, 3 and 3,
     * as DiffCallback arguments.
     */
    static ItemSnapshot<Object> snapshot(Object... items) {
        return new ItemSnapshot<Object>() {
            public int getOldSize() { return 0; }
            public int getNewSize() { return 0; }
            public int getLoadedCount() { return 0; }
            public int getPlaceholderCount() { return 0; }
            public Object getItem(int position) { return items[position]; }
        };
    }

    @Test
    public void diffOfTwoSnapshotsReachesTheListShiftedByTheOffset() {
        String kept = "c";
        DiffUtil.ItemCallback<Object> sameKey = new DiffUtil.ItemCallback<Object>() {
            // Items count as the same when their first characters match, so "a1" and "a2" are one
            // item whose contents changed.
            public boolean areItemsTheSame(Object oldItem, Object newItem) { return oldItem.toString().charAt(0) == newItem.toString().charAt(0); }
            public boolean areContentsTheSame(Object oldItem, Object newItem) { return oldItem.equals(newItem); }
        };
        List<String> updates = new ArrayList<>();
        // Old a1, b, c is compared with new a2, c, d. The diff inserts d after c at 3, removes b
        // at 1 and changes a at 0. OffsetUpdateCallback adds 3 to each position, giving 6, 4 and
        // 3, in the back-to-front order in which DiffUtil dispatches.
        DiffUtil.calculateDiff(new DiffCallback(snapshot("a1", "b", kept), snapshot("a2", kept, "d"), sameKey, 3, 3)).dispatchUpdatesTo(
                new OffsetUpdateCallback(3, new ListUpdateCallback() {
                    public void onInserted(int position, int count) { updates.add("inserted " + position); }
                    public void onRemoved(int position, int count) { updates.add("removed " + position); }
                    public void onMoved(int from, int to) { updates.add("moved " + from); }
                    public void onChanged(int position, int count, Object payload) { updates.add("changed " + position + " " + payload); }
                }));
        // The change carries a null payload.
        assertEquals(List.of("inserted 6", "removed 4", "changed 3 null"), updates);
    }
}
