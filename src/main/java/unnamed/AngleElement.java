/*
 * Keeps an angle attribute and a gradient child parsed from XML. startElement reads the unprefixed
 * ang attribute before the superclass runs, and attachChild stores a child with id 0 and tag 1447
 * as the gradient while passing every other child up.
 */
package unnamed;

import org.xml.sax.Attributes;

public class AngleElement extends XmlElement3 {
	public AngleElement(int pId, int pTag) {
		super(pId, pTag);
	}


	public void setAngle(String pValue) {
		angle = pValue;
	}

	@Override
	public void attachChild(int pId, int pTag, ChildElement3 pChild) {
		if (pId == 0) {
			switch (pTag) {
				case 1447:
					setGradient((Gradient)pChild);
					return;
			}
		}

		super.attachChild(pId, pTag, pChild);
	}

	public void setGradient(Gradient pGradient) {
		gradient = pGradient;
	}

	public String angle;
	public Gradient gradient;


	@Override
	public void startElement(String uri,String name,String qName,Attributes a) {
		String s = a.getValue("ang");
		if (s != null)
			setAngle(s);
		super.startElement(uri,name,qName,a);
	}
}
