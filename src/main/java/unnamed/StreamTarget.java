/*
 * Something that Combined joins with Playable into one type.
 */
package unnamed;

public interface StreamTarget {
}
