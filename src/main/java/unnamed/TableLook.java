/*
 * Captures the attributes of a table-look element from a SAX start event. startElement looks up
 * each attribute in the WordprocessingML namespace. It wraps the flag attributes in
 * OptionalBoolean and keeps val as raw text, then hands the event to XmlElement3. attachChild adds
 * no handling of its own, so every child goes to the superclass.
 */
package unnamed;

import org.xml.sax.Attributes;

public class TableLook extends XmlElement3 {
    /**
     * Each flag stays null when its attribute is absent; otherwise it holds the attribute text
     * wrapped in OptionalBoolean.
     */
    public OptionalBoolean firstColumn;
    public OptionalBoolean firstRow;
    public OptionalBoolean lastColumn;
    public OptionalBoolean lastRow;
    public OptionalBoolean evenHBand;
    public OptionalBoolean evenVBand;
    public OptionalBoolean firstRowFirstColumn;
    public OptionalBoolean firstRowLastColumn;
    /**
     * Holds the val attribute unparsed, unlike the flags.
     */
    public String value;
    public OptionalBoolean lastRowFirstColumn;
    public OptionalBoolean lastRowLastColumn;
    public OptionalBoolean oddHBand;
    public OptionalBoolean oddVBand;
    public OptionalBoolean noHBand;
    public OptionalBoolean noVBand;

    public TableLook(int namespace, int id) {
        super(namespace, id);
    }

    /**
     * The setters assign directly without checks, so passing null clears a field.
     */
    public void setEvenHBand(OptionalBoolean value) {
        this.evenHBand = value;
    }

    public void setEvenVBand(OptionalBoolean value) {
        this.evenVBand = value;
    }

    public void setFirstRowFirstColumn(OptionalBoolean value) {
        this.firstRowFirstColumn = value;
    }

    public void setFirstRowLastColumn(OptionalBoolean value) {
        this.firstRowLastColumn = value;
    }

    public void setLastRowFirstColumn(OptionalBoolean value) {
        this.lastRowFirstColumn = value;
    }

    public void setLastRowLastColumn(OptionalBoolean value) {
        this.lastRowLastColumn = value;
    }

    /**
     * Adds nothing: every child element is handled by XmlElement3.
     */
    @Override
    public void attachChild(int namespace, int id, ChildElement3 child) {
        super.attachChild(namespace, id, child);
    }

    public void setOddHBand(OptionalBoolean value) {
        this.oddHBand = value;
    }

    public void setOddVBand(OptionalBoolean value) {
        this.oddVBand = value;
    }

    public void setVal(String value) {
        this.value = value;
    }

    public void setFirstColumn(OptionalBoolean value) {
        this.firstColumn = value;
    }

    public void setFirstRow(OptionalBoolean value) {
        this.firstRow = value;
    }

    public void setLastColumn(OptionalBoolean value) {
        this.lastColumn = value;
    }

    public void setLastRow(OptionalBoolean value) {
        this.lastRow = value;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // Attributes.getValue with a namespace URI matches only namespace-qualified attributes, so
        // an unprefixed evenHBand returns null here and is skipped.
        String evenHBand = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "evenHBand");
        // Fields are written only when their attribute is present, so an absent attribute leaves
        // any earlier value in place.
        if (evenHBand != null) {
            this.setEvenHBand(new OptionalBoolean(evenHBand));
        }

        String evenVBand = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "evenVBand");
        if (evenVBand != null) {
            this.setEvenVBand(new OptionalBoolean(evenVBand));
        }

        String firstColumn = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "firstColumn");
        if (firstColumn != null) {
            this.setFirstColumn(new OptionalBoolean(firstColumn));
        }

        String firstRow = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "firstRow");
        if (firstRow != null) {
            this.setFirstRow(new OptionalBoolean(firstRow));
        }

        String firstRowFirstColumn = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "firstRowFirstColumn");
        if (firstRowFirstColumn != null) {
            this.setFirstRowFirstColumn(new OptionalBoolean(firstRowFirstColumn));
        }

        String firstRowLastColumn = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "firstRowLastColumn");
        if (firstRowLastColumn != null) {
            this.setFirstRowLastColumn(new OptionalBoolean(firstRowLastColumn));
        }

        String lastColumn = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "lastColumn");
        if (lastColumn != null) {
            this.setLastColumn(new OptionalBoolean(lastColumn));
        }

        String lastRow = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "lastRow");
        if (lastRow != null) {
            this.setLastRow(new OptionalBoolean(lastRow));
        }

        String lastRowFirstColumn = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "lastRowFirstColumn");
        if (lastRowFirstColumn != null) {
            this.setLastRowFirstColumn(new OptionalBoolean(lastRowFirstColumn));
        }

        String lastRowLastColumn = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "lastRowLastColumn");
        if (lastRowLastColumn != null) {
            this.setLastRowLastColumn(new OptionalBoolean(lastRowLastColumn));
        }

        String oddHBand = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "oddHBand");
        if (oddHBand != null) {
            this.setOddHBand(new OptionalBoolean(oddHBand));
        }

        String oddVBand = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "oddVBand");
        if (oddVBand != null) {
            this.setOddVBand(new OptionalBoolean(oddVBand));
        }

        String val = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");
        // val is stored as plain text through setVal rather than wrapped in OptionalBoolean.
        if (val != null) {
            this.setVal(val);
        }

        // w:tblLook also names its banding switches noHBand and noVBand.
        String noHBand = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "noHBand");
        // No setter exists for noHBand or noVBand, so both are assigned straight to their fields.
        if (noHBand != null) {
            this.noHBand = new OptionalBoolean(noHBand);
        }
        String noVBand = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "noVBand");
        if (noVBand != null) {
            this.noVBand = new OptionalBoolean(noVBand);
        }

        // The superclass receives the event only after every field above has been filled.
        super.startElement(uri, localName, qName, attributes);
    }
}
