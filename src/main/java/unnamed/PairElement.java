/*
 * XML element holding two typed children chosen by tag in namespace 0: tag 1907 as firstChild and
 * tag 1908 as secondChild.
 */
package unnamed;

public class PairElement extends XmlElement3
{

	public MultiChildElement3			firstChild;

	public FallbackElement25		secondChild;


	public PairElement(int defaultNS, int tag) {
		super(defaultNS, tag);
	}

	/**
	 * Other namespaces or tags go to the superclass; a later child with the same tag replaces the
	 * earlier one.
	 */
	public void attachChild(int ns, int tag, ChildElement3 val) {
		switch(ns) {
		case 0:
			switch(tag) {
			case 1907:
				setFirstChild((MultiChildElement3)val);
				return;
			case 1908:
				setSecondChild((FallbackElement25)val);
				return;
			}
		}
		super.attachChild(ns, tag, val);
	}

	public void setFirstChild(MultiChildElement3 val) {
		firstChild = val;
	}

	public void setSecondChild(FallbackElement25 val) {
		secondChild = val;
	}

}
