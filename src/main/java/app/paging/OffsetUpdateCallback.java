/*
 * Wraps a ListUpdateCallback and shifts every position it reports by a fixed offset before
 * forwarding, leaving counts and payloads unchanged; for offset 2, onInserted(0, 3) reaches the
 * delegate as onInserted(2, 3).
 */
package app.paging;

public final class OffsetUpdateCallback implements androidx.recyclerview.widget.ListUpdateCallback {
   public final int offset;
   public final androidx.recyclerview.widget.ListUpdateCallback delegate;

   public OffsetUpdateCallback(int offset, androidx.recyclerview.widget.ListUpdateCallback delegate) {
      this.offset = offset;
      this.delegate = delegate;
   }

   @Override
   public final void onInserted(int position, int count) {
      this.delegate.onInserted(position + this.offset, count);
   }

   @Override
   public final void onRemoved(int position, int count) {
      this.delegate.onRemoved(position + this.offset, count);
   }

   @Override
   public final void onMoved(int fromPosition, int toPosition) {
      // Both ends of a move are shifted, so onMoved(1, 4) with offset 2 becomes onMoved(3, 6).
      this.delegate.onMoved(fromPosition + this.offset, toPosition + this.offset);
   }

   @Override
   public final void onChanged(int position, int count, Object payload) {
      this.delegate.onChanged(position + this.offset, count, payload);
   }
}
