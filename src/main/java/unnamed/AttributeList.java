/*
 * Vector of XmlAttribute objects with lookup by exact, case-sensitive name.
 */
package unnamed;

import java.util.Vector;

public class AttributeList extends Vector
{


	private static final long serialVersionUID = 1L;

	/**
	 * Linear scan that returns the first attribute whose name equals s, or null when s is null or
	 * nothing matches.
	 */
	public XmlAttribute getAttribute(String s)
	{
		XmlAttribute xmlattribute = null;
		if(s != null)
		{
			int i = size();
			for(int j = 0; j < i; j++)
			{
				XmlAttribute xmlattribute1 = getAttributeAt(j);
				if(s.compareTo(xmlattribute1.getName()) == 0)
				{
					xmlattribute = xmlattribute1;
					break;
				}
			}

		}
		return xmlattribute;
	}

	public XmlAttribute getAttributeAt(int index)
	{
		return (XmlAttribute)get(index);
	}
}
