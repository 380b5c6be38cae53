/*
 * PduFactory: TODO-DESC
 */
package unnamed;

public interface PduFactory {
}
