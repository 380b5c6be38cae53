/*
 * Element that reads the dxaOrig and dyaOrig attributes of the WordprocessingML main namespace
 * into two measures and sorts its child elements. attachChild routes five known namespace-and-tag
 * codes to typed fields and puts every other child into a list created on first use. startElement
 * parses the attributes before passing control to the superclass.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class OriginalSizeElement extends XmlElement3 {
	public List extraChildren;
	public ShapeRef paragraphProps;
	public ContainerRecord2 runProps;
	public RelationshipElement6 tableProps;
	public OleObjectElement2 shading;
	public LockedFieldElement border;
	public Measure2 origWidth;
	public Measure2 origHeight;
	public OriginalSizeElement(int i, int j) {
		super(i, j);
	}
	@Override
	public void attachChild(int namespace, int tag, ChildElement3 child) {
		// Each known tag casts the child to its field's type, so a child of another type throws
		// ClassCastException.
		switch (namespace) {
			case 35 : 
				switch (tag) {
					case 561 : {
						setParagraphProps((ShapeRef)child);
						return;
					}
					case 751 : {
						setRunProps((ContainerRecord2)child);
						return;
					}
					case 1243 : {
						setTableProps((RelationshipElement6)child);
						return;
					}
					case 1327 : {
						setShading((OleObjectElement2)child);
						return;
					}
					case 1328 : {
						setBorder((LockedFieldElement)child);
						return;
					}
					default : {
						// This break leaves only the inner switch; since case 35 has no break of
						// its own, control falls into the default branch below.
						break;
					}
				}
			// Reached both for namespaces other than 35 and, by fall-through, for unknown tags in
			// namespace 35, so no child is discarded.
			default : {
				addChild(child);
				break;
			}
		}
	}
	public void setBorder(LockedFieldElement child) {
		border = child;
	}
	public void setShading(OleObjectElement2 child) {
		shading = child;
	}
	public void setRunProps(ContainerRecord2 child) {
		runProps = child;
	}
	public void setParagraphProps(ShapeRef child) {
		paragraphProps = child;
	}
	public void setTableProps(RelationshipElement6 child) {
		tableProps = child;
	}
	public void setOrigWidth(Measure2 child) {
		origWidth = child;
	}
	public void setOrigHeight(Measure2 child) {
		origHeight = child;
	}
	public void addChild(Object child) {
		// The list is created only on first use, so extraChildren stays null when every child
		// matched a typed field.
		if (extraChildren == null) {
			extraChildren = new ArrayList();			
		}
		extraChildren.add(child);
	}
	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		{
			String valueStr = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "dxaOrig");
			// An absent attribute leaves origWidth unchanged, which is null unless it was set
			// earlier.
			if (valueStr != null) { 
				setOrigWidth(new Measure2(valueStr));
			}
		}
		{
			String valueStr = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "dyaOrig");
			if (valueStr != null) { 
				setOrigHeight(new Measure2(valueStr));
			}
		}
		super.startElement(uri, localName, qName, attributes);
	}
}
