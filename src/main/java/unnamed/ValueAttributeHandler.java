/*
 * Captures the "val" attribute of an element as a ValueType before the base class handles the
 * start tag; without the attribute, value keeps what it had, null on a new handler.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ValueAttributeHandler extends ElementBase
{
	
	public ValueType value = null;
	
	public ValueAttributeHandler(int namespace, int index){
		super(namespace, index);
		
	}
	
	@Override
	public void attach(int path, int maxAcceptableLevels, ChildElement3 cht){
		super.attach(path, maxAcceptableLevels, cht);
	}
	
	public void setValue(ValueType n){
		this.value = n;
	}
	
	@Override
	public void startElement(String url, String localName, String namespace, Attributes atts){
		
		String strVal = atts.getValue("val");
		if(strVal != null){
			this.setValue(ValueType.fromValue(strVal));
		}
		
		super.startElement(url, localName, namespace, atts);
	}
	
}
