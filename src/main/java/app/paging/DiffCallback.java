/*
 * Lets DiffUtil compare two ItemSnapshots by position, using the sizes given to the constructor
 * rather than the snapshots' own size methods. Each comparison fetches both items and treats the
 * same object reference as a match before asking the ItemCallback, so the callback only sees pairs
 * of distinct objects.
 */
package app.paging;

import java.util.Objects;

public final class DiffCallback extends androidx.recyclerview.widget.DiffUtil.Callback {
   public final ItemSnapshot oldList;
   public final ItemSnapshot newList;
   public final androidx.recyclerview.widget.DiffUtil.ItemCallback callback;
   /**
    * Supplied separately from oldList and newList; DiffUtil asks only for positions below these
    * sizes.
    */
   public final int oldSize;
   public final int newSize;

   public DiffCallback(ItemSnapshot<Object> oldList, ItemSnapshot newList, androidx.recyclerview.widget.DiffUtil.ItemCallback callback, int oldSize, int newSize) {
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
   public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
      Object oldItem = this.oldList.getItem(oldItemPosition);
      Object newItem = this.newList.getItem(newItemPosition);
      return oldItem == newItem ? true : this.callback.areContentsTheSame(oldItem, newItem);
   }

   @Override
   public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
      Object oldItem = this.oldList.getItem(oldItemPosition);
      Object newItem = this.newList.getItem(newItemPosition);
      return oldItem == newItem ? true : this.callback.areItemsTheSame(oldItem, newItem);
   }

   @Override
   public final Object getChangePayload(int oldItemPosition, int newItemPosition) {
      Boolean payload;
      // The same reference yields Boolean.TRUE as the payload; otherwise the payload is null once
      // the callback is checked to be non-null.
      if (this.oldList.getItem(oldItemPosition) == this.newList.getItem(newItemPosition)) {
         payload = Boolean.TRUE;
      } else {
         Objects.requireNonNull(this.callback);
         payload = null;
      }

      return payload;
   }
}
