/*
 * Records an optional unqualified uri attribute and stores any attached child in data. Each
 * attachChild call replaces the previous child, so only the last one is kept.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ChildElement  extends ElementBase  {

	public Object data;
	public String uri;
	public ChildElement(int nsIdx, int elmIdx) {
		super(nsIdx, elmIdx);
	}
	@Override
	public void attachChild(int nsIndex, int elmIndex, ChildElement3 elm) {
		setData((Object)elm);		
	}
	public void setData(Object param) {
		data = param;
	}
	public void setUri(String param) {
		uri = param;
	}
	@Override
	public void startElement(String uri, String localName, String qName, Attributes attrs) {		
		String _attr_val;
		_attr_val = attrs.getValue("uri");
		if (_attr_val != null) {
			setUri(_attr_val);
		}
		super.startElement(uri, localName, qName, attrs);
	}

}
