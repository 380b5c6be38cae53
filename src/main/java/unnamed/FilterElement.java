/*
 * SAX handler for a filter element: startElement copies the unqualified filterVal, percent, top
 * and val attributes into public fields, then passes the event on to the parent element.
 */
package unnamed;

import org.xml.sax.Attributes;

public class FilterElement extends XmlElement3 {

    public double value;
    public Boolean top;
    public Boolean percent;
    public Double filterValue;

    public FilterElement(int nsId, int localId) {
		super(nsId, localId);
	}

    @Override
	public void process(int nsUri, int localName, ChildElement3 element) {
		super.process(nsUri, localName, element);
	}

    public void setFilterValue(Double val) {
    	filterValue = val;
    }
    
    public void setValue(double val) {
    	value = val;
    }
    
    @Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) {

		String att = attributes.getValue("filterVal");

		if (att != null) {
			// filterVal stays a nullable Double through parseDoubleObject. val, below, is parsed
			// with Double.parseDouble into a primitive, which throws NumberFormatException on
			// malformed text.
			setFilterValue(parseDoubleObject(att));
		}

		att = attributes.getValue("percent");

		if (att != null) {
			setPercent(BooleanParser.valueOf(att));
		}

		att = attributes.getValue("top");

		if (att != null) {
			setTop(BooleanParser.valueOf(att));
		}

		att = attributes.getValue("val");

		if (att != null) {
			setValue(Double.parseDouble(att));
		}
		
		// Attributes missing from the element leave their fields at earlier values.
		super.startElement(uri, localName, qName, attributes);
	}

    public void setPercent(Boolean val) {
    	percent = val;
    }
    
    public void setTop(Boolean val) {
    	top = val;
    }
}
