/*
 * Maps a long value to another, given its group and element ids.
 */
package unnamed;

public interface ValueMapper {
    long mapValue(int groupId, int elementId, long value);
}
