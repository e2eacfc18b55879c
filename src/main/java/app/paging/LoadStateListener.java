/*
 * Callback interface that takes a LoadStateEvent through its single accept method.
 */
package app.paging;

public interface LoadStateListener {
   void accept(LoadStateEvent event);
}
