/*
 * Element that reads an optional Boolean from the "useA" attribute and keeps two child references
 * chosen by name within namespace 0: 492 fills firstRef and 499 fills secondRef.
 */
package unnamed;

import org.xml.sax.Attributes;

public class UseAElement extends XmlElement3 {

	public Boolean useA;
	public Element3 secondRef;
	public Element3 firstRef;

	public UseAElement(int i, int i2) {
		super(i,i2);
	}

	public void setUseA(Boolean arg) {
		useA = arg;
	}

	@Override
	public void attachChild(int i, int i2, ChildElement3 obj) {
		if (i == 0) {
			switch (i2) {
				case 492 :
					setFirstRef((Element3) obj);
					return ;
					
				case 499 :
					setSecondRef((Element3) obj);
					return ;
			}
		}
		super.attachChild(i, i2, obj);
	}

	public void setFirstRef(Element3 arg) {
		firstRef = arg;
	}

	public void setSecondRef(Element3 arg) {
		secondRef = arg;
	}

	/**
	 * The attribute is parsed before the base startElement runs; when it is absent, useA keeps its
	 * earlier value, which is null for a new element.
	 */
	@Override
	public void startElement(String s, String s2, String s3, Attributes attr) {
		
		String val = attr.getValue("useA");
		if (val != null) {
			setUseA(BooleanParser.valueOf(val));
		}
		
		super.startElement(s, s2, s3, attr);
	}
}
