/*
 * Same routing as PropertyNode but in namespace 0. Codes 0x019a and 0x019e set the number and text
 * fields, and anything else goes to ElementBase.
 */
package unnamed;

/**
 * Element holding an optional number value child and text value child.
 */
public class ElementNode extends ElementBase {

	public SceneHandler numberValue;

	public AnchorInfo textValue;

	public ElementNode(int namespace, int code) {
		super(namespace, code);
	}

	/**
	 * A repeated code replaces the earlier child, and a child of the wrong type under these codes
	 * throws ClassCastException.
	 */
	@Override
	public void attachChild(int namespace, int code, ChildElement3 child) {
		if (namespace == 0) {
			switch (code) {
			case 0x019a:
				setNumberValue((SceneHandler) child);
				return;
			case 0x019e:
				setTextValue((AnchorInfo) child);
				return;
			default:
				break;
			}
		}
		super.attachChild(namespace, code, child);
	}

	public void setNumberValue(SceneHandler numberValue) {
		this.numberValue = numberValue;
	}

	public void setTextValue(AnchorInfo textValue) {
		this.textValue = textValue;
	}
}
