package unnamed;

import org.xml.sax.Attributes;

/**
 * Holds the conditional-formatting flags of a table look; each stays null unless its attribute is
 * present.
 */
public class TableLook extends XmlElement3 {
    public BoolFlag firstColumn;
    public BoolFlag firstRow;
    public BoolFlag lastColumn;
    public BoolFlag lastRow;
    public BoolFlag evenHBand;
    public BoolFlag evenVBand;
    public BoolFlag firstRowFirstColumn;
    public BoolFlag firstRowLastColumn;
    public String value;
    public BoolFlag lastRowFirstColumn;
    public BoolFlag lastRowLastColumn;
    public BoolFlag oddHBand;
    public BoolFlag oddVBand;

    public TableLook(int namespace, int id) {
        super(namespace, id);
    }

    public void setEvenHBand(BoolFlag value) {
        this.evenHBand = value;
    }

    public void setEvenVBand(BoolFlag value) {
        this.evenVBand = value;
    }

    public void setFirstRowFirstColumn(BoolFlag value) {
        this.firstRowFirstColumn = value;
    }

    public void setFirstRowLastColumn(BoolFlag value) {
        this.firstRowLastColumn = value;
    }

    public void setLastRowFirstColumn(BoolFlag value) {
        this.lastRowFirstColumn = value;
    }

    public void setLastRowLastColumn(BoolFlag value) {
        this.lastRowLastColumn = value;
    }

    @Override
    public void attachChild(int namespace, int id, ChildElement3 child) {
        super.attachChild(namespace, id, child);
    }

    public void setOddHBand(BoolFlag value) {
        this.oddHBand = value;
    }

    public void setOddVBand(BoolFlag value) {
        this.oddVBand = value;
    }

    /**
     * Raw val attribute, kept as given alongside the individual flags.
     */
    public void setVal(String value) {
        this.value = value;
    }

    public void setFirstColumn(BoolFlag value) {
        this.firstColumn = value;
    }

    public void setFirstRow(BoolFlag value) {
        this.firstRow = value;
    }

    public void setLastColumn(BoolFlag value) {
        this.lastColumn = value;
    }

    public void setLastRow(BoolFlag value) {
        this.lastRow = value;
    }

    /**
     * Reads each attribute in the wordprocessingml namespace only, so unprefixed attributes are
     * not picked up.
     */
    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String evenHBand = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "evenHBand");
        if (evenHBand != null) {
            this.setEvenHBand(new BoolFlag(evenHBand));
        }

        String evenVBand = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "evenVBand");
        if (evenVBand != null) {
            this.setEvenVBand(new BoolFlag(evenVBand));
        }

        String firstColumn = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "firstColumn");
        if (firstColumn != null) {
            this.setFirstColumn(new BoolFlag(firstColumn));
        }

        String firstRow = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "firstRow");
        if (firstRow != null) {
            this.setFirstRow(new BoolFlag(firstRow));
        }

        String firstRowFirstColumn = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "firstRowFirstColumn");
        if (firstRowFirstColumn != null) {
            this.setFirstRowFirstColumn(new BoolFlag(firstRowFirstColumn));
        }

        String firstRowLastColumn = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "firstRowLastColumn");
        if (firstRowLastColumn != null) {
            this.setFirstRowLastColumn(new BoolFlag(firstRowLastColumn));
        }

        String lastColumn = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "lastColumn");
        if (lastColumn != null) {
            this.setLastColumn(new BoolFlag(lastColumn));
        }

        String lastRow = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "lastRow");
        if (lastRow != null) {
            this.setLastRow(new BoolFlag(lastRow));
        }

        String lastRowFirstColumn = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "lastRowFirstColumn");
        if (lastRowFirstColumn != null) {
            this.setLastRowFirstColumn(new BoolFlag(lastRowFirstColumn));
        }

        String lastRowLastColumn = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "lastRowLastColumn");
        if (lastRowLastColumn != null) {
            this.setLastRowLastColumn(new BoolFlag(lastRowLastColumn));
        }

        String oddHBand = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "oddHBand");
        if (oddHBand != null) {
            this.setOddHBand(new BoolFlag(oddHBand));
        }

        String oddVBand = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "oddVBand");
        if (oddVBand != null) {
            this.setOddVBand(new BoolFlag(oddVBand));
        }

        String val = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");
        if (val != null) {
            this.setVal(val);
        }

        // The superclass runs after the fields are set, so anything it triggers sees the parsed
        // values.
        super.startElement(uri, localName, qName, attributes);
    }
}
