/*
 * Builds a parsed element that keeps most of its children in one ordered list. startElement stores
 * the namespaced id attribute, and createChild builds a ChildElementContainer for one key pair.
 * addChildElement appends many key pairs to children, while one pair fills sectionProps.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class TableElement2 extends ElementBase {
	public List children;
	public RecordDispatcher sectionProps;
	public String id;

	public TableElement2(int namespaceId, int nameId) {
		super(namespaceId, nameId);
	}


	@Override
	public void addChildElement(int namespaceId, int nameId, ChildElement3 child) {
		// Pair (16, 1322) is appended like (16, 1321), but createChild does not override it, so
		// the base class builds it; any pair not listed here goes to ElementBase.
		switch(namespaceId) {
			case 16:
				switch(nameId) {
					case 1321:
					case 1322:
						this.addChild((ElementBase)child);
						return;
				}
				break;
			case 35:
				switch(nameId) {
					case 1905:
						this.setSectionProps((RecordDispatcher)child);
						return;
				case 1639:
				case 1237:
				case 1238:
				case 1239:
				case 1240:
				case 1241:
				case 1242:
				case 603:
				case 606:
				case 605:
				case 604:
				case 1472:
				case 598:
				case 599:
				case 600:
				case 601:
				case 602:
				case 1398:
				case 1399:
				case 235:
				case 663:
				case 1875:
				case 1043:
				case 364:
				case 365:
				case 533:
				case 532:
				case 1369:
					// All these group-35 keys share the one children list, so their relative
					// document order is kept instead of being split by kind.
					this.addChild((ElementBase)child);
					return;
				}
				break;
		}

		super.addChildElement(namespaceId, nameId, child);
	}


	public void setSectionProps(RecordDispatcher value) {
		this.sectionProps = value;
	}


	@Override
public ChildElement3 createChild(int namespaceId, int nameId) {
		switch(namespaceId) {
			case 16:
				switch(nameId) {
					case 1321:
						return new ChildElementContainer(namespaceId, nameId);
				}
				break;
		}

		return super.createChild(namespaceId, nameId);
	}


	public void addChild(ElementBase value) {
		// The list is created on first use, so children stays null when no matching child arrives,
		// and readers must check for null before iterating.
		if (this.children == null) {
			this.children = new ArrayList();
		}
		this.children.add(value);
	}


	public void setId(String value) {
		this.id = value;
	}


	@Override
public void startElement(String ns, String localName, String name, Attributes atts) {
		String attrValue = atts.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "id");
		if (attrValue != null) {
			this.setId(attrValue);
		}
		super.startElement(ns, localName, name, atts);
	}

}
