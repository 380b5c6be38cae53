/*
 * A font face that is written to and read back from the print stream, and that can tell whether
 * another one holds the same font.
 */
package unnamed;

public interface PersistentFont extends Streamable, FontFace {
    boolean matches(Object other);
}
