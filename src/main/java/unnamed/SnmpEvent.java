/*
 * SnmpEvent: TODO-DESC
 */
package unnamed;

public interface SnmpEvent {
}
