/*
 * Reads the WordprocessingML val attribute into a Measure2 when the element starts; every child
 * goes to the superclass.
 */
package unnamed;

import org.xml.sax.Attributes;

public class MeasureElement extends XmlElement3 {
	public MeasureElement(int pId, int pTag) {
		super(pId, pTag);
	}


	@Override
	public void attachChild(int pId, int pTag, ChildElement3 pChild) {
		super.attachChild(pId, pTag, pChild);
	}

	public void setValue(Measure2 pValue) {
		value = pValue;
	}

	public Measure2 value;


	@Override
	public void startElement(String uri,String name,String qName,Attributes a) {
		String s = a.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main","val");
		// Without the attribute, value keeps whatever it held, which is null on a fresh element.
		if (s != null)
			setValue(new Measure2(s));
		super.startElement(uri,name,qName,a);
	}
}
