/*
 * The glyph name table of the standard encodings, as the shared default that font encoders look characters up in.
 */
package unnamed;

public class FontTableLoader extends CharEntityTable {
    public FontTableLoader() {
    }
}
