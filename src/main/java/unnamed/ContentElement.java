package unnamed;

public class ContentElement extends ElementBase {

	public ContentElement(int namespaceId, int elemId) {
		super(namespaceId, elemId);
	}

	@Override
	public void attachChild(int namespaceId, int elemId, ChildElement3 elem) {
		// Only element 1484 in namespace 0 is taken as content, and the cast assumes it is a
		// Gradient. A later match replaces an earlier one.
		if (namespaceId == 0) {
			switch (elemId) {
				case 1484:
					setContent((Gradient)elem);
					return;
			}
		}
		super.attachChild(namespaceId, elemId, elem);
	}

	public void setContent(Gradient val) {
		content = val;
	}

	public Gradient content;
	
}
