/*
 * Keeps two typed child objects delivered by the parser: in namespace 6, tag 413 becomes
 * commonChild and tag 414 becomes tableChild, each replacing any earlier one, and all other
 * children go to ElementBase.
 */
package unnamed;

public class ChildRefsElement extends ElementBase {

	public ResizableElement commonChild;
	public AnchorInfo tableChild;

	public ChildRefsElement(int nsId, int tagId) {
		super(nsId, tagId);
	}

	@Override
	public void attachChild(final int nsId, final int tagId, ChildElement3 child) {
		switch (nsId) {
			case 6:
				switch (tagId) {
					case 413:
						setCommonChild((ResizableElement) child);
						break;
					case 414:
						setTableChild((AnchorInfo) child);
						break;
					default:
						super.attachChild(nsId, tagId, child);
				}
				break;
			default:
				super.attachChild(nsId, tagId, child);
		}
	}

	public void setCommonChild(final ResizableElement commonChildObj) {
		this.commonChild = commonChildObj;
	}

	public void setTableChild(final AnchorInfo tableChildObj) {
		this.tableChild = tableChildObj;
	}
}
