/*
 * Mutable pair of a byte type tag and a text string.
 */
package unnamed;

public class TypedTextEntry {
    public byte type;

    public String text;

}
