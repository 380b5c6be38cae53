/*
 * Collects the values of "value" children during SAX parsing. At endElement it turns them into an
 * LdapAttribute named by the element's mandatory name attribute. Each child is read by a
 * BinaryAwareElement, and its value is cast to byte[] when the attribute is built.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

final class NamedBinaryArray extends DirectoryXmlHandler
{

	/**
	 * Set from the name attribute; it is separate from the tag name passed to the base
	 * constructor.
	 */
	String name;
	List values = new ArrayList();

	NamedBinaryArray(String name, DirectoryXmlHandler parent)
	{
		super(name, parent);
	}

	@Override
	protected void readAttributes(Attributes atts) throws SAXException
	{
		this.name = atts.getValue("name");
		if (this.name == null)
		{
			// A missing name attribute stops parsing with a SAXException.
			throw new SAXException("invalid attr Tag, name is mandatory element: ");
		}
	}

	@Override
	protected void handleChild(String childName, Object childValue)
	{
		if (childName.equals("value"))
		{
			// Values of children with other names are dropped.
			values.add(childValue);
		}
	}

	@Override
	protected void endElement()
	{
		Iterator i = values.iterator();
		LdapAttribute fac = new LdapAttribute(name);
		while (i.hasNext())
		{
			fac.addValue((byte[]) i.next());
		}
		setObject(fac);
		// Clearing the values means a reused handler starts its next element empty.
		values.clear();
	}

	@Override
	protected void registerChildHandlers()
	{

		addChildHandler(new BinaryAwareElement(this));
	}

}
