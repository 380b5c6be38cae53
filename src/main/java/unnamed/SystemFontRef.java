/*
 * Type 3 font of the current drawing model: named ShapeData glyphs under a font matrix and a font
 * bounding box, stored with a font description as a StoredFont. A char code indexes glyphNames, and
 * the name then finds the glyph; getSize is the bounding box size, whose width serves a glyph that
 * has none. It is Type3FontData on the current classes (Matrix2D, BoundingBox, ShapeData, DataWriter).
 */
package unnamed;

import java.io.IOException;
import java.util.Iterator;
import java.util.Vector;

public class SystemFontRef implements StoredFont {
    private Matrix2D header;

    private BoundingBox bounds;

    private Vector glyphs;

    private Vector glyphNames;

    public SystemFontRef() {
    }

    public SystemFontRef(FontCatalogBase catalog, Matrix2D header, BoundingBox fontBounds, Vector glyphs, Vector names) {
        this.header = header;
        bounds = fontBounds;
        this.glyphs = glyphs;
        glyphNames = names;
    }

    @Override
    public String name() {
        return "2C54F40F-16DB-49b6-B890-CE001B9884B3";
    }

    /**
     * Index 0 stands for "not found", so a glyph at index 0 cannot be told apart from a missing
     * one. A char code beyond glyphNames throws.
     */
    public int getGlyphIndex(int charCode) {
        String name = (String)glyphNames.elementAt(charCode);
        if (name == null) {
            return 0;
        }
        for (int i = 0;i < glyphs.size(); i++) {
            ShapeData element = (ShapeData)glyphs.elementAt(i);
            String elementName = element.getName();
            if (elementName!= null&&elementName.equals(name)) {
                return i;
            }
        }

        return 0;
    }

    public SizeF getSize() {
        return new SizeF(bounds.getWidth(), bounds.getHeight());
    }

    /** The glyph drawing at the index, or null when there is none. */
    public ShapeData getGlyph(int index) {
        return index >= 0 && index < glyphs.size() ? (ShapeData) glyphs.elementAt(index) : null;
    }

    /** The font matrix that maps glyph space to text space. */
    public Matrix2D getHeader() {
        return header;
    }

    @Override
    public void visit(DataWriter stream) throws IOException {
        if (header != null) {
            stream.writeBoolean(true);
            header.writeTo(stream);
        } else {
            stream.writeBoolean(false);
        }

        bounds.writeTo(stream);
        stream.writeInt(glyphs.size());
        for (Iterator i = glyphs.iterator(); i.hasNext();) {
            Serializer.write((Strokable)i.next(), stream);
        }

        stream.writeInt(glyphNames.size());
        for (Iterator i = glyphNames.iterator(); i.hasNext();) {
            String currentName = (String)i.next();
            if (currentName != null) {
                stream.writeBoolean(true);
                stream.writeString(currentName);
            } else {
                stream.writeBoolean(false);
            }
        }
    }

    @Override
    public void visit(DataReader stream) throws IOException {
        if (stream.readBoolean()) {
            header = new Matrix2D();
            header.readFrom(stream);
        }

        bounds = new BoundingBox();
        bounds.readFrom(stream);
        int count = stream.readInt();
        // With a count of zero the glyph and name vectors are left as they were, possibly null.
        if (count > 0) {
            glyphs = new Vector(count);
            while (count > 0) {
                glyphs.addElement((ShapeData)Serializer.read(stream));
                count--;
            }
        }

        count = stream.readInt();
        if (count > 0) {
            glyphNames = new Vector(count);
            // setSize fills with nulls, so absent names stay null and indexes keep their
            // positions.
            glyphNames.setSize(count);
            for (int index = 0;index < count; index++) {
                if (stream.readBoolean()) {
                    glyphNames.setElementAt(stream.readString(),index);
                }
            }
        }
    }

    @Override
    public boolean matchesAt(char cc,String name) {
        return false;
    }

    @Override
    public boolean isDelimiter(char cc) {
        // Index 0 counts as unsupported.
        return getGlyphIndex(cc)!= 0;
    }

    @Override
    public short getFlags() {
        return 1;
    }

    @Override
    public float getWidth(char cc) {
        ShapeData glyph = (ShapeData)glyphs.elementAt(getGlyphIndex(cc));
        // Only a null glyph falls back to the font's width; a glyph that is missing maps to
        // index 0 and uses glyph 0's width.
        if (glyph == null) {
            return getSize().width;
        }
        return glyph.getWidth();
    }

    @Override
    public CharMap2 getOptions() {
        return null;
    }

    @Override
    public short[] getTable() {
        return null;
    }

    @Override
    public boolean matches(Object font) {
        return false;
    }

    /**
     * Always returns -1 to show the count is not available.
     */
    @Override
    public int getCount() {
        Log.logInfo("getFontID() called for FontType3");
        return -1;
    }

    @Override
    public boolean isReady() {
        return false;
    }
}
