/*
 * Element that collects RelationshipRef children into items and records a count attribute from its
 * start tag.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class CountedList2
	extends ElementBase
{
	public CountedList2( int namespaceId, int nodeId)
	{
		super( namespaceId, nodeId);
	}

	// Children elements
	public List/*<RelationshipRef>*/ items;

	// Attributes
	public Long count;

	@Override
	public void addChildElement( int namespaceId, int nodeId, ChildElement3 o)
	{
		// Only 28/1859 children are kept, in arrival order, in a list created on first use; all
		// others go to the superclass.
		if( ( namespaceId == 28))
		{
			switch( nodeId)
			{
				case 1859:
					addItem( (RelationshipRef) o);
					return;
				default:
					break;
			}

		}

		super.addChildElement( namespaceId, nodeId, o);
	}

	/**
	 * <p>Sets the count attribute.</p>
	 */
	public void setCount( Long value)
	{
		this.count = value;
	}

	public void addItem( RelationshipRef value)
	{
		if( items == null)
			items = new ArrayList();
		items.add( value);
	}

	@Override
	public void startElement(String uri, String localName, String rawName, Attributes attrs)
	{
		// count is read without a namespace and converted by getLong. It is stored as given and
		// never compared with the number of items.
		String sCount = attrs.getValue( "count");
		if( sCount != null)
			setCount( getLong( sCount));

		super.startElement( uri, localName, rawName, attrs);
	}
}
