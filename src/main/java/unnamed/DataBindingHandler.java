/*
 * Captures the prefixMappings, storeItemID and xpath attributes of a data-binding element and then
 * defers to XmlElement3. It handles no children of its own.
 */
package unnamed;

import org.xml.sax.Attributes;

public class DataBindingHandler extends XmlElement3
{
	public String prefixMappings;
	public String storeItemId;
	public String xpath;
	
	public DataBindingHandler(int parentType, int xmlType) {
		super(parentType, xmlType);
	}

	@Override
	public void attachChild(int parentType, int xmlType, ChildElement3 child) {
		// Claims no child types, so every child goes straight to the base class.
		super.attachChild(parentType, xmlType, child);
	}
	
	public void setPrefixMappings(String prefixMappings)
	{
	    this.prefixMappings = prefixMappings;
	}
	
	public void setStoreItemId(String storeItemId)
	{
	    this.storeItemId = storeItemId;
	}
	
	public void setXpath(String xpath)
	{
	    this.xpath = xpath;
	}
	
	@Override
	public void startElement(String namespaceUri, String localName, String qName, Attributes a) {
		String value;
		
		// The lookup uses namespace URI plus local name, so the same local name without a
		// namespace, or in another namespace, is not picked up.
		value = a.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "prefixMappings");
		if (value != null)
			setPrefixMappings(value);
		value = a.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "storeItemID");
		if (value != null)
			setStoreItemId(value);
		value = a.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "xpath");
		if (value != null)
			setXpath(value);
		
		super.startElement(namespaceUri, localName, qName, a);
	}
}
