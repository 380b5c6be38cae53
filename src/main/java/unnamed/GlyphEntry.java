/*
 * Plain data record of a paper size: short id, name, kind (the dots per inch its geometry is in,
 * 600 or 1200) and the PaperGeometry of the portrait (left) and landscape (right) page, set once
 * by the constructor.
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
