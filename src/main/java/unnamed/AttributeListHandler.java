package unnamed;

import java.util.ArrayList;
import java.util.List;

final class AttributeListHandler extends ElementHandler
{
	
	List attributes = new ArrayList();

	AttributeListHandler(String s, ElementHandler parent)
	{
		super(s, parent);
	}

	@Override
	protected void handleChild(String name, Object obj)
	{
		// Children with any other name are dropped without notice.
		if(name.equals("attr"))
			attributes.add(obj);
	}

	/**
	 * Publishes the collected attrs in arrival order; with none, the list is empty.
	 */
	protected void endElement()
	{
		ObjectList list = new ObjectList();
		list.addAll(attributes);
		setObject(list);
	}

	@Override
	protected void initChildHandlers()
	{
		addChildHandler(ElementFactory2.createHandler("attr", this));
	}
}
