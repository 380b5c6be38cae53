/*
 * Builds one node of a parsed document tree from SAX events. It keeps accepted child nodes in
 * order, and keeps a single section-properties child in its own field. createChild picks the node
 * class for a nested element code, and handleChild later receives the finished node and decides
 * where it goes. startElement records two namespaced attributes before the base class runs, and
 * codes not listed here fall through to ElementBase.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class WordElement extends ElementBase {
	public WordElement(int namespaceID, int t) {
		super(namespaceID, t);
	}

	public String uri;

	public String elementName;

	/**
	 * Null until the first addChild call, and still null when the element has no accepted
	 * children, so readers must check for null.
	 */
	public List children;

	public MarkupElement435 sectionProperties;

	public void addChild(ElementBase e) {
		if (children == null) {
			children = new ArrayList();
		}
		children.add(e);
	}

	@Override
	public void attachChild(int namespaceID, int t, ChildElement3 child) {
		// Each accepted code is cast to ElementBase, so a child of another type under these codes
		// throws ClassCastException.
		if (namespaceID == 16) {
			switch (t) {
			case 1321:
				addChild((ElementBase) child);
				return;
			case 1322:
				addChild((ElementBase) child);
				return;
			}
		}

		if (namespaceID == 35) {
			switch (t) {
			case 364:
				addChild((ElementBase) child);
				return;
			case 365:
				addChild((ElementBase) child);
				return;
			case 532:
				addChild((ElementBase) child);
				return;
			case 533:
				addChild((ElementBase) child);
				return;
			case 598:
				addChild((ElementBase) child);
				return;
			case 599:
				addChild((ElementBase) child);
				return;
			case 600:
				addChild((ElementBase) child);
				return;
			case 601:
				addChild((ElementBase) child);
				return;
			case 602:
				addChild((ElementBase) child);
				return;
			case 603:
				addChild((ElementBase) child);
				return;
			case 604:
				addChild((ElementBase) child);
				return;
			case 605:
				addChild((ElementBase) child);
				return;
			case 606:
				addChild((ElementBase) child);
				return;
			case 607:
				// Code 607 is kept as the single section-properties value instead of being added
				// to children, and a repeated one replaces the earlier one.
				setSectionProperties((MarkupElement435) child);
				return;
			case 663:
				addChild((ElementBase) child);
				return;
			case 1043:
				addChild((ElementBase) child);
				return;
			case 1237:
				addChild((ElementBase) child);
				return;
			case 1238:
				addChild((ElementBase) child);
				return;
			case 1239:
				addChild((ElementBase) child);
				return;
			case 1240:
				addChild((ElementBase) child);
				return;
			case 1241:
				addChild((ElementBase) child);
				return;
			case 1242:
				addChild((ElementBase) child);
				return;
			case 1398:
				addChild((ElementBase) child);
				return;
			case 1399:
				addChild((ElementBase) child);
				return;
			case 1472:
				addChild((ElementBase) child);
				return;
			case 1639:
				addChild((ElementBase) child);
				return;
			case 1955:
				addChild((ElementBase) child);
				return;
			}

		}
		super.attachChild(namespaceID, t, child);
	}

	public void setSectionProperties(MarkupElement435 sectionProperties) {
		this.sectionProperties = sectionProperties;
	}

	@Override
	public ChildElement3 createChild(int namespaceID, int t) {
		if (namespaceID == 35) {
			switch (t) {
			case 598:
				// Nesting the same class lets this element recurse to any depth; other accepted
				// codes, such as 1322, get their node from the base class.
				return new WordElement(namespaceID, t);
			case 1639:
				return new ShapeContainer(namespaceID, t);
			}
		}
		if (namespaceID == 16) {
			switch (t) {
			case 1321:
				return new ChildElementContainer(namespaceID, t);

			}
		}

		return super.createChild(namespaceID, t);
	}

	/**
	 * @param uri
	 *            The uri to set.
	 */
	public void setUri(String uri) {
		this.uri = uri;
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes atts) {
		// Both attributes are read in the WordprocessingML main namespace; an absent attribute
		// leaves its field unchanged rather than clearing it.
		String value = atts.getValue(
				"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
				"element");
		if (value != null) {
			setElementName(value);
		}

		value = atts.getValue(
				"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
				"uri");
		if (value != null) {
			setUri(value);
		}
		// The uri parameter is passed on, not the field set above.
		super.startElement(uri, localName, qName, atts);
	}

	/**
	 * @param elementName
	 *            The elementName to set.
	 */
	public void setElementName(String elementName) {
		this.elementName = elementName;
	}

}
