/*
 * A mutable XML tree node that links to its parent and holds a name, a text value, attributes and
 * children. Its child and attribute Vectors are created on first add, and null additions are
 * ignored.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

public class XmlElement
	{
	public XmlElement parent;
	public Object data;
	public String value;
	public String name;
	public Vector children;
	public Vector attributes;
	public HashMap extras;

	public XmlElement(XmlElement parent, String value, String name, Vector attributes)
		{
		super();
		this.parent = parent;
		this.value = value;
		this.name = name;
		this.attributes = attributes;
		}

	public void addAttr(XmlAttribute2 attr)
		{
		if (attr != null)
			{
			if(this.attributes==null)
				this.attributes = new Vector();
			this.attributes.add(attr);
			}
		}

	public void addChild(XmlElement child)
		{
		if (child != null)
			{
			if(this.children==null)
				this.children = new Vector();
			this.children.add(child);
			}
		}

	public void addAttribute(String attributeName, String attributeValue)
		{
		// The attribute is built with a null first argument and added through addAttr, so the list
		// is created on demand.
		XmlAttribute2 xmlAttribute = new XmlAttribute2(null, attributeName,attributeValue);
		this.addAttr( xmlAttribute );
		}

	/**
	 * Scans in insertion order and returns the first attribute whose name equals the argument
	 * exactly (case-sensitive), or null when none matches or no list exists.
	 */
	public XmlAttribute2 getAttributeNode(String name)
		{
		if (this.attributes!= null)
			{
			for (Iterator iterator = this.attributes.iterator(); iterator.hasNext();)
				{
				XmlAttribute2 attr = (XmlAttribute2) iterator.next();
				if(attr.name.compareTo(name)==0)
					return attr;
				}
			}
		return null;
		}
	}
