/*
 * Extends Encoder with text operations: mapping a string to int codes, setting a label, a ready
 * flag, drawing one glyph and measuring.
 */
package unnamed;

import java.io.IOException;

public interface TextHandler extends Encoder {
    
    public int[] mapToCodes(String text);
    
    public void setLabel(String label) throws IOException;
    
    public boolean isReady();
    
    void renderGlyph(char code, PointF2 params, AffineMatrix matrix, int glyphWidth);

    public boolean measure(float size, AffineMatrix params, SkewSettings style);
    
}
