/*
 * Element whose val attribute is mapped through VerticalAlign.fromValue into valueType before
 * ElementBase processes the start tag.
 */
package unnamed;

import org.xml.sax.Attributes;

public class TypedValue extends ElementBase
{

	public TypedValue(int namespaceIndex, int elementIndex)
	{
		super(namespaceIndex, elementIndex);
	}

	@Override
	public void attachChild(int namespaceIndex, int elementIndex, ChildElement3 childElement3)
	{
		super.attachChild(namespaceIndex, elementIndex, childElement3);
	}

	public void setValueType(VerticalAlign type)
	{
		valueType = type;
	}

	@Override
	public void startElement(String nameSpace, String localName, String qName, Attributes attrs)
	{
		String att = attrs.getValue("val");
		// Only a present val is converted; without it, valueType keeps its previous value.
		if (att != null)
			setValueType(VerticalAlign.fromValue(att));
		super.startElement(nameSpace, localName, qName, attrs);
	}

	public VerticalAlign valueType;
}
