/*
 * Paragraph properties of one run of slide text read from the binary presentation records: the
 * indent level, how many characters the run covers, its paragraph format and its bullet (flags,
 * character, typeface, colour, size and numbering). A colour, bullet character or numbering type
 * of -1 means unset.
 */
package unnamed;

public class SlideParagraphProps {
    public int indentLevel = 0;
    public int runLength = 0;
    public CellAlignment paraProps = new CellAlignment();
    public int bulletFlags = 0;
    public int bulletChar = -1;
    public int bulletTypeface = 0;
    public boolean useDefaultBulletFont = true;
    public int bulletColor = -1;
    /** Percent of the first character's size, or minus the size in points. */
    public int bulletSize = 0;
    public int bulletRelSize = 0;
    public int numberType = -1;
    public int numberStart = 1;

    public SlideParagraphProps() {
    }

    /** The copy gets its own paragraph format. */
    public SlideParagraphProps copy() {
        SlideParagraphProps p = new SlideParagraphProps();
        p.indentLevel = indentLevel;
        p.runLength = runLength;
        p.paraProps = paraProps == null ? null : paraProps.copy();
        p.bulletFlags = bulletFlags;
        p.bulletChar = bulletChar;
        p.bulletTypeface = bulletTypeface;
        p.useDefaultBulletFont = useDefaultBulletFont;
        p.bulletColor = bulletColor;
        p.bulletSize = bulletSize;
        p.bulletRelSize = bulletRelSize;
        p.numberType = numberType;
        p.numberStart = numberStart;
        return p;
    }
}
