/*
 * KeyProvider: TODO-DESC
 */
package unnamed;

public interface KeyProvider {
}
