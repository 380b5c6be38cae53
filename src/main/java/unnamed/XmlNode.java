/*
 * Mutable generic XML tree node with a parent link, a namespace URI, a name, a payload,
 * properties, and lazily created Vectors of attributes and child nodes.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

public class XmlNode {
	// data members ////////////////////////////////////////////////////////////

	public XmlNode parent;
	public String namespaceUri;
	public String name;
	public Vector attributes;
	public Vector childNodes;
	public Object data;
	public HashMap properties;

	// constructors ////////////////////////////////////////////////////////////

	public XmlNode(XmlNode parent, String uri, String name, Vector attr) {
		this.parent = parent;
		namespaceUri = uri;
		this.name = name;
		attributes = attr;
		return;
	}

	// methods /////////////////////////////////////////////////////////////////

	public void appendAttribute(AttributeParser attr) {
		// Null attributes are ignored, and the Vector is created on first use.
		if (attr == null)
			return;
		if (attributes == null)
			attributes = new Vector();
		attributes.add(attr);
		return;
	}

	public void appendChild(XmlNode child) {
		// Null children are ignored, and insertion order is kept.
		if (child == null)
			return;
		if (childNodes == null)
			childNodes = new Vector();
		childNodes.add(child);
		return;
	}

	public void addAttribute(String name, String value) {
		// The attribute is built with a null first argument.
		appendAttribute(new AttributeParser(null, name, value));
		return;
	}

	/**
	 * Linear scan using compareTo == 0, so the match is exact and case-sensitive. The first match
	 * wins, which means a later duplicate name is never returned; null is returned when nothing
	 * matches or no attributes exist.
	 */
	public AttributeParser getAttribute(String name) {
		if (attributes != null) {
			for (Iterator i = attributes.iterator(); i.hasNext();) {
				AttributeParser a = (AttributeParser)i.next();
				if (a.name.compareTo(name) == 0)
					return a;
			}
		}
		return null;
	}

}
