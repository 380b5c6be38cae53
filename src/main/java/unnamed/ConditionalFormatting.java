/*
 * Collects a parsed conditional formatting element: its current and show numbers, the cell ranges
 * from its sqref attribute, and each rule child. Both lists are created lazily, so ranges and
 * rules stay null until their first entry arrives.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class ConditionalFormatting extends XmlElement3 {
    public List ranges;
    public Long current;
    public List rules;
    public Long show;

    public ConditionalFormatting(int elementID, int parentID) {
        super(elementID, parentID);
    }

    public void setCurrent(Long value) {
        this.current = value;
    }

    public void setShow(Long value) {
        this.show = value;
    }

    @Override
    public void attachChild(int parentID, int elementID, ChildElement3 child) {
        // Only element 1627 under parent 28 is taken as a rule; each one is appended, so repeated
        // rules build up in document order.
        if (parentID == 28) {
            switch (elementID) {
                case 1627:
                    this.addRule((DocumentItem) child);
                    return;
            }
        }

        super.attachChild(parentID, elementID, child);
    }

    public void addRule(DocumentItem value) {
        if (this.rules == null) {
            this.rules = new ArrayList();
        }

        this.rules.add(value);
    }

    /**
     * Duplicate ranges are kept; nothing here checks for repeats.
     */
    public void addRange(String value) {
        if (this.ranges == null) {
            this.ranges = new ArrayList();
        }

        this.ranges.add(value);
    }

    // Splits a list of ranges separated by commas and/or whitespace
    public void addRanges(String value) {
        // For "A1:B2, C3  D4" the separator runs ", " and "  " split it into A1:B2, C3 and D4.
        // Trailing separators produce no empty entry, because split drops trailing empty tokens.
        String[] tokens = value.split("([,]|\\s)+");

        for (int i = 0; i < tokens.length; ++i) {
            this.addRange(tokens[i]);
        }

    }

    @Override
    public void startElement(String namespaceURI, String localName, String qName, Attributes attributes) {
        String attr = attributes.getValue("current");
        if (attr != null) {
            this.setCurrent(this.getLong(attr));
        }

        attr = attributes.getValue("show");
        if (attr != null) {
            this.setShow(this.getLong(attr));
        }

        attr = attributes.getValue("sqref");
        if (attr != null) {
            // sqref goes through addRanges, so one attribute can add several entries.
            this.addRanges(attr);
        }

        super.startElement(namespaceURI, localName, qName, attributes);
    }
}
