/*
 * PduEvent: TODO-DESC
 */
package unnamed;

public interface PduEvent {
}
