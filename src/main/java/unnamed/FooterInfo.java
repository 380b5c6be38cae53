/*
 * Element that accepts three kinds of namespace 0 children: one body-properties child, one
 * presentation child and any number of blocks kept in arrival order. All other children go to
 * ElementBase.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * An element holding body properties, a presentation and a list of blocks.
 */
public class FooterInfo extends ElementBase {
	public List blocks;
	public TextBodyProperties2 bodyProps;
	public PresentationDocument presentation;

	public FooterInfo (int type, int subtype) {
		super (type, subtype);
	}

	@Override
	public void attachChild(int namespaceId, int nameId, ChildElement3 space) {
		// A repeated element 356 or 1154 child replaces the earlier one.
		if (namespaceId == 0) {
			switch (nameId) {
			case 356:
				setBodyProps((TextBodyProperties2) space);
				return;
			case 1154:
				setPresentation((PresentationDocument) space);
				return;
			case 1369:
				addBlock((BlockElement2) space);
				return;
			default:
				break;
			}
		}
		super.attachChild(namespaceId, nameId, space);
	}

	public void setBodyProps(TextBodyProperties2 bodyProps) {
		this.bodyProps = bodyProps;
	}

	public void addBlock(BlockElement2 block) {
		// The list is created with the first block, so blocks stays null for an element with none.
		if (blocks == null) {
			blocks = new ArrayList();
		}
		blocks.add(block);
	}

	public void setPresentation(PresentationDocument presentation) {
		this.presentation = presentation;
	}
}
