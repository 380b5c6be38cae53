/*
 * A font file that a font description stores along with itself: a glyph source that writes itself
 * to a DataWriter, reads itself back, and tells whether another one holds the same font.
 */
package unnamed;

public interface StoredFont extends CharSource, Strokable {
    boolean matches(Object other);
}
