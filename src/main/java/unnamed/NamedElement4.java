/*
 * Element node that keeps its name attribute and a set of single-valued references to child
 * elements. Group 4 children with seven type codes each go through a setter into their own field.
 * Type 1807 is stored directly in properties, and all other children go to XmlElement3.
 */
package unnamed;

import org.xml.sax.Attributes;

public class NamedElement4 extends XmlElement3 {

	public String name;

	/**
	 * Filled by a group 4, type 824 child. Each ref field below likewise holds only the most
	 * recent child of its type.
	 */
	public ChildListElement hyperlink;

	public ContainerElement24 fillRef;

	public ContainerElement24 lineRef;

	public ContainerElement24 effectRef;

	public ContainerElement24 fontRef;

	public ContainerElement24 colorRef;

	public ContainerElement24 styleRef;

	public ChartRefs properties;

	public NamedElement4(int group, int type) {
		super(group, type);
	}

	@Override
	public void attachChild(int group, int type, ChildElement3 object) {
		// Each match overwrites its field, so when a child type repeats, only the last one is
		// kept. Unmatched children, including other group 4 types, fall through to
		// super.attachChild.
		switch (group) {
		case 4:
			switch (type) {
			case 824:
				setHyperlink((ChildListElement)object);
				return;
			case 771:
				setFillRef((ContainerElement24)object);
				return;
			case 855:
				setLineRef((ContainerElement24)object);
				return;
			case 1118:
				setEffectRef((ContainerElement24)object);
				return;
			case 1972:
				setFontRef((ContainerElement24)object);
				return;
			case 1974:
				setColorRef((ContainerElement24)object);
				return;
			case 1975:
				setStyleRef((ContainerElement24)object);
				return;
			case 1807:
				// A quick style label's shape style (lnRef, fillRef, effectRef, fontRef).
				properties = (ChartRefs)object;
				return;
			}
			break;
		}
		super.attachChild(group, type, object);
	}

	public void setHyperlink(ChildListElement hyperlink) {
		this.hyperlink = hyperlink;
	}

	public void setFillRef(ContainerElement24 fillRef) {
		this.fillRef = fillRef;
	}

	public void setLineRef(ContainerElement24 lineRef) {
		this.lineRef = lineRef;
	}

	public void setEffectRef(ContainerElement24 effectRef) {
		this.effectRef = effectRef;
	}

	public void setFontRef(ContainerElement24 fontRef) {
		this.fontRef = fontRef;
	}

	public void setColorRef(ContainerElement24 colorRef) {
		this.colorRef = colorRef;
	}

	public void setStyleRef(ContainerElement24 styleRef) {
		this.styleRef = styleRef;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public void startElement(String nameSpace, String localName, String qName, Attributes attributes) {
		// The name changes only when the attribute is present. The superclass then processes the
		// same attributes.
		String value = attributes.getValue("name");
		if (value != null) {
			setName(value);
		}
		super.startElement(nameSpace, localName, qName, attributes);
	}
}
