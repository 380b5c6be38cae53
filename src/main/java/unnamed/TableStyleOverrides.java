/*
 * Reads the table-look attributes of a WordprocessingML element into public fields. There are
 * twelve on/off switches, covering the first and last rows and columns, their corner combinations
 * and odd and even banding, plus a raw val string. Each present switch is wrapped in an
 * OptionalBoolean built from its text, so an absent one stays null and can be told apart from an
 * explicit off. Child elements get no special handling and pass to the base class, and the base
 * startElement runs after all fields are set.
 */
package unnamed;

import org.xml.sax.Attributes;

public class TableStyleOverrides extends ElementBase {

    /**
     * Both numbers go to ElementBase unchanged.
     */
    public TableStyleOverrides(int i, int j) {
        super(i, j);
    }

    public void setEvenHBand(OptionalBoolean oi) {
        evenHBand = oi;
    }

    public void setFirstRowFirstColumn(OptionalBoolean oi) {
        firstRowFirstColumn = oi;
    }

    public void setFirstRowLastColumn(OptionalBoolean oi) {
        firstRowLastColumn = oi;
    }

    public void setLastRowFirstColumn(OptionalBoolean oi) {
        lastRowFirstColumn = oi;
    }

    public void setLastRowLastColumn(OptionalBoolean oi) {
        lastRowLastColumn = oi;
    }

    @Override
    public void attachChild(int i, int j, ChildElement3 child) {
        super.attachChild(i, j, child);
    }

    public void setEvenVBand(OptionalBoolean oi) {
        evenVBand = oi;
    }

    public void setOddHBand(OptionalBoolean oi) {
        oddHBand = oi;
    }

    public void setOddVBand(OptionalBoolean oi) {
        oddVBand = oi;
    }

    public void setVal(String s) {
        val = s;
    }

    public void setFirstColumn(OptionalBoolean oi) {
        firstColumn = oi;
    }

    public void setFirstRow(OptionalBoolean oi) {
        firstRow = oi;
    }

    public void setLastColumn(OptionalBoolean oi) {
        lastColumn = oi;
    }

    public void setLastRow(OptionalBoolean oi) {
        lastRow = oi;
    }

    @Override
    public void startElement(String s, String s1, String s2, Attributes attributes) {
        String s3;
        // Every lookup uses the main WordprocessingML namespace URI with a local name, so an
        // attribute that has the same name in another namespace, or no namespace, is not picked
        // up.
        s3 = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "evenHBand");
        // A new OptionalBoolean is built for each attribute found, so no two fields share an
        // instance.
        if (s3 != null)
            setEvenHBand(new OptionalBoolean(s3));
        s3 = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "evenVBand");
        if (s3 != null)
            setEvenVBand(new OptionalBoolean(s3));
        s3 = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "firstColumn");
        if (s3 != null)
            setFirstColumn(new OptionalBoolean(s3));
        s3 = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "firstRow");
        if (s3 != null)
            setFirstRow(new OptionalBoolean(s3));
        s3 = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "firstRowFirstColumn");
        if (s3 != null)
            setFirstRowFirstColumn(new OptionalBoolean(s3));
        s3 = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "firstRowLastColumn");
        if (s3 != null)
            setFirstRowLastColumn(new OptionalBoolean(s3));
        s3 = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "lastColumn");
        if (s3 != null)
            setLastColumn(new OptionalBoolean(s3));
        s3 = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "lastRow");
        if (s3 != null)
            setLastRow(new OptionalBoolean(s3));
        s3 = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "lastRowFirstColumn");
        if (s3 != null)
            setLastRowFirstColumn(new OptionalBoolean(s3));
        s3 = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "lastRowLastColumn");
        if (s3 != null)
            setLastRowLastColumn(new OptionalBoolean(s3));
        s3 = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "oddHBand");
        if (s3 != null)
            setOddHBand(new OptionalBoolean(s3));
        s3 = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "oddVBand");
        if (s3 != null)
            setOddVBand(new OptionalBoolean(s3));
        // val is kept as raw text, unlike the other attributes, and nothing checks it against the
        // individual switches.
        s3 = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");
        if (s3 != null)
            setVal(s3);
        // The base handler is called only after every recognised attribute has been stored.
        super.startElement(s, s1, s2, attributes);
    }

    /**
     * Null means the attribute was absent on the element; otherwise the field holds whatever the
     * OptionalBoolean constructor made of the text.
     */
    public OptionalBoolean evenHBand;
    public OptionalBoolean evenVBand;
    public OptionalBoolean firstColumn;
    public OptionalBoolean firstRow;
    public OptionalBoolean firstRowFirstColumn;
    public OptionalBoolean firstRowLastColumn;
    public OptionalBoolean lastColumn;
    public OptionalBoolean lastRow;
    public OptionalBoolean lastRowFirstColumn;
    public OptionalBoolean lastRowLastColumn;
    public OptionalBoolean oddHBand;
    public OptionalBoolean oddVBand;
    public String val;
}
