/*
 * Element node that collects child elements during parsing. createChild picks a concrete class for
 * a few namespace and local-name index pairs, and onChildElement later files each finished child:
 * one pair goes to the property field, and every other listed pair is appended to children in
 * document order. On start, the optional element and uri attributes are read from the
 * wordprocessingml namespace. Pairs not listed fall through to ElementBase in both methods.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class ElementNode3 extends ElementBase {

	public ElementNode3(int namespaceIndex, int localNameIndex) {
		super(namespaceIndex, localNameIndex);
	}

	@Override
	public void attachChild(int namespaceIndex, int localNameIndex, ChildElement3 child) {

		// This switch has no braces, but the if still covers it. A matched child that is not an
		// ElementBase throws ClassCastException.
		if (namespaceIndex == 16)
			switch (localNameIndex) {
				case 1321:
					addChild((ElementBase) child);
					return;

				case 1322:
					addChild((ElementBase) child);
					return;
			}
	
		// Each listed index is appended. 607 instead replaces property, so a second 607 child
		// overwrites the first.
		if (namespaceIndex == 35) {
			switch (localNameIndex) {

				case 607:
					setProperty((MarkupElement435) child);
					return;

				case 663:
					addChild((ElementBase) child);
					return;

				case 364:
					addChild((ElementBase) child);
					return;

				case 1237:
					addChild((ElementBase) child);
					return;

				case 1240:
					addChild((ElementBase) child);
					return;

				case 1238:
					addChild((ElementBase) child);
					return;
					
				case 1639:
					addChild((ElementBase) child);
					return;

				case 1900:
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

				case 1472:
					addChild((ElementBase) child);
					return;

				case 1399:
					addChild((ElementBase) child);
					return;

				case 1398:
					addChild((ElementBase) child);
					return;

				case 1242:
					addChild((ElementBase) child);
					return;

				case 1241:
					addChild((ElementBase) child);
					return;

				case 1239:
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

				case 1043:
					addChild((ElementBase) child);
					return;
			}
		}

		// Unlisted indexes, in namespace 16 or 35 or any other namespace, are left to the base
		// class.
		super.attachChild(namespaceIndex, localNameIndex, child);
	}

	public void setProperty(MarkupElement435 property) {
		this.property = property;
	}

	@Override
	public ChildElement3 createChild(int namespaceIndex, int localNameIndex) {

		// Only 598 and 1639 in namespace 35, and 1321 in namespace 16, get dedicated classes here.
		// 598 nests another ElementNode3, so the structure can recurse. Other indexes that
		// onChildElement accepts are created by ElementBase.createChild.
		if (namespaceIndex == 35) {
			switch (localNameIndex) {

				case 598:
					return new ElementNode3(namespaceIndex, localNameIndex);
				case 1639:
					return new PodDispatchTable(namespaceIndex, localNameIndex);
			}
		}
		
		if (namespaceIndex == 16) {
			switch (localNameIndex) {
				
				case 1321:
					return new ChildElementContainer(namespaceIndex, localNameIndex);
			}
		}

		return super.createChild(namespaceIndex, localNameIndex);
	}

	/**
	 * The list is created on first use, so children stays null when no matching child arrived, and
	 * readers must check for null.
	 */
	public void addChild(ElementBase child) {
		if (children == null) {
			children = new ArrayList();
		}
		children.add(child);
	}

	public String uri;

	public String element;

	public MarkupElement435 property;

	public List children;

	@Override
	public void startElement(String t_uri, String t_localName, String t_qName, Attributes t_attributes) {
		String element;
		// The lookup uses the namespace URI plus the local name, so an element attribute without
		// that namespace is ignored and the field stays null.
		String element_ = t_attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "element");
		if (element_ != null) {
			element = element_;
			setElement(element);
		}

		String uri;
		String uri_ = t_attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "uri");
		if (uri_ != null) {
			uri = uri_;
			setUri(uri);
		}

		super.startElement(t_uri, t_localName, t_qName, t_attributes);
	}

	public void setElement(String element) {
		this.element = element;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}

}
