/*
 * Keeps the two children that the parser attaches under namespace token 0 with tokens 337 and 338
 * in typed public fields, and hands every other child to the superclass.
 */
package unnamed;

/**
 * Holds the child elements with tokens 337 and 338 of namespace token 0.
 */
public class DocumentPartsHolder extends XmlElement3 {
	public AnimBackgroundElement headerReference;

	public RevisionElement3 footerReference;

	public DocumentPartsHolder(int parentToken, int tokenId) {
		super(parentToken, tokenId);
	}


	@Override
	public void attachChild(int parentToken, int tokenId, ChildElement3 child) {
		// A repeated 337 or 338 child replaces the earlier one, and a child of another class
		// throws ClassCastException from the cast.
		switch (parentToken) {
			case 0:
				switch (tokenId) {
					case 337:
						this.setHeaderReference((AnimBackgroundElement) child);
						return;
					case 338:
						this.setFooterReference((RevisionElement3) child);
						return;
					default:
						break;
				}
				break;
			default:
				break;
		}
		super.attachChild(parentToken, tokenId, child);
	}

	public void setFooterReference(RevisionElement3 v) {
		footerReference = v;
	}

	public void setHeaderReference(AnimBackgroundElement v) {
		headerReference = v;
	}

}
