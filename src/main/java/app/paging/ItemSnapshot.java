/*
 * Positional view of a list: item lookup by position plus four count methods.
 */
package app.paging;

public interface ItemSnapshot<T extends Object> {
   int getOldSize();

   int getNewSize();

   int getLoadedCount();

   int getPlaceholderCount();

   T getItem(int position);
}
