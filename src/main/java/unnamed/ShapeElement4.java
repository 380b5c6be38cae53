/*
 * Holds a GroupedStyleElement reference (16/577) and a MathValueElement content (16/224) taken
 * from its children, replacing each when it repeats; other codes go to ElementBase.
 */
package unnamed;

public class ShapeElement4 extends ElementBase {
	public GroupedStyleElement reference;
	public MathValueElement content;
	public ShapeElement4(int a1, int a2) {
		super(a1, a2);
	}

	@Override
	public void attachChild(int a1, int a2, ChildElement3 a3){
		switch (a1){
			case 16:
				switch (a2){
					case 577: setReference((GroupedStyleElement)a3); return;
					case 224: setContent((MathValueElement)a3); return;
				}
				break;
		}
		super.attachChild(a1, a2, a3);
	}

	public void setReference(GroupedStyleElement reference) {
		this.reference = reference;
	}

	public void setContent(MathValueElement content) {
		this.content = content;
	}
}
