package unnamed;

/**
 * A label together with a one-byte type code.
 */
public class TypedText {
    public String label;
    public byte type;
}
