/*
 * Mutable holder for text, an enabled flag and a byte type.
 */
package unnamed;

public class TextFlag {
    public String text;
    public boolean enabled;
    public byte type = 0;
}
