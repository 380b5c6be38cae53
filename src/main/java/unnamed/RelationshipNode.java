/*
 * Records an element that carries a relationship id and one nested target element. startElement
 * reads the id from a namespace-qualified attribute. attachChild stores the child with the
 * matching code as target; other children go to the parent class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class RelationshipNode extends XmlElement3 {

	public MarkupElement405 target;

	public String id;

	/**
	 * @param prefix
	 *            the namespace prefix
	 * @param baseName
	 *            the base name
	 */
	public RelationshipNode(int prefix, int baseName) {
		super(prefix, baseName);
	}

	@Override
	public void attachChild(int prefix, int baseName, ChildElement3 child) {
		switch (prefix) {
			case 35 :
				switch (baseName) {
					case 236 :
						setTarget((MarkupElement405) child);
						return;
				}
				break;
		}
		super.attachChild(prefix, baseName, child);
	}

	/**
	 * @param target
	 *            the target to set
	 */
	public void setTarget(MarkupElement405 target) {
		this.target = target;
	}

	/**
	 * @param id
	 *            the id to set
	 */
	public void setId(String id) {
		this.id = id;
	}

	@Override
	public void startElement(String namespaceURI, String localName, String qName, Attributes attributes) {
		// The lookup uses a namespace URI plus a local name, so an id attribute without that
		// namespace is not picked up.
		String value = attributes.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id");
		if (value != null) {
			setId(value);
		}
		super.startElement(namespaceURI, localName, qName, attributes);
	}
}
