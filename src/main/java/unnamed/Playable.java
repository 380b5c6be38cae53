/*
 * Something that Combined joins with StreamTarget into one type.
 */
package unnamed;

public interface Playable {
}
