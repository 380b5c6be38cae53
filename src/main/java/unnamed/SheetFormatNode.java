/*
 * Element node that reads sheet-wide format attributes into fields when its start tag is seen:
 * base and default widths, row height, outline levels, and the thick and zero flags. Each
 * attribute is parsed only when present and is set through its setter, and then the start event
 * goes to ElementBase. Child elements get no special handling.
 */
package unnamed;

import org.xml.sax.Attributes;

public class SheetFormatNode extends ElementBase {
    public Boolean customHeight;
    public Long baseColWidth;
    /**
     * The boxed fields stay null when their attribute is absent, but this primitive stays 0.0, so
     * an absent height cannot be told apart from an explicit zero.
     */
    public double defaultRowHeight;
    public Boolean zeroHeight;
    public Boolean thickTop;
    public Boolean thickBottom;
    public Double defaultColWidth;
    public Short outlineLevelRow;
    public Short outlineLevelCol;

    public SheetFormatNode(int i, int i1) {
        super(i, i1);
    }

    public void setCustomHeight(Boolean boolean1)
    {
        customHeight = boolean1;
    }

    public void setThickTop(Boolean boolean1)
    {
        thickTop = boolean1;
    }

    public void setDefaultRowHeight(double d)
    {
        defaultRowHeight = d;
    }

    public void setThickBottom(Boolean boolean1)
    {
        thickBottom = boolean1;
    }

    public void setZeroHeight(Boolean boolean1)
    {
        zeroHeight = boolean1;
    }

    @Override
    public void attachChild(int i, int j, ChildElement3 childelement)
    {
        super.attachChild(i, j, childelement);
    }

    public void setBaseColWidth(Long long1)
    {
        baseColWidth = long1;
    }

    public void setOutlineLevelCol(Short short1)
    {
        outlineLevelCol = short1;
    }

    public void setOutlineLevelRow(Short short1)
    {
        outlineLevelRow = short1;
    }

    @Override
    public void startElement(String s, String s1, String s2, Attributes attributes)
    {
        String s3 = attributes.getValue("baseColWidth");
        if(s3 != null)
            setBaseColWidth(getLong(s3));
        s3 = attributes.getValue("customHeight");
        if(s3 != null)
            setCustomHeight(BooleanParser.valueOf(s3));
        s3 = attributes.getValue("defaultColWidth");
        if(s3 != null)
            setDefaultColWidth(parseDoubleObject(s3));
        // Parsed with Double.parseDouble, so a value such as "15" gives 15.0 and a non-numeric
        // value throws NumberFormatException. The other numeric attributes go through ElementBase
        // helpers instead.
        s3 = attributes.getValue("defaultRowHeight");
        if(s3 != null)
            setDefaultRowHeight(Double.parseDouble(s3));
        s3 = attributes.getValue("outlineLevelCol");
        if(s3 != null)
            setOutlineLevelCol(parseShortObject(s3));
        s3 = attributes.getValue("outlineLevelRow");
        if(s3 != null)
            setOutlineLevelRow(parseShortObject(s3));
        s3 = attributes.getValue("thickBottom");
        if(s3 != null)
            setThickBottom(BooleanParser.valueOf(s3));
        s3 = attributes.getValue("thickTop");
        if(s3 != null)
            setThickTop(BooleanParser.valueOf(s3));
        // Each boolean attribute is converted by BooleanParser.valueOf and stored boxed, so an unset
        // flag stays null rather than false.
        s3 = attributes.getValue("zeroHeight");
        if(s3 != null)
            setZeroHeight(BooleanParser.valueOf(s3));
        super.startElement(s, s1, s2, attributes);
    }

    public void setDefaultColWidth(Double double1)
    {
        defaultColWidth = double1;
    }
}
