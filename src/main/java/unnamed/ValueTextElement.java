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
	public void addChild(int namespace, int tag, ChildElement element) {
		super.addChild(namespace, tag, element);
    }
		
	public void setValue(String value) {
		  this.value = value;
	  }
	

	@Override
	public void startElement(String namespaceURI, String localName, String qName, Attributes atts){
		String s = null;
		// An absent v attribute leaves value unchanged rather than clearing it.
		if ( (s = atts.getValue("v"))!=null)
			this.setValue(s);
		super.startElement(namespaceURI, localName, qName, atts);
	}
	
}
