/*
 * Collects the objects of every "attr" child element and, when the element ends, hands them on
 * together as one ObjectList.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

final class AttributeListHandler extends DirectoryXmlHandler
{
	
	List attributes = new ArrayList();

	AttributeListHandler(String s, DirectoryXmlHandler parent)
	{
		super(s, parent);
	}

	@Override
	protected void handleChild(String name, Object obj)
	{
		// Children under any other name are dropped; repeated "attr" children are all kept, in the
		// order handleChild receives them.
		if(name.equals("attr"))
			attributes.add(obj);
	}

	protected void endElement()
	{
		ObjectList list = new ObjectList();
		list.addAll(attributes);
		setObject(list);
	}

	@Override
	protected void registerChildHandlers()
	{
		addChildHandler(new NamedBinaryArray("attr", this));
	}
}
