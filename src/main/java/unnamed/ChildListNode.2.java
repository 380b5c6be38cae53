package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Three codes in namespace 0 add to one ordered children list; two others set single property
 * fields.
 */
public class ChildListNode extends XmlElement3 {
	/**
	 * Stays null until the first child arrives.
	 */
	public List children;

	public ParagraphProperties paragraphProperties;

	public RunProperties2 runProperties;

	public ChildListNode(int namespaceId, int type) {
		super(namespaceId, type);
	}

	@Override
	public void handleChild(int namespaceId, int type, ChildElement child) {
		if (namespaceId == 0) {
			switch (type) {
				// Codes 0x17d, 0x369 and 0x5dd all go into the same list, so their relative order
				// is kept but their kind is not.
				case 0x0000017d:
					addChild((XmlElement3) child);
					return;
				case 0x0000031d:
					setRunProperties((RunProperties2) child);
					return;
				case 0x00000369:
					addChild((XmlElement3) child);
					return;
				case 0x0000055b:
					setParagraphProperties((ParagraphProperties) child);
					return;
				case 0x000005dd:
					addChild((XmlElement3) child);
					return;
				default:
					break;
			}
		}
		super.attachChild(namespaceId, type, child);
	}

	public void setParagraphProperties(ParagraphProperties paragraphProperties) {
		this.paragraphProperties = paragraphProperties;
	}

	public void setRunProperties(RunProperties2 runProperties) {
		this.runProperties = runProperties;
	}

	/**
	 * Creates the list lazily on the first call.
	 */
	public void addChild(XmlElement3 child) {
		if (this.children == null) {
			this.children = new ArrayList();
		}
		this.children.add(child);
	}
}
