/*
 * The WordArt text of a drawing shape: the string, its font name and size, style flags and the
 * alignment and fitting options read from the shape's geometry-text properties.
 */
package unnamed;

public class WordArtText {
    public String text;
    public String fontName = "";
    public int size;
    public int align;
    public int alignment;
    public boolean bold;
    public boolean italic;
    public boolean vertical;
    public boolean wrapped;
    public boolean strikethrough;
    public boolean shadowed;
    public boolean outlined;
    public boolean stretch;
    public boolean shrinkFit;
    public boolean normalize;
    public boolean hidden;

    public WordArtText(String text) {
        this.text = text;
    }

    public WordArtText copy() {
        WordArtText w = new WordArtText(text);
        w.fontName = fontName;
        w.size = size;
        w.align = align;
        w.alignment = alignment;
        w.bold = bold;
        w.italic = italic;
        w.vertical = vertical;
        w.wrapped = wrapped;
        w.strikethrough = strikethrough;
        w.shadowed = shadowed;
        w.outlined = outlined;
        w.stretch = stretch;
        w.shrinkFit = shrinkFit;
        w.normalize = normalize;
        w.hidden = hidden;
        return w;
    }
}
