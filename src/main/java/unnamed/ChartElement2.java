/*
 * Element handler that builds and collects child elements. createChild makes dedicated objects for
 * five namespace-0 ids and leaves the rest to the base class, while onChildElement appends a fixed
 * set of namespace-0 children to one list. When the element opens, its name is kept as text and
 * its type attribute becomes a ViewType through ViewType.fromLabel. Every id that createChild
 * handles also appears in the onChildElement switch.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class ChartElement2 extends ElementBase
{
	public ChartElement2( int namespace, int id )
	{
		super( namespace, id );
	}

	@Override
	public void attachChild( int city, int element, ChildElement3 eleT )
	{
		if(city == 0)
		{
			switch(element)
			{
				// Each accepted child is cast to ElementBase and appended; unlisted ids and other
				// namespaces fall through to the base class.
				case 226:
					addChild( (ElementBase) eleT );
					return;
				case 227:
					addChild( (ElementBase) eleT );
					return;
				case 228:
					addChild( (ElementBase) eleT );
					return;
				case 229:
					addChild( (ElementBase) eleT );
					return;
				case 230:
					addChild( (ElementBase) eleT );
					return;
				case 231:
					addChild( (ElementBase) eleT );
					return;
				case 233:
					addChild( (ElementBase) eleT );
					return;
				case 234:
					addChild( (ElementBase) eleT );
					return;
				case 330:
					addChild( (ElementBase) eleT );
					return;
				case 344:
					addChild( (ElementBase) eleT );
					return;
				case 353:
					addChild( (ElementBase) eleT );
					return;
				case 490:
					addChild( (ElementBase) eleT );
					return;
				case 496:
					addChild( (ElementBase) eleT );
					return;
				case 553:
					addChild( (ElementBase) eleT );
					return;
				case 761:
					addChild( (ElementBase) eleT );
					return;
				case 770:
					addChild( (ElementBase) eleT );
					return;
				case 854:
					addChild( (ElementBase) eleT );
					return;
				case 856:
					addChild( (ElementBase) eleT );
					return;
				case 926:
					addChild( (ElementBase) eleT );
					return;
				case 935:
					addChild( (ElementBase) eleT );
					return;
				case 1007:
					addChild( (ElementBase) eleT );
					return;
				case 1041:
					addChild( (ElementBase) eleT );
					return;
				case 1157:
					addChild( (ElementBase) eleT );
					return;
				case 1359:
					addChild( (ElementBase) eleT );
					return;
				case 1482:
					addChild( (ElementBase) eleT );
					return;
				case 1541:
					addChild( (ElementBase) eleT );
					return;
				case 1546:
					addChild( (ElementBase) eleT );
					return;
				case 1746:
					addChild( (ElementBase) eleT );
					return;
				case 1936:
					addChild( (ElementBase) eleT );
					return;
				case 2089:
					addChild( (ElementBase) eleT );
					return;
			}

		}
		super.attachChild( city, element, eleT );
	}

	public void addChild( ElementBase child )
	{
		// Created on the first accepted child, so children stays null when none arrive.
		if(this.children == null)
		{
			this.children = new ArrayList<>();
		}
		this.children.add( child );
	}

	@Override
	public void startElement( String uri, String localName, String qName, Attributes attributes )
	{
		// Looked up by qualified name, with no namespace URI.
		String str = attributes.getValue( "name" );
		if(str != null)
		{
			setName( str );
		}
		str = attributes.getValue( "type" );
		if(str != null)
		{
			// Only present attributes are converted; a missing type leaves valueType null.
			setValueType( ViewType.fromLabel( str ) );
		}
		super.startElement( uri, localName, qName, attributes );
	}

	public void setValueType( ViewType type )
	{
		this.valueType = type;
	}

	public void setName( String name )
	{
		this.name = name;
	}

	/**
	 * Stored as written, with no trimming or validation.
	 */
	public String name;
	public ViewType valueType;
	public List children;

	/**
	 * Each returned object gets the same namespace and element id it was asked for. Ids not listed
	 * here, such as 226, are built by the base class.
	 */
	@Override
	public ChildElement3 createChild( int city, int element )
	{
		if(city == 0)
		{
			switch(element)
			{
				case 230:
					return new ChartHolder( city, element );
				case 770:
					return new ReferenceElement2( city, element );
				case 854:
					return new DocumentElement( city, element );
				case 1157:
					return new BrightnessContrastElement( city, element );
				case 1936:
					return new ColorChangeElement( city, element );
			}

		}
		return super.createChild( city, element );
	}
}
