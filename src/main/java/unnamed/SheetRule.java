package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * Sheet rule element with its child rule, filter and attributes.
 *
 */
public class SheetRule extends XmlElement3 {
    public SheetRule(int type, int elementId) {
        super(type, elementId);
    }

    /**
     * Rule.
     */
    public ChildElementHandler rule;

    /**
     * Sets the rule.
     *
     * @param rule New value for rule.
     */
    public void setRule(ChildElementHandler rule) {
        this.rule = rule;
    }

    /**
     * Cell filter.
     */
    public ItemListElement18 filter;

    /**
     * Sets the filter.
     *
     * @param filter New value for filter.
     */
    public void setFilter(ItemListElement18 filter) {
        this.filter = filter;
    }

    /**
     * Sheet id.
     */
    public long sheetId;

    /**
     * Sets the sheetId.
     *
     * @param sheetId New value for sheetId.
     */
    public void setSheetId(long sheetId) {
        this.sheetId = sheetId;
    }

    /**
     * Range list.
     */
    public List sqrefRanges;

    /**
     * Adds a range.
     *
     * @param range Range to add;
     */
    public void addRange(String range) {
        // The list is created lazily, so sqrefRanges stays null when no range was ever added.
        if (this.sqrefRanges == null) {
            this.sqrefRanges = new ArrayList();
        }
        this.sqrefRanges.add(range);

    }

    public void addRanges(String ranges) {
        // Commas and whitespace in any mix separate ranges, so "A1:B2, C3 D4" gives three entries;
        // a leading separator yields an empty first entry.
        String[] rangesArray = ranges.split("([,]|\\s)+");
        for (int i = 0; i < rangesArray.length; i++) {
            this.addRange(rangesArray[i]);
        }
    }

    /**
     * Value of the length attribute.
     */
    public Long length;

    /**
     * Sets the length.
     *
     * @param length New value for length.
     */
    public void setLength(Long length) {
        this.length = length;
    }

    /**
     * Value of the s attribute.
     */
    public Boolean summary;

    /**
     * Sets the summary.
     *
     * @param summary New value for summary.
     */
    public void setSummary(Boolean summary) {
        this.summary = summary;
    }

    /**
     * Value of the start attribute.
     */
    public Long start;

    /**
     * Sets the start.
     *
     * @param start New value for start.
     */
    public void setStart(Long start) {
        this.start = start;
    }

    /**
     * Value of the xfDxf attribute.
     */
    public Boolean xfDxf;

    /**
     * Sets the xfDxf.
     *
     * @param xfDxf New value for xfDxf.
     */
    public void setXfDxf(Boolean xfDxf) {
        this.xfDxf = xfDxf;
    }

    /**
     * Applies a child.
     *
     * @param nodeId   Child node id.
     * @param nodeURI  Child node URI.
     * @param mElement Child element.
     */
    @Override
    public void applyChild(int nodeURI, int nodeId, ChildElement3 mElement) {
        // Namespace 28 with ids 762 and 824 is handled here; any other child, including other ids
        // in namespace 28, falls through to the superclass.
        switch (nodeURI) {
            case 28: {
                switch (nodeId) {
                    case 762: {
                        this.setRule((ChildElementHandler) mElement);
                        return;
                    }
                    case 824: {
                        this.setFilter((ItemListElement18) mElement);
                        return;
                    }
                }
            }
        }
        super.applyChild(nodeURI, nodeId, mElement);
    }

    /**
     * Reads the attributes of the element.
     *
     * @param namespaceURI element namespace URI
     * @param localName    element name
     * @param qualifiedName qualified element name
     * @param attr      attributes of the element
     */
    @Override
    public void startElement(String namespaceURI, String localName, String qualifiedName,
              Attributes attr) {
        String attrValue;
        attrValue = attr.getValue("length");
        if (attrValue != null) {
            this.setLength(super.getLong(attrValue));
        }
        attrValue = attr.getValue("s");
        if (attrValue != null) {
            this.setSummary(BooleanParser.valueOf(attrValue));
        }
        // sheetId is parsed with Long.parseLong, so a non-numeric value throws
        // NumberFormatException instead of going through getLong like length and start.
        attrValue = attr.getValue("sheetId");
        if (attrValue != null) {
            this.setSheetId(Long.parseLong(attrValue));
        }
        attrValue = attr.getValue("sqref");
        if (attrValue != null) {
            this.addRanges(attrValue);
        }
        attrValue = attr.getValue("start");
        if (attrValue != null) {
            this.setStart(super.getLong(attrValue));
        }
        attrValue = attr.getValue("xfDxf");
        if (attrValue != null) {
            this.setXfDxf(BooleanParser.valueOf(attrValue));
        }
        // Attributes of this element are read before the superclass sees the element.
        super.startElement(namespaceURI, localName, qualifiedName, attr);
    }
}
