package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * Collects children with namespace 28 and element id 424 into items, in arrival order, and reads
 * an unqualified count attribute as a Long. All other children and the rest of start handling are
 * left to ElementBase.
 */
public class CollectionElement extends ElementBase {
	public List items;
	public Long count;

	public CollectionElement(int namespaceId, int elementId)
	{
		super(namespaceId, elementId);
	}

	@Override
	public void attachChild(int namespaceId, int elementId, ChildElement3 child)
	{
		if (namespaceId==28)
		{
			switch (elementId)
			{
				case 424:
				addItem((MarkupElement24) child);
				return;
			}
		}
		super.attachChild(namespaceId, elementId, child);
	}

	public void setCount(Long count)
	{
		this.count=count;
	}

	public void addItem(MarkupElement24 item)
	{
		// items stays null until the first matching child, so code reading it has to allow for
		// null.
		if (this.items ==null) {
			this.items =new ArrayList();
		}
		this.items.add(item);
	}

	@Override
	public void startElement(String namespaceuri, String localname, String rawname,Attributes atts)
	{
		// Looked up by unqualified name and parsed with ElementBase.getLong. When the attribute is
		// absent, count stays null.
		String str=atts.getValue("count");
		if (str!=null)
			setCount(this.getLong(str));
		super.startElement(namespaceuri, localname, rawname,atts);
	}
}
