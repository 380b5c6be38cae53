/*
 * Receiver of a printer connection's events; PrinterConnection2 hands one out through
 * getListeners. Nothing calls into it yet.
 */
package unnamed;

public interface EventListener {
}
