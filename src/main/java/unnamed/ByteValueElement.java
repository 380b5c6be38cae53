/*
 * Keeps an optional Byte read from the "val" attribute at element start, then passes the start on
 * to the superclass; child notifications go straight to the superclass.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ByteValueElement extends XmlElement3 {

	public Byte byteVal;

	public ByteValueElement(int namespace, int type) {
		super(namespace, type);
	}

	/*
	 * Process notifications from child elements.
	 */
	@Override
	public void processRange(int namespace, int type, ChildElement3 collector) {
		super.processRange(namespace, type, collector);
	}

	public void setByteVal(Byte anInt) {

		this.byteVal = anInt;
	}

	/**
	 * Called at start of our element.
	 */
	@Override
	public void startElement(String ns, String name, String qName, Attributes attr) {

		// Process attributes.
		String aVal = attr.getValue("val");
		// Without a val attribute, byteVal keeps its earlier value, which is null on a new
		// instance.
		if (aVal != null) {

			setByteVal(parseByte(aVal));
		}

		super.startElement(ns, name, qName, attr);
	}
}
