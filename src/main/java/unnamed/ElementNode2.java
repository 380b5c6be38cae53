/*
 * Parse-tree node that collects most of its child elements into a list, keeps one special child in
 * block, and captures two attributes from its start tag. addChildElement routes each finished
 * child by its (partId, namespaceId) pair: every accepted pair except 35/1737 is appended to
 * children, 35/1737 replaces block, and anything unmatched goes to the superclass. createChild
 * builds concrete objects for three pairs and leaves the rest to the superclass.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class ElementNode2  extends ElementBase
{
	// Attributes
	public String elementName;

	public String uri;

	// Children elements
	public List/*<ElementBase>*/ children;
	/**
	 * Holds only the latest 35/1737 child; a later one replaces it.
	 */
	public ItemListElement4 block;

	public ElementNode2( int namespaceId, int nodeId)
	{
		super( namespaceId, nodeId);
	}

	@Override
	public void addChildElement( int partId, int namespaceId, ChildElement3 value)
	{
		// Values are cast to ElementBase, or to ItemListElement4 for 35/1737, so a child of
		// another type throws ClassCastException here instead of being stored.
		if( ( partId == 16))
		{
			switch( namespaceId)
			{
				case 1321:
					addChild( (ElementBase) value);
					return;
				case 1322:
					addChild( (ElementBase) value);
					return;
				default:
					break;
			}

		}

		if( ( partId == 35))
		{
			switch( namespaceId)
			{
				case 315:
					addChild( (ElementBase) value);
					return;
				case 364:
					addChild( (ElementBase) value);
					return;
				case 365:
					addChild( (ElementBase) value);
					return;
				case 532:
					addChild( (ElementBase) value);
					return;
				case 533:
					addChild( (ElementBase) value);
					return;
				case 598:
					addChild( (ElementBase) value);
					return;
				case 599:
					addChild( (ElementBase) value);
					return;
				case 600:
					addChild( (ElementBase) value);
					return;
				case 601:
					addChild( (ElementBase) value);
					return;
				case 602:
					addChild( (ElementBase) value);
					return;
				case 603:
					addChild( (ElementBase) value);
					return;
				case 604:
					addChild( (ElementBase) value);
					return;
				case 605:
					addChild( (ElementBase) value);
					return;
				case 606:
					addChild( (ElementBase) value);
					return;
				case 663:
					addChild( (ElementBase) value);
					return;
				case 681:
					addChild( (ElementBase) value);
					return;
				case 876:
					addChild( (ElementBase) value);
					return;
				case 1013:
					addChild( (ElementBase) value);
					return;
				case 1043:
					addChild( (ElementBase) value);
					return;
				case 1237:
					addChild( (ElementBase) value);
					return;
				case 1238:
					addChild( (ElementBase) value);
					return;
				case 1239:
					addChild( (ElementBase) value);
					return;
				case 1240:
					addChild( (ElementBase) value);
					return;
				case 1241:
					addChild( (ElementBase) value);
					return;
				case 1242:
					addChild( (ElementBase) value);
					return;
				case 1398:
					addChild( (ElementBase) value);
					return;
				case 1399:
					addChild( (ElementBase) value);
					return;
				case 1472:
					addChild( (ElementBase) value);
					return;
				case 1501:
					addChild( (ElementBase) value);
					return;
				case 1639:
					addChild( (ElementBase) value);
					return;
				case 1736:
					addChild( (ElementBase) value);
					return;
				case 1737:
					setBlock( (ItemListElement4) value);
					return;
				case 1821:
					addChild( (ElementBase) value);
					return;
				default:
					break;
			}

		}

		// Any other pair, including any other partId, is handled by the superclass.
		super.addChildElement( partId, namespaceId, value);
	}

	public void setBlock( ItemListElement4 value)
	{
		this.block = value;
	}

	@Override
	public ChildElement3 createChild( int partId, int namespaceId)
	{
		// The two partId 35 checks are independent. 35/598 is caught here, 16/1321 next and
		// 35/1639 last. The pairs are distinct, so this order does not change the result.
		if( ( partId == 35))
		{
			switch( namespaceId)
			{
				case 598:
					return new BlockElement( partId, namespaceId);
				default:
					break;
			}

		}

		if( ( partId == 16))
		{
			switch( namespaceId)
			{
				case 1321:
					return new ElementNode( partId, namespaceId);
				default:
					break;
			}

		}

		if( ( partId == 35))
		{
			switch( namespaceId)
			{
				case 1639:
					return new FormulaRecord2( partId, namespaceId);
				default:
					break;
			}

		}

		// Pairs that addChildElement accepts but that have no case here get the superclass's
		// default child.
		return super.createChild( partId, namespaceId);
	}

	@Override
	public void startElement(String namespaceURI, String localName, String qName, Attributes attrs)
	{
		// Both attributes are looked up by WordprocessingML main namespace and local name. When an
		// attribute is absent, its field keeps its earlier value.
		String sElement = attrs.getValue( "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "element" );
		if( sElement != null)
			setElementName( sElement);

		String sUri = attrs.getValue( "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "uri" );
		if( sUri != null)
			setUri( sUri);

		// The superclass runs last, so the fields are already filled when it runs.
		super.startElement( namespaceURI, localName, qName, attrs);
	}

	public void addChild( ElementBase value)
	{
		// The list is created on first use, so children stays null for a node with no list
		// children. Entries keep arrival order.
		if( children == null)
			children = new ArrayList();
		children.add( value);
	}

	public void setElementName( String value)
	{
		this.elementName = value;
	}

	public void setUri( String value)
	{
		this.uri = value;
	}
}
