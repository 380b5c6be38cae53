/*
 * Element that collects MarkupElement394 children into a list and parses a namespaced ext attribute
 * into an AccessMode; other children and attributes go to ElementBase.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

// Referenced classes of package unnamed:
//            ElementBase, AccessMode, ChildElement3, MarkupElement394

public class ExtensionContainer extends ElementBase
{

	public ExtensionContainer(int namespaceIndex, int elementIndex)
	{
		super(namespaceIndex, elementIndex);
	}

	@Override
	public void attachChild(int namespaceIndex, int elementIndex, ChildElement3 childElement3)
	{
		if (namespaceIndex == 30)
		{
			switch (elementIndex)
			{
			case 1544:
				// Only namespace 30 element 1544 arrives here, cast to MarkupElement394.
				addItem((MarkupElement394)childElement3);
				return;
			}
		}
		super.attachChild(namespaceIndex, elementIndex, childElement3);
	}

	public void addItem(MarkupElement394 entry)
	{
		// The list is created on the first add, so items stays null when no entry arrives;
		// duplicates are kept in arrival order.
		if (items == null)
			items = new ArrayList();
		items.add(entry);
	}

	public void setExtension(AccessMode ext)
	{
		extension = ext;
	}

	@Override
	public void startElement(String nameSpace, String localName, String qName, Attributes attrs)
	{
		// The lookup uses namespace and local name together, so an ext attribute outside that
		// namespace is ignored.
		String ext = attrs.getValue("urn:schemas-microsoft-com:vml", "ext");
		if (ext != null)
			setExtension(AccessMode.fromValue(ext));
		super.startElement(nameSpace, localName, qName, attrs);
	}

	public List items;
	public AccessMode extension;
}
