package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class StyleContainer extends XmlElement3 {
	public TextDirection style;
	public List children;

	public StyleContainer(int namespaceId, int elementId) {
		super(namespaceId, elementId);
	}

	@Override
	public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
		// Each listed id is cast to XmlElement3 and appended in document order; an id missing here
		// falls through to the superclass and is not kept in children.
		if(namespaceId == 16) {
			switch(elementId) {
			case 1321:
				this.addChild((XmlElement3)child);
				return;
			case 1322:
				this.addChild((XmlElement3)child);
				return;
			}
		}

		if(namespaceId == 35) {
			switch(elementId) {
			case 315:
				this.addChild((XmlElement3)child);
				return;
			case 364:
				this.addChild((XmlElement3)child);
				return;
			case 365:
				this.addChild((XmlElement3)child);
				return;
			case 532:
				this.addChild((XmlElement3)child);
				return;
			case 533:
				this.addChild((XmlElement3)child);
				return;
			case 598:
				this.addChild((XmlElement3)child);
				return;
			case 599:
				this.addChild((XmlElement3)child);
				return;
			case 600:
				this.addChild((XmlElement3)child);
				return;
			case 601:
				this.addChild((XmlElement3)child);
				return;
			case 602:
				this.addChild((XmlElement3)child);
				return;
			case 603:
				this.addChild((XmlElement3)child);
				return;
			case 604:
				this.addChild((XmlElement3)child);
				return;
			case 605:
				this.addChild((XmlElement3)child);
				return;
			case 606:
				this.addChild((XmlElement3)child);
				return;
			case 663:
				this.addChild((XmlElement3)child);
				return;
			case 681:
				this.addChild((XmlElement3)child);
				return;
			case 876:
				this.addChild((XmlElement3)child);
				return;
			case 1013:
				this.addChild((XmlElement3)child);
				return;
			case 1043:
				this.addChild((XmlElement3)child);
				return;
			case 1237:
				this.addChild((XmlElement3)child);
				return;
			case 1238:
				this.addChild((XmlElement3)child);
				return;
			case 1239:
				this.addChild((XmlElement3)child);
				return;
			case 1240:
				this.addChild((XmlElement3)child);
				return;
			case 1241:
				this.addChild((XmlElement3)child);
				return;
			case 1242:
				this.addChild((XmlElement3)child);
				return;
			case 1398:
				this.addChild((XmlElement3)child);
				return;
			case 1399:
				this.addChild((XmlElement3)child);
				return;
			case 1472:
				this.addChild((XmlElement3)child);
				return;
			case 1501:
				this.addChild((XmlElement3)child);
				return;
			case 1639:
				this.addChild((XmlElement3)child);
				return;
			case 1736:
				this.addChild((XmlElement3)child);
				return;
			case 1821:
				this.addChild((XmlElement3)child);
				return;
			}
		}

		super.attachChild(namespaceId, elementId, child);
	}

	public void setStyle(TextDirection style) {
		this.style = style;
	}

	@Override
	public ChildElement3 createChild(int namespaceId, int elementId) {
		// Only 598 and 1639 in namespace 35 and 1321 in namespace 16 get special child types;
		// every other id uses the superclass factory, even ids that handleChild collects.
		if(namespaceId == 35) {
			switch(elementId) {
			case 598:
				return new CustomElement(namespaceId, elementId);
			case 1639:
				return new DrawingElement2(namespaceId, elementId);
			}
		}

		if(namespaceId == 16) {
			switch(elementId) {
			case 1321:
				return new ChildElementContainer(namespaceId, elementId);
			}
		}

		return super.createChild(namespaceId, elementId);
	}

	@Override
	public void startElement(String namespace, String localName, String qName, Attributes attributes) {
		// The val attribute is looked up only in the wordprocessingml namespace; an unqualified
		// val is ignored.
		String val = attributes.getValue( "http://schemas.openxmlformats.org/wordprocessingml/2006/main","val");
		if(val != null) {
			// fromValue on TextDirection receives the raw attribute text, so any failure it raises
			// for an unknown value propagates out of startElement.
			this.setStyle(TextDirection.fromCode(val));
		}

		super.startElement(namespace, localName, qName, attributes);
	}

	public void addChild(XmlElement3 child) {
		// children stays null until the first matching child arrives.
		if(this.children == null) {
			this.children = new ArrayList();
		}

		this.children.add(child);
	}
}
