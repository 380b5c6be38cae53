/*
 * HandlerEntry: TODO-DESC
 */
package unnamed;

public interface HandlerEntry {
}
