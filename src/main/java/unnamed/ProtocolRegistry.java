/*
 * ProtocolRegistry: TODO-DESC
 */
package unnamed;

public interface ProtocolRegistry {
}
