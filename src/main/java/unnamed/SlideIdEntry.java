/*
 * Holds one slide id entry. startElement reads two attributes that are both named id, and
 * createChild and addChild together build and store the one child kind this class knows.
 */
package unnamed;

import org.xml.sax.Attributes;

public class SlideIdEntry extends ElementBase {
	public long id;
	public String relationshipId;
	public SlideListElement drawing;

	public SlideIdEntry(int namespace, int elemCode) {
		super(namespace, elemCode);

	}

	@Override
	public void attachChild(int namespace, int selector, ChildElement3 child) {
		switch (namespace) {
		case 24:
			switch (selector) {
			case 824:
				this.setDrawing((SlideListElement) child);
				return;
			}
			break;
		}

		super.attachChild(namespace, selector, child);
	}

	public void setDrawing(SlideListElement obj) {
		this.drawing = obj;
	}

	/**
	 * Builds a SlideListElement for selector 824 in namespace 24, the same code that addChild
	 * casts and stores, so the two switches must stay in step.
	 */
	@Override
	public ChildElement3 createChild(int namespace, int name) {
		switch (namespace) {
		case 24:
			switch (name) {
			case 824:
				return new SlideListElement(namespace, name);
			}
			break;
		}

		return super.createChild(namespace, name);
	}

	public void setRelationshipId(String arg) {
		this.relationshipId = arg;
	}

	public void setId(long value) {
		this.id = value;
	}

	@Override
	public void startElement(String url, String tagName,
			String qualifiedName, Attributes atts) {
		// The unqualified id fills the numeric id and the relationships-namespace id fills
		// relationshipId. Long.parseLong throws NumberFormatException on non-digits, and a missing
		// id leaves 0.
		String arg = atts.getValue("", "id");
		if (arg != null)
			this.setId(Long.parseLong(arg));

		arg = atts.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships",
				"id");
		if (arg != null)
			this.setRelationshipId(arg);

		super.startElement(url, tagName, qualifiedName, atts);
	}
}
