/*
 * XML element that stores its "v" attribute as a string when the element starts, and passes every
 * child unchanged to XmlElement3.
 */
package unnamed;

import org.xml.sax.Attributes;

public  class ValueTextElement extends XmlElement3 {

	/**
	 * Value of the "v" attribute.
	 */
	public  String value;

	public ValueTextElement(int namespace, int tag){
		super(namespace, tag);
	}
	
	@Override
	public void attachChild(int namespace, int tag, ChildElement3 element) {
		super.attachChild(namespace, tag, element);
    }
		
	public void setValue(String value) {
		  this.value = value;
	  }
	

	@Override
	public void startElement(String namespaceURI, String localName, String qName, Attributes atts){
		String s = null;
		// When "v" is absent, value keeps its previous value, which is null for a new element.
		if ( (s = atts.getValue("v"))!=null)
			this.setValue(s);
		super.startElement(namespaceURI, localName, qName, atts);
	}
	
}
