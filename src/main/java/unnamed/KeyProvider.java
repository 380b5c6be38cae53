/*
 * Holds the keys and the bytes around them that a message is signed or sealed with.
 */
package unnamed;

public interface KeyProvider {
}
