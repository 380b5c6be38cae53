/*
 * Lookup, formatting and mapping of glyph names by code and encoding.
 */
package unnamed;

public interface GlyphMapper {
    public String lookupName( int charCode, int encoding );

    public void fillCodes( int bufSize, int[] buffer );

    public String mapName( int code, String name );

    public String formatName( int encoding, int code, String name );
}
