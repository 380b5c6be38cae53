/*
 * Plain data record holding a glyph's short id, name, kind and left and right PaperGeometry values,
 * set once by the constructor.
 */
package unnamed;

public class GlyphEntry {
    public short id;
    public String name;
    public int kind;
    public PaperGeometry left;
    public PaperGeometry right;
    public GlyphEntry(short id, String name, int kind, PaperGeometry left, PaperGeometry right) {
        this.id = id;
        this.name = name;
        this.kind = kind;
        this.left = left;
        this.right = right;
    }
}
