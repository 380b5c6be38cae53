/*
 * Signs the bytes of KeyMaterial.
 */
package unnamed;

public interface Signer {
}
