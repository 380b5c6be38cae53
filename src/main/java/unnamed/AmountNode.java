package unnamed;

import org.xml.sax.Attributes;

public class AmountNode extends XmlElement3 {

	public double amount;

	/**
	 * @param prefix
	 *            the namespace prefix
	 * @param baseName
	 *            the base name
	 */
	public AmountNode(int prefix, int baseName) {
		super(prefix, baseName);
	}

	@Override
	public void attachChild(int prefix, int baseName, ChildElement3 child) {
		super.attachChild(prefix, baseName, child);
	}

	/**
	 * @param amount
	 *            the amount to set
	 */
	public void setAmount(double amount) {
		this.amount = amount;
	}

	@Override
	public void startElement(String namespaceURI, String localName, String qName, Attributes attributes) {
		String value = attributes.getValue("val");
		if (value != null) {
			setAmount(Double.parseDouble(value));
		}
		super.startElement(namespaceURI, localName, qName, attributes);
	}
}
