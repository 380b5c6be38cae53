/*
 * Element that keeps two children from namespace 1: tag 1794 is stored as the format element, and
 * the text of tag 2017 is stored as the ref string. Every other child is handed to ElementBase.
 */
package unnamed;

public class ValueElement16 extends ElementBase {
	public String ref;
	public RunElement format;

	public ValueElement16(int namespaceId, int tagId) {
		super(namespaceId, tagId);
	}

	@Override
	public void attachChild(int namespaceId, int tagId, ChildElement3 element) {
		switch (namespaceId) {
			case 1:
				switch (tagId) {
					case 1794:
						setFormat((RunElement) element);
						return;
					case 2017:
						setRef(((ElementBase) element).getText());
						return;
				}
				break;
		}
		super.attachChild(namespaceId, tagId, element);
	}

	public void setFormat(RunElement value) {
		this.format = value;
	}

	public void setRef(String value) {
		this.ref = value;
	}
}
