package unnamed;

/**
 * Reads columns, rows, filter and pattern from namespace 7 child tags.
 */
public class ColumnFilterElement
    extends XmlElement3
{

    public String pattern;
    public int columns;
    public String filter;
    public int row;

    public ColumnFilterElement(int i, int j) {
        super(i, j);
    }

    /**
     * Sets the value of the pattern property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPattern(String value) {
        this.pattern = value;
    }

    /**
     * Sets the value of the filter property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFilter(String value) {
        this.filter = value;
    }

    @Override
    public void readTag(int i, int j, ChildElement3 xmldata) {
        // Unmatched namespaces or tags go to the superclass. Matched tags return before that.
        if(i == 7)
            switch(j) {
            case 508:
                // Integer fields are primitives, so they stay 0 until their tag is read.
                setColumns(((XmlElement3)xmldata).getInt());
                return;

            case 1579:
                setRows(((XmlElement3)xmldata).getInt());
                return;

            case 1585: 
                setFilter(((XmlElement3)xmldata).getText());
                return;

            case 515: 
                setPattern(((XmlElement3)xmldata).getText());
                return;
            }
        super.readTag(i, j, xmldata);
    }

    /**
     * Sets the value of the columns property.
     * 
     */
    public void setColumns(int value) {
        this.columns = value;
    }

    /**
     * Sets the value of the row property.
     * 
     */
    public void setRows(int value) {
        this.row = value;
    }

}
