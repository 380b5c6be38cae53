/*
 * Parses a spreadsheet row element from SAX. Its attributes become nullable typed fields, and
 * child elements under namespace 28 are routed into a list of cells or a single extensions object.
 * startElement converts each present attribute through BooleanParser or the base class parsers before
 * handing off to the base, so fields for absent attributes stay null. The spans attribute is split
 * into separate strings in a list, and cells accumulate in arrival order; both lists are created
 * only on first use.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class RowElement extends ElementBase {
    public Boolean collapsed;
    public Boolean customFormat;
    public Boolean customHeight;
    public Boolean hidden;
    public Double height;
    public Short outlineLevel;
    public Boolean phonetic;
    public Long rowIndex;
    public Long style;
    public Boolean thickBottom;
    public Boolean thickTop;
    public List cells;
    public ChildListHandler2 extensions;
    public List spans;

    public RowElement(int namespaceUriId, int namespaceLocalId) {
        super(namespaceUriId, namespaceLocalId);
    }

    public void addSpan(String iSpan) {
        if (spans == null) {
            spans = new ArrayList();
        }
        spans.add(iSpan);
    }

    public void setCollapsed(Boolean flag) {
        collapsed = flag;
    }

    public void parseSpans(String iSpans) {
        // Splits on runs of commas and whitespace. For example, "1:5, 7:9" yields "1:5" and "7:9".
        // A leading separator gives an empty first entry, which is still added.
        String[] splitSpans = iSpans.split("([,]|\\s)+");
        for (int j = 0; j < splitSpans.length; j++) {
            addSpan(splitSpans[j]);
        }
    }

    public void setCustomFormat(Boolean flag) {
        customFormat = flag;
    }

    public void setCustomHeight(Boolean flag) {
        customHeight = flag;
    }

    public void setThickBottom(Boolean flag) {
        thickBottom = flag;
    }

    public void setStyle(Long style2) {
        style = style2;
    }

    public void setThickTop(Boolean flag) {
        thickTop = flag;
    }

    public void setPhonetic(Boolean flag) {
        phonetic = flag;
    }

    public void setRowIndex(Long long1) {
        rowIndex = long1;
    }

    @Override
    public void attachChild(int ns, int id, ChildElement3 childElement3) {
        switch (ns) {
            case 28:
                switch (id) {
                    case 405:
                        // Cells are appended one at a time; the cast relies on the parser
                        // supplying a PlaceholderHandler for id 405.
                        addCell((PlaceholderHandler) childElement3);
                        return;
                    case 824:
                        // Only one extensions child is kept; a later one replaces an earlier one.
                        setExtensions((ChildListHandler2) childElement3);
                        return;
                }
                break;
        }
        super.attachChild(ns, id, childElement3);
    }

    public void setExtensions(ChildListHandler2 extensions2) {
        extensions = extensions2;
    }

    public void setHidden(Boolean flag) {
        hidden = flag;
    }

    public void addCell(PlaceholderHandler cell) {
        if (cells == null) {
            cells = new ArrayList();
        }
        cells.add(cell);
    }

    public void setOutlineLevel(Short outlineLevel2) {
        outlineLevel = outlineLevel2;
    }

    public void setHeight(Double double1) {
        height = double1;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // Attributes are read by unqualified name, and each setter runs only when its attribute is
        // present, so absent ones leave the earlier values in place.
        String collapsed = attributes.getValue("collapsed");
        if (collapsed != null) {
            setCollapsed(BooleanParser.valueOf(collapsed));
        }
        String customFormat = attributes.getValue("customFormat");
        if (customFormat != null) {
            setCustomFormat(BooleanParser.valueOf(customFormat));
        }
        String customHeight = attributes.getValue("customHeight");
        if (customHeight != null) {
            setCustomHeight(BooleanParser.valueOf(customHeight));
        }
        String hidden = attributes.getValue("hidden");
        if (hidden != null) {
            setHidden(BooleanParser.valueOf(hidden));
        }
        String ht = attributes.getValue("ht");
        if (ht != null) {
            // Numeric attributes go through the base parsers: ht through parseDoubleObject,
            // outlineLevel through parseShortObject, and r and s through getLong.
            setHeight(parseDoubleObject(ht));
        }
        String outlineLevel = attributes.getValue("outlineLevel");
        if (outlineLevel != null) {
            setOutlineLevel(parseShortObject(outlineLevel));
        }
        String ph = attributes.getValue("ph");
        if (ph != null) {
            setPhonetic(BooleanParser.valueOf(ph));
        }
        String r = attributes.getValue("r");
        if (r != null) {
            setRowIndex(getLong(r));
        }
        String s = attributes.getValue("s");
        if (s != null) {
            setStyle(getLong(s));
        }
        String spans = attributes.getValue("spans");
        if (spans != null) {
            // Spans are appended to the existing list, so parsing spans a second time adds entries
            // rather than replacing them.
            parseSpans(spans);
        }
        String thickBot = attributes.getValue("thickBot");
        if (thickBot != null) {
            setThickBottom(BooleanParser.valueOf(thickBot));
        }
        String thickTop = attributes.getValue("thickTop");
        if (thickTop != null) {
            setThickTop(BooleanParser.valueOf(thickTop));
        }
        super.startElement(uri, localName, qName, attributes);
    }
}
