/*
 * Captures the prefixMappings, storeItemID and xpath attributes of its start tag, looked up by
 * namespace URI and local name in the WordprocessingML main namespace, before passing the event on
 * to ElementBase. Missing attributes leave their fields unchanged, and every child goes straight
 * to ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

public class DataBindingElement extends ElementBase {

	public String prefixMappings;
	public String xpath;
	public String storeItemId;

	public DataBindingElement(int namespace, int id)
	{
		super(namespace, id);
	}

	@Override
	public void attachChild(int namespace, int id, ChildElement3 child)
	{
		super.attachChild(namespace, id, child);
	}

	public void setPrefixMappings(String value)
	{
		this.prefixMappings = value;
	}

	public void setStoreItemId(String value)
	{
		this.storeItemId = value;
	}

	public void setXpath(String value)
	{
		this.xpath = value;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes)
	{
		String str = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "prefixMappings");
		if (str != null)
			setPrefixMappings(str);
		// The XML local name is storeItemID with a capital D, while the field and setter use
		// storeItemId.
		str = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "storeItemID");
		if (str != null)
			setStoreItemId(str);
		str = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "xpath");
		if (str != null)
			setXpath(str);
		super.startElement(uri, localName, qName, attributes);
	}
}
