package app.paging;

import java.util.Objects;

/**
 * Compares snapshot items by position. The same reference counts as a match for both checks
 * without consulting callback.
 */
public final class DiffCallback extends androidx.recyclerview.widget.k_2.b_2 {
   public final ItemSnapshot oldList;
   public final ItemSnapshot newList;
   public final androidx.recyclerview.widget.k_2.e_2 callback;
   public final int oldSize;
   public final int newSize;

   public DiffCallback(ItemSnapshot<Object> oldList, ItemSnapshot newList, androidx.recyclerview.widget.k_2.e_2 callback, int oldSize, int newSize) {
      this.oldList = oldList;
      this.newList = newList;
      this.callback = callback;
      this.oldSize = oldSize;
      this.newSize = newSize;
   }

   @Override
   public final int getOldListSize() {
      return this.oldSize;
   }

   @Override
   public final int getNewListSize() {
      return this.newSize;
   }

   @Override
   public final boolean a(int oldItemPosition, int newItemPosition) {
      Object oldItem = this.oldList.getItem(oldItemPosition);
      Object newItem = this.newList.getItem(newItemPosition);
      return oldItem == newItem ? true : this.callback.a(oldItem, newItem);
   }

   @Override
   public final boolean b(int oldItemPosition, int newItemPosition) {
      Object oldItem = this.oldList.getItem(oldItemPosition);
      Object newItem = this.newList.getItem(newItemPosition);
      return oldItem == newItem ? true : this.callback.b(oldItem, newItem);
   }

   @Override
   public final Object c(int oldItemPosition, int newItemPosition) {
      Boolean payload;
      // TRUE only when both positions hold the same reference. Otherwise the payload is null, and
      // callback must be non-null.
      if (this.oldList.getItem(oldItemPosition) == this.newList.getItem(newItemPosition)) {
         payload = Boolean.TRUE;
      } else {
         Objects.requireNonNull(this.callback);
         payload = null;
      }

      return payload;
   }
}
