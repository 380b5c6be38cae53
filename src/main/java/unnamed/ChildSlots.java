package unnamed;

public class ChildSlots extends XmlElement3 {
	public BooleanValueElement frame;
	public IntegerValueElement2 anchor;
	public FallbackElement38 pictureRef;
	public FallbackElement39 textBox;
	public ValElement3 size;
	public ValueElement32 lock;
	public ValElement4 table;
	public FallbackElement41 wrap;
	public Position position;

	public ChildSlots(int namespaceId, int elementId) {
		super(namespaceId, elementId);
	}

	/**
	 * Casts assume the child was created with the matching type; a wrong type throws
	 * ClassCastException.
	 */
	@Override
	public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
		// Each known id in namespace 4 fills one slot; a repeated element overwrites the slot, so
		// only the last is kept.
		if(namespaceId == 4) {
			switch(elementId) {
			case 246:
				this.setPictureRef((FallbackElement38)child);
				return;
			case 248:
				this.setTextBox((FallbackElement39)child);
				return;
			case 403:
				this.setFrame((BooleanValueElement)child);
				return;
			case 464:
				this.setAnchor((IntegerValueElement2)child);
				return;
			case 466:
				this.setWrap((FallbackElement41)child);
				return;
			case 681:
				this.setTable((ValElement4)child);
				return;
			case 996:
				this.setPosition((Position)child);
				return;
			case 1353:
				this.setSize((ValElement3)child);
				return;
			case 1555:
				this.setLock((ValueElement32)child);
				return;
			}
		}

		super.attachChild(namespaceId, elementId, child);
	}

	public void setTextBox(FallbackElement39 value) {
		this.textBox = value;
	}

	public void setFrame(BooleanValueElement value) {
		this.frame = value;
	}

	public void setPictureRef(FallbackElement38 value) {
		this.pictureRef = value;
	}

	public void setSize(ValElement3 value) {
		this.size = value;
	}

	public void setAnchor(IntegerValueElement2 value) {
		this.anchor = value;
	}

	public void setWrap(FallbackElement41 value) {
		this.wrap = value;
	}

	public void setTable(ValElement4 value) {
		this.table = value;
	}

	public void setLock(ValueElement32 value) {
		this.lock = value;
	}

	public void setPosition(Position value) {
		this.position = value;
	}
}
