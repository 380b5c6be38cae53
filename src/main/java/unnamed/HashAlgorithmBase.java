/*
 * HashAlgorithmBase: TODO-DESC
 */
package unnamed;

public abstract class HashAlgorithmBase {
}
