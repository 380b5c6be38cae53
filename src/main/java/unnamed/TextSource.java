/*
 * Read-only access to font text data: glyph, table, string and horizontal-metric counts, units per
 * em, glyph ids and widths, string lookup by offset, outline presence, and a reset.
 */
package unnamed;

import java.io.IOException;

public interface TextSource
{

    short readShortValue();
    
    int getGlyphCount();
    
    int getNumTables();
    
    int getNumHMetrics();
    
    int getUnitsPerEm();
    
    void reset();
     
    boolean hasOutline();
    
    int getStringCount();
    
    CharMap2 getTables();
    
    short[] getGlyphIds();
    
    String readString(int offset) throws IOException;

    int getGlyphWidth(int charIndex);

    char getChar(int i);
    /** The weight of the face the data belongs to, which font matching ranks by. */
    int getWeight();
    
}
