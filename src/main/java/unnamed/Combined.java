/*
 * Joins Playable and StreamTarget into one type that adds no members of its own.
 */
package unnamed;

public interface Combined extends Playable, StreamTarget
{
}
