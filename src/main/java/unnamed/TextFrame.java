/*
 * Element that keeps two children from namespace 0: id 958 as pageSetup and id 824 as section.
 * Other children go to ElementBase.
 */
package unnamed;

public class TextFrame extends ElementBase {
	public LockProperties pageSetup;
	public ConstructedValue section;

	public TextFrame(int pNamespace, int pId) {
		super(pNamespace, pId);
	}



	@Override
	public void attachChild(int pNamespace, int pId, ChildElement3 pElement) {
		switch (pNamespace) {
			case 0:
				switch (pId) {
					case 958:
						// A repeated child with the same id replaces the earlier one instead of
						// adding to it.
						setPageSetup((LockProperties) pElement);
					return;
					case 824:
						setSection((ConstructedValue) pElement);
					return;
				}
			break;
		}
		super.attachChild(pNamespace, pId, pElement);
	}

	public void setPageSetup(LockProperties pageSetup) {
		this.pageSetup = pageSetup;
	}

	public void setSection(ConstructedValue section) {
		this.section = section;
	}



}
