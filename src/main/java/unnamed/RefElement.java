/*
 * Keeps the GroupedStyleElement child reported under codes 16/577 as its reference; every other
 * child goes to ElementBase.
 */
package unnamed;

public class RefElement extends ElementBase {
	public GroupedStyleElement reference;
	public RefElement(int a1, int a2) {
		super(a1, a2);
	}

	@Override
	public void attachChild(int a1, int a2, ChildElement3 a3) {
		switch (a1){
			case 16:
				switch (a2){
					case 577: setReference((GroupedStyleElement)a3); return;
				}
				break;
		}
		super.attachChild(a1, a2, a3);
	}

	public void setReference(GroupedStyleElement reference) {
		this.reference = reference;
	}
}
