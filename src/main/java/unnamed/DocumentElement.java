/*
 * Builds the node for one parsed XML element and its subtree. createChild chooses a node class for
 * a nested element by its numeric namespace and element ids, then handleChild receives the
 * finished child and files it into children or properties. startElement stores the
 * namespace-qualified element and uri attributes first. Ids not matched here go to ElementBase in
 * both methods.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class DocumentElement extends ElementBase {

	/**
	 * Child nodes in document order. The list stays null until the first accepted child arrives,
	 * so readers must check for null rather than for an empty list.
	 */
	public List children;
    public MarkupElement435 properties;
    public String element;
    public String uri;

	public DocumentElement(int namespaceId, int elementId) {
		super(namespaceId, elementId);
	}

	@Override
	public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
		if (namespaceId == 16)
			switch (elementId) {
			case 1321: addChild((ElementBase)child); return;
			case 1322: addChild((ElementBase)child); return;
			}
		if (namespaceId == 35)
			switch (elementId) {
			case 663: addChild((ElementBase)child); return;
			case 315: addChild((ElementBase)child); return;
			case 876: addChild((ElementBase)child); return;
			case 598: addChild((ElementBase)child); return;
			case 1501: addChild((ElementBase)child); return;
			case 1237: addChild((ElementBase)child); return;
			case 1238: addChild((ElementBase)child); return;
			case 1239: addChild((ElementBase)child); return;
			case 1240: addChild((ElementBase)child); return;
			case 1241: addChild((ElementBase)child); return;
			case 1242: addChild((ElementBase)child); return;
			case 1639: addChild((ElementBase)child); return;
			case 599: addChild((ElementBase)child); return;
			case 600: addChild((ElementBase)child); return;
			case 601: addChild((ElementBase)child); return;
			case 1399: addChild((ElementBase)child); return;
			case 1398: addChild((ElementBase)child); return;
			case 604: addChild((ElementBase)child); return;
			case 605: addChild((ElementBase)child); return;
			case 1472: addChild((ElementBase)child); return;
			case 603: addChild((ElementBase)child); return;
			case 1736: addChild((ElementBase)child); return;
			case 602: addChild((ElementBase)child); return;
			case 606: addChild((ElementBase)child); return;
			case 1821: addChild((ElementBase)child); return;
			case 532: addChild((ElementBase)child); return;
			case 607: setProperties((MarkupElement435)child); return;
			case 364: addChild((ElementBase)child); return;
			case 533: addChild((ElementBase)child); return;
			case 365: addChild((ElementBase)child); return;
			case 681: addChild((ElementBase)child); return;
			case 1043: addChild((ElementBase)child); return;
			case 1013: addChild((ElementBase)child); return;
			}
		super.attachChild(namespaceId, elementId, child);
	}

	public void setProperties (MarkupElement435 value) {
		properties = value;
	}

	@Override
	public ChildElement3 createChild (int namespaceId, int elementId) {
		if (namespaceId == 35)
			switch (elementId) {
			case 1639: return new FormulaRecord2 (namespaceId, elementId);
			}
		if (namespaceId == 16)
			switch (elementId) {
			case 1321: return new ChildElementContainer (namespaceId, elementId);
			}
		if (namespaceId == 35)
			switch (elementId) {
			case 598: return new DocumentElement (namespaceId, elementId);
			}
		return super.createChild (namespaceId, elementId);
	}

	@Override
	public void startElement(String namespaceURI,
                               String localName,
                               String qName,
                               Attributes attrs)
	{
		String value;
		// The attribute is looked up by namespace URI and local name, so an unqualified attribute
		// of the same name is not read. A missing attribute leaves the field as it was.
		value = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main" ,"element");
		if (value != null)
			setElement((value));
		value = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main" ,"uri");
		if (value != null)
			setUri((value));
		super.startElement(namespaceURI, localName, qName, attrs);
	}

	public void addChild (ElementBase child) {
		if (children == null)
			children = new ArrayList ();
		children.add(child);
	}

	public void setElement (String value) {
		element = value;
	}

	public void setUri (String value) {
		uri = value;
	}


}
