/*
 * Element node that stores its first attribute and collects group 28, type 1952 children as
 * MarkupElement315 sections in a lazily created ordered list. Every other child goes to
 * XmlElement3.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class SectionListElement extends XmlElement3 {

	public String first;

	/**
	 * Null until the first section is added.
	 */
	public List sections;

	public SectionListElement(int group, int type) {
		super(group, type);
	}

	public void setFirst(String first) {
		this.first = first;
	}

	@Override
	public void attachChild(int group, int type, ChildElement3 object) {
		switch (group) {
		case 28:
			switch (type) {
			case 1952:
				addSection((MarkupElement315)object);
				return;
			}
			break;
		}
		super.attachChild(group, type, object);
	}

	public void addSection(MarkupElement315 section) {
		if (sections == null) {
			sections = new ArrayList();
		}
		sections.add(section);
	}

	@Override
	public void startElement(String nameSpace, String localName, String qName, Attributes attributes) {
		// The first field changes only when the attribute is present; the superclass then
		// processes the attributes.
		String value = attributes.getValue("first");
		if (value != null) {
			setFirst(value);
		}
		super.startElement(nameSpace, localName, qName, attributes);
	}
}
