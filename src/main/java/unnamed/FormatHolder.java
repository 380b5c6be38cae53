/*
 * Keeps two typed children from namespace 24: local name 417 is attached as a FrameElement and 824
 * as a ListItemHolder. createChild builds only the 824 child itself. The 417 child comes from the
 * base createChild, and attachChild casts it, so that factory must produce a FrameElement.
 */
package unnamed;

public class FormatHolder extends XmlElement3 {

	public FrameElement dataA;
	public ListItemHolder dataB;
	
	public FormatHolder(int namespaceIndex, int localNameIndex) {
		super(namespaceIndex, localNameIndex);
	}

	@Override
	public void attachChild(int childNamespaceIndex, int childLocalNameIndex, ChildElement3 child) {
		switch (childNamespaceIndex) {
			case 24:
				// Other local names in namespace 24 fall through to default and reach the base
				// class.
				switch(childLocalNameIndex) {
					case 417:
						setDataA((FrameElement)child);
						return;
					case 824:
						setDataB((ListItemHolder)child);
						return;
				}
			default:
				super.attachChild(childNamespaceIndex, childLocalNameIndex, child);
				return;
		}
	}
	
	public void setDataA(FrameElement dataA) {
		this.dataA = dataA;
	}

	public void setDataB(ListItemHolder dataB) {
		this.dataB = dataB;
	}

	@Override
	public ChildElement3 createChild(int childNamespaceIndex, int childLocalNameIndex) {
		switch(childNamespaceIndex) {
			case 24:
				switch(childLocalNameIndex) {
					case 824:
						return new ListItemHolder(childNamespaceIndex, childLocalNameIndex);
				}
				// The break sends namespace 24 with other local names to the base factory, like
				// any other namespace.
				break;
		}
		return super.createChild(childNamespaceIndex, childLocalNameIndex);
	}	
}
