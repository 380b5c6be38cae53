package unnamed;

public class PairElement extends XmlElement3
{

	public MultiChildElement3			firstChild;

	public SecondChildElement		secondChild;


	public PairElement(int defaultNS, int tag) {
		super(defaultNS, tag);
	}

	/**
	 * In namespace 0, tags 1907 and 1908 fill the two children; anything else goes to the
	 * superclass.
	 */
	public void setChild(int ns, int tag, XmlObject val) {
		switch(ns) {
		case 0:
			switch(tag) {
			case 1907:
				setFirstChild((MultiChildElement3)val);
				return;
			case 1908:
				setSecondChild((SecondChildElement)val);
				return;
			}
		}
		super.setChild(ns, tag, val);
	}

	public void setFirstChild(MultiChildElement3 val) {
		firstChild = val;
	}

	public void setSecondChild(SecondChildElement val) {
		secondChild = val;
	}

}
