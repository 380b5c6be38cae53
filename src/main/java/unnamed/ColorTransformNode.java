package unnamed;

public class ColorTransformNode extends XmlElement3 {

	public MarkupElement135 transform;

	public BoxBorderElement colorChoice;

	/**
	 * @param prefix
	 *            the namespace prefix
	 * @param baseName
	 *            the base name
	 */
	public ColorTransformNode(int prefix, int baseName) {
		super(prefix, baseName);
	}

	@Override
	public void attachChild(int prefix, int baseName, ChildElement3 child) {
		switch (prefix) {
			case 28 :
				switch (baseName) {
					case 1395 :
						setColorChoice((BoxBorderElement) child);
						return;
					case 928 :
						setTransform((MarkupElement135) child);
						return;
				}
				break;
		}
		super.attachChild(prefix, baseName, child);
	}

	/**
	 * @param transform
	 *            the transform to set
	 */
	public void setTransform(MarkupElement135 transform) {
		this.transform = transform;
	}

	/**
	 * @param colorChoice
	 *            the colorChoice to set
	 */
	public void setColorChoice(BoxBorderElement colorChoice) {
		this.colorChoice = colorChoice;
	}
}
