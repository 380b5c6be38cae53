/*
 * Element that keeps up to six children from namespace 35 in typed fields, each chosen by its tag
 * id. A repeated tag replaces the earlier child. createChild builds the objects for tags 1255 and
 * 1980 itself. The other four stored tags get their objects from ElementBase, and addChild still
 * casts them to the field types.
 */
package unnamed;

public class ShapeProperties extends ElementBase {
	public ValueElement7 shadow;
	public ValueElement11 fill;
	public AlignmentElement2 effect;
	public ValueElement11 outline;
	public IntegerElement2 drawing;
	public MarkupElement498 textbox;

	public ShapeProperties(int namespace, int tag) {
		super(namespace, tag);
	}

	public void setFill(ValueElement11 fill) {
		this.fill = fill;
	}

	public void setShadow(ValueElement7 shadow) {
		this.shadow = shadow;
	}

	public void setOutline(ValueElement11 outline) {
		this.outline = outline;
	}

	@Override
	public void attachChild(int namespace, int tag, ChildElement3 child) {
		switch (namespace) {
			// Tags 1255 and 1189 both carry a ValueElement11; the tag decides whether it lands in
			// fill or in outline.
			case 35:
				switch (tag) {
					case 526:
						setDrawing((IntegerElement2) child);
					return;
					case 1255:
						setFill((ValueElement11) child);
					return;
					case 764:
						setShadow((ValueElement7) child);
					return;
					case 1189:
						setOutline((ValueElement11) child);
					return;
					case 1109:
						setTextbox((MarkupElement498) child);
					return;
					case 1980:
						setEffect((AlignmentElement2) child);
					return;
				}
			break;
		}
		// Tags outside this set, and all other namespaces, go on to ElementBase.
		super.attachChild(namespace, tag, child);
	}

	@Override
	public ChildElement3 createChild(int namespace, int tag) {
		switch (namespace) {
			case 35:
				switch (tag) {
					case 1255:
				return new ValueElement11(namespace, tag);
					case 1980:
				return new AlignmentElement2(namespace, tag);
				}
			break;
		}
		return super.createChild(namespace, tag);
	}

	public void setDrawing(IntegerElement2 drawing) {
		this.drawing = drawing;
	}

	public void setTextbox(MarkupElement498 textbox) {
		this.textbox = textbox;
	}

	public void setEffect(AlignmentElement2 effect) {
		this.effect = effect;
	}

}
