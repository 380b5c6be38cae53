/*
 * Holds a font built from named glyph shapes. A char code indexes glyphNames, and the name it
 * finds resolves to the position of the first ShapeData in glyphs with that name. That shape's
 * width and height supply the advance. writeTo and readFrom handle the optional matrix, the
 * default rectangle, the glyph list and the flagged name list in the same order, so the two must
 * change together. Several font queries return fixed answers.
 */
package unnamed;

import java.io.IOException;
import java.util.Iterator;
import java.util.Vector;

public class Type3FontData implements PersistentFont, Streamable {
    private AffineMatrix header;

    private Rectangle defaultWidth;

    private Vector glyphs;

    private Vector glyphNames;

    public Type3FontData() {
    }

    /**
     * The vectors are stored as passed. names is indexed by char code, and gw is not kept.
     */
    public Type3FontData(GraphicsWriter gw,AffineMatrix header,Rectangle fontBounds,Vector glyphs,Vector names) {
        this.header = header;
        defaultWidth = fontBounds;
        this.glyphs = glyphs;
        glyphNames = names;
    }

    @Override
    public String describe() {
        // The same fixed identifier string is returned for every instance.
        return "2C54F40F-16DB-49b6-B890-CE001B9884B3";
    }

    /**
     * Index 0 stands for "not found", so a glyph at index 0 cannot be told apart from a missing
     * one. A char code beyond glyphNames counts as not found.
     */
    public int getGlyphIndex(int charCode) {
        if (charCode >= glyphNames.size()) {
            return 0;
        }
        String name = (String)glyphNames.elementAt(charCode);
        if (name == null) {
            return 0;
        }
        // Linear scan, so when names repeat, the lowest index wins.
        for (int i = 0;i < glyphs.size(); i++) {
            ShapeData element = (ShapeData)glyphs.elementAt(i);
            String elementName = element.getName();
            if (elementName!= null&&elementName.equals(name)) {
                return i;
            }
        }

        return 0;
    }

    public Vector getGlyphCommands(int glyphIndex) {
        // An index outside glyphs throws ArrayIndexOutOfBoundsException. A null slot gives null.
        ShapeData record = (ShapeData)glyphs.elementAt(glyphIndex);
        return record!= null?record.getChildren():null;
    }

    public Rectangle getGlyphWidthInfo(int glyphIndex) {
        ShapeData record = (ShapeData)glyphs.elementAt(glyphIndex);
        // The rectangle sits at origin 0,0 and takes the glyph's own width and height.
        return record!= null?new Rectangle(0, 0, record.getWidth(), record.getHeight()):null;
    }

    @Override
    public void writeTo(EndianDataWriter stream) throws IOException {
        if (header != null) {
            stream.writeBoolean(true);
            header.writeTo(stream);
        } else {
            stream.writeBoolean(false);
        }

        // defaultWidth is written without a presence flag, so it must be non-null here, unlike
        // header.
        defaultWidth.writeTo(stream);
        stream.writeInt(glyphs.size());
        for (Iterator i = glyphs.iterator(); i.hasNext();) {
            Streamable currentGlyph = (Streamable)i.next();
            // Each glyph goes through ObjectPersister, which readFrom reverses with
            // readObjectValue.
            ObjectPersister.writeObject(currentGlyph,stream);
        }

        stream.writeInt(glyphNames.size());
        for (Iterator i = glyphNames.iterator(); i.hasNext();) {
            String currentName = (String)i.next();
            // A null name is written as a false flag, so positions, and therefore char codes,
            // survive a round trip.
            if (currentName != null) {
                stream.writeBoolean(true);
                stream.writeString(currentName);
            } else {
                stream.writeBoolean(false);
            }

        }

    }

    @Override
    public void readFrom(DataReader stream) throws IOException {
        if (stream.readBoolean()) {
            header = new AffineMatrix();
            header.readFrom(stream);
        }

        defaultWidth = new Rectangle();
        defaultWidth.readFrom(stream);
        int count = stream.readInt();
        // With a count of zero the glyph and name vectors are left empty.
        glyphs = new Vector(Math.max(count, 0));
        if (count > 0) {
            // Glyphs are read back in written order, which keeps the index that getGlyphIndex
            // returns the same.
            while (count > 0) {
                glyphs.addElement((ShapeData)ObjectPersister.readObjectValue(stream));
                count--;
            }
        }

        count = stream.readInt();
        glyphNames = new Vector(Math.max(count, 0));
        if (count > 0) {
            // setSize fills the vector with nulls first, so names flagged absent stay null at
            // their index. For example, count 3 with flags true, false, true gives name, null,
            // name.
            glyphNames.setSize(count);
            for (int index = 0;index < count; index++) {
                if (stream.readBoolean()) {
                    glyphNames.setElementAt(stream.readString(),index);
                }
            }
        }

    }

    @Override
    public boolean hasGlyph(char cc,String name) {
        return false;
    }

    @Override
    public boolean isGlyphSupported(char cc) {
        // True only when getGlyphIndex returns a nonzero index.
        return getGlyphIndex(cc)!= 0;
    }

    @Override
    public short getWeight() {
        return 1;
    }

    @Override
    public float getAdvance(char cc) {
        // A char that is not found resolves to index 0 and so takes glyph 0's width. defaultWidth
        // is used only when that slot holds null.
        Rectangle ri = getGlyphWidthInfo(getGlyphIndex(cc));
        if (ri == null) {
            ri = defaultWidth;
        }
        return ri.width;
    }

    @Override
    public CodeMap getMetrics() {
        return null;
    }

    @Override
    public short[] getGlyphIndices() {
        return null;
    }

    @Override
    public boolean matches(Object font) {
        return false;
    }

    @Override
    public int getGlyphCount() {
        // Every call logs an info message and returns -1.
        Logger2.logInfo("getFontID() called for FontType3");
        return -1;
    }

    public Rectangle getDefaultWidth() {
        return defaultWidth;
    }

    public AffineMatrix getHeader() {
        return header;
    }

    @Override
    public boolean isEmbedded() {
        return false;
    }
}
