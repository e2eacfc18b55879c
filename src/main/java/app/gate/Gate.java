/*
 * Interface with one boolean query, isOpen, and no state.
 */
package app.gate;

public interface Gate {

    boolean isOpen();
}
