/*
 * Reads four filter attributes when an element starts. "filterVal" goes through parseDoubleObject
 * into a nullable Double, "percent" and "top" go through BooleanParser into Booleans, and "val" is
 * parsed into a primitive double. The superclass start handling runs afterwards.
 */
package unnamed;

import org.xml.sax.Attributes;

public class TopFilterElement extends ElementBase {
	public Double filterValue;
	public Boolean percent;
	public Boolean top;
	/**
	 * Unlike filterValue, this field stays 0.0 rather than null when "val" is absent.
	 */
	public double value;

	public TopFilterElement(final int namespace, final int element) {
		super(namespace, element);
	}

	@Override
	public void attachChild(final int namespace, final int element, final ChildElement3 child) {
		super.attachChild(namespace, element, child);
	}

	public void setFilterValue(final Double v) {
		this.filterValue = v;
	}

	public void setValue(final double v) {
		this.value = v;
	}

	@Override
	public void startElement(final String namespaceURI, final String localName, final String qualifiedName, final Attributes attrs) {
		String propFilterValue = attrs.getValue("filterVal");
		if (propFilterValue != null)
			setFilterValue(parseDoubleObject(propFilterValue));

		String propPercent = attrs.getValue("percent");
		if (propPercent != null)
			setPercent(BooleanParser.valueOf(propPercent));

		String propTop = attrs.getValue("top");
		if (propTop != null)
			setTop(BooleanParser.valueOf(propTop));

		String propValue = attrs.getValue("val");
		// Double.parseDouble turns "1e2" into 100.0 but throws NumberFormatException for text such
		// as "abc", which skips the superclass call.
		if (propValue != null)
			setValue(Double.parseDouble(propValue));

		super.startElement(namespaceURI, localName, qualifiedName, attrs);
	}

	public void setPercent(final Boolean v) {
		this.percent = v;
	}

	public void setTop(final Boolean v) {
		this.top = v;
	}
}
