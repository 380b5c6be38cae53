/*
 * Holds the key that KeyMaterial seals with.
 */
package unnamed;

public interface KeyHolder {
}
