/*
 * Keeps the current refresh, prepend and append LoadState for a source and, optionally, a
 * mediator, as LoadStates values that are replaced on each change. updateState stores a copy with
 * one slot changed and reports whether anything changed. getStateFor reads one slot, and snapshot
 * hands both sets to a StateSnapshot.
 */
package app.paging;

import androidx.paging.LoadState;
import androidx.paging.LoadType;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

/**
 * Tracks two sets of load states. mediator is used when fromMediator is true and source
 * otherwise.
 */
public final class StateTracker {
   public LoadStates source;
   public LoadStates mediator;

   public StateTracker(boolean hasMediator) {
      LoadStates idle = this.source = LoadStates.IDLE;
      // Without a mediator, its states start null and getStateFor returns null for them.
      this.mediator = hasMediator ? idle : null;
   }

   public static final LoadStates getMediator(StateTracker tracker) {
      return tracker.mediator;
   }

   public static final LoadStates getSource(StateTracker tracker) {
      return tracker.source;
   }

   public final LoadState resolveState(LoadStates states, LoadType type) {
      LoadState state;
      // Maps LoadType by ordinal, relying on its declaration order REFRESH, PREPEND, APPEND.
      switch(type.ordinal()) {
      case 0:
         state = states.refresh;
         break;
      case 1:
         state = states.prepend;
         break;
      case 2:
         state = states.append;
         break;
      default:
         throw new NoWhenBranchMatchedException();
      }

      return state;
   }

   public final boolean updateState(LoadType type, boolean fromMediator, LoadState newState) {
      Intrinsics.checkNotNullParameter(type, "type");
      Intrinsics.checkNotNullParameter(newState, "state");
      LoadStates before;
      LoadStates after;
      if (fromMediator) {
         before = this.mediator;
         LoadStates base;
         if (before != null) {
            base = before;
         } else {
            base = LoadStates.IDLE;
         }

         after = this.nextState(base, type, newState);
         this.mediator = after;
      } else {
         before = this.source;
         after = this.nextState(before, type, newState);
         this.source = after;
      }

      // For a null mediator, before is null, so the first mediator update always reports a change.
      return !Intrinsics.areEqual(after, before);
   }

   public final LoadState getStateFor(LoadType type, boolean fromMediator) {
      Intrinsics.checkNotNullParameter(type, "type");
      LoadStates selected;
      if (fromMediator) {
         selected = this.mediator;
      } else {
         selected = this.source;
      }

      return selected != null ? this.resolveState(selected, type) : null;
   }

   public final LoadStates nextState(LoadStates states, LoadType type, LoadState newState) {
      // When the slot already holds an equal state, the same set is returned and updateState
      // reports no change.
      if (!Intrinsics.areEqual(this.resolveState(states, type), newState)) {
         // The last argument marks the states that keep their current value.
         switch(type.ordinal()) {
         case 0:
            // Mask 6 is binary 110, so prepend and append keep their values and only refresh takes
            // newState; masks 5 and 3 likewise spare the other two slots.
            states = LoadStates.copy$default(states, newState, null, null, 6);
            break;
         case 1:
            states = LoadStates.copy$default(states, null, newState, null, 5);
            break;
         case 2:
            states = LoadStates.copy$default(states, null, null, newState, 3);
            break;
         default:
            throw new NoWhenBranchMatchedException();
         }
      }

      return states;
   }

   /**
    * Captures the current references, possibly with a null mediator; later updates replace the
    * fields without touching an earlier snapshot.
    */
   public final StateSnapshot snapshot() {
      return new StateSnapshot(this.source, this.mediator);
   }
}
