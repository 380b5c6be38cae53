/*
 * PduDispatcher: TODO-DESC
 */
package unnamed;

public interface PduDispatcher {
}
