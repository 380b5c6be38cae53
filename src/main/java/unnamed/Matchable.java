/*
 * An object that can be compared with another of its kind, marked ready, and that hands out the
 * listener relaying its events.
 */
package unnamed;

public interface Matchable {
    boolean isSameAs(Matchable other);

    void setReady(boolean ready);

    EventListener getListeners();
}
