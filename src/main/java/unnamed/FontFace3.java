package unnamed;

public class FontFace3 implements FontFontFamily4
{
    private final int index;

    public final SelectionState font;

    FontFace3(SelectionState font, int index)
    {
        this.font = font;
        this.index = index;
    }

    public int getIndex()
    {
        return index;
    }

    public final String getFaceName()
    {
        return getFontData().styleName;
    }

    public final String getFamilyName()
    {
        return getFontData().familyName;
    }

    public final FontMetrics getFontData()
    {
        return font.getMetrics();
    }
}
