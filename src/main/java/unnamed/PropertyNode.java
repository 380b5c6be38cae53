/*
 * Stores up to two typed children of a parsed element. Codes 0x019a and 0x019e in namespace 0x07
 * go to the number and text fields, and all other children go to ElementBase.
 */
package unnamed;

/**
 * Element holding an optional number value child and text value child.
 */
public class PropertyNode extends ElementBase {

	public SceneHandler numberValue;

	public AnchorInfo textValue;

	public PropertyNode(int namespace, int code) {
		super(namespace, code);
	}

	/**
	 * A repeated code overwrites the earlier child. The casts throw ClassCastException if a child
	 * of another type arrives under these codes.
	 */
	@Override
	public void attachChild(int namespace, int code, ChildElement3 child) {
		if (namespace == 0x07) {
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
