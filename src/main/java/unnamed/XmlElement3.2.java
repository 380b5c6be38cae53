package unnamed;

import org.xml.sax.Attributes;

public class XmlElement3 extends XmlElement3Base {
	//////////////////////////////////////////////////////////////////////////
	// ----- vars -----
	//////////////////////////////////////////////////////////////////////////

	public long value;

	//////////////////////////////////////////////////////////////////////////
	// ----- methods -----
	//////////////////////////////////////////////////////////////////////////

	public XmlElement3(int targetFunction, int type) {
		super(targetFunction, type);
	}

	@Override
	public void process(int type, int start, ParseTarget target) {
		super.process(type, start, target);
	}

	/**
	 * sets the value
	 */
	public void setValue(long value) {
		this.value = value;
	}

	/**
	 * reads the val attribute into the value
	 */
	@Override
	public void startElement(String nsURI, String localName, String qName, Attributes attrs) {
		// value
		String valueStr = attrs.getValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");
		if (valueStr != null)
			setValue(Long.parseLong(valueStr));

		super.startElement(nsURI, localName, qName, attrs);
	}
}
