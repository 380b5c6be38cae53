/*
 * Signer: TODO-DESC
 */
package unnamed;

public interface Signer {
}
