/*
 * A request for a font, filled in by the caller's font mapper and read by the driver that loads it.
 */
package unnamed;

public interface FontQuery {
    void setName(String name);

    void setFamilyName(String name);

    void setFontType(int type);

    void setFontClass(int fontClass);

    void setEncodingType(int type);

    void setEncoding(Object encoding);

    void setWidths(Object widths);

    void setDefaultWidth(float width);

    void setFontData(Object data);

    void setSizes(Object sizes);

    void setSize(float size);

    void setAscent(float ascent);

    void setDescent(float descent);

    void setTransform(Object transform);

    void setBounds(Object bounds);

    void setGlyphs(Object glyphs);

    void setItems(Object items);

    void setPitchAndStyle(int pitch, int style);

    void setFlags(int flags);

    void setWeight(int weight);

    int getStyleFlags();

    int getWeight();
}
