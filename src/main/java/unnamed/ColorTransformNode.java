package unnamed;

public class ColorTransformNode extends XmlElement3 {

	public TransformNode transform;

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
	public void setChild(int prefix, int baseName, ChildElement3 child) {
		switch (prefix) {
			case 28 :
				switch (baseName) {
					case 1395 :
						setColorChoice((BoxBorderElement) child);
						return;
					case 928 :
						setTransform((TransformNode) child);
						return;
				}
				break;
		}
		super.setChild(prefix, baseName, child);
	}

	/**
	 * @param transform
	 *            the transform to set
	 */
	public void setTransform(TransformNode transform) {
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
