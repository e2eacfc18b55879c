package app.paging;

/**
 * Shifts every position by offset before forwarding. For example, offset 3 turns position 0 into
 * 3.
 */
public final class OffsetUpdateCallback implements androidx.recyclerview.widget.q_2 {
   public final int offset;
   public final androidx.recyclerview.widget.q_2 delegate;

   public OffsetUpdateCallback(int offset, androidx.recyclerview.widget.q_2 delegate) {
      this.offset = offset;
      this.delegate = delegate;
   }

   @Override
   public final void a(int position, int count) {
      this.delegate.a(position + this.offset, count);
   }

   @Override
   public final void b(int position, int count) {
      this.delegate.b(position + this.offset, count);
   }

   @Override
   public final void c(int fromPosition, int toPosition) {
      // Both ends of a move are shifted. Counts and payloads pass through unchanged.
      this.delegate.c(fromPosition + this.offset, toPosition + this.offset);
   }

   @Override
   public final void d(int position, int count, Object payload) {
      this.delegate.d(position + this.offset, count, payload);
   }
}
