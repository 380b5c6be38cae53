/*
 * startElement reads n into lowerBound and np into upperBound as longs, and p into pattern through
 * FlagKind.fromValue, before running ElementBase handling. addChild only forwards.
 */
package unnamed;

import org.xml.sax.Attributes;

public class RangeAttributes extends ElementBase {
    public RangeAttributes(int nsIndex, int childGlobalIndex) {
	super(nsIndex, childGlobalIndex);
    }

    public long lowerBound;

    public void setLowerBound(long value) {
	this.lowerBound = value;
    }

    public void attachChild(int i, int j, ChildElement3 pairElement) {
	super.attachChild(i, j, pairElement);
    }

    public long upperBound;

    public void setUpperBound(long value) {
	this.upperBound = value;
    }

    public FlagKind pattern;

    public void setPattern(FlagKind value) {
	this.pattern = value;
    }

    @Override
    public void startElement(String namespaceURI, String localName, String qName, Attributes atts) {
	String value;
	value = atts.getValue("n");
	if (value != null) {
	    // A non-numeric value throws NumberFormatException out of startElement before the base
	    // handling runs. A missing attribute leaves the default of 0.
	    this.setLowerBound(Long.parseLong(value));
	}
	value = atts.getValue("np");
	if (value != null) {
	    this.setUpperBound(Long.parseLong(value));
	}
	value = atts.getValue("p");
	if (value != null) {
	    this.setPattern(FlagKind.fromValue(value));
	}
	super.startElement(namespaceURI, localName, qName, atts);
    }
}
