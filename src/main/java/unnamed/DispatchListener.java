/*
 * Receives the results that EventDispatcher hands out: the source that was processed and the
 * value its class handler produced.
 */
package unnamed;

public interface DispatchListener {
    void onEvent(Object source, Object arg);
}
