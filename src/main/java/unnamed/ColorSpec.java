/*
 * Element handler that reads the b, g and r attributes as raw strings when the element opens. It
 * collects a fixed set of namespace-0 children into a list in the order they arrive. Child ids
 * outside the switch, and children from any other namespace, go to the base class instead. The
 * attribute strings are neither parsed nor range-checked here.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class ColorSpec extends ElementBase
{
	public ColorSpec( int namespace, int id )
	{
		super( namespace, id );
	}

	@Override
	public void startElement( String uri, String localName, String qName, Attributes attributes )
	{
		// Attributes are looked up by qualified name. An absent attribute leaves its field null,
		// and the order of the three lookups does not matter.
		String str = attributes.getValue( "b" );
		if(str != null)
		{
			setBlue( str );
		}
		str = attributes.getValue( "g" );
		if(str != null)
		{
			setGreen( str );
		}
		str = attributes.getValue( "r" );
		if(str != null)
		{
			setRed( str );
		}
		super.startElement( uri, localName, qName, attributes );
	}

	@Override
	public void attachChild( int city, int element, ChildElement3 eleT )
	{
		if(city == 0)
		{
			switch(element)
			{
				// Every listed id takes the same path. The child is cast to ElementBase, so a
				// child object of any other type fails with ClassCastException.
				case 225:
					addChild( (ElementBase) eleT );
					return;
				case 230:
					addChild( (ElementBase) eleT );
					return;
				case 232:
					addChild( (ElementBase) eleT );
					return;
				case 350:
					addChild( (ElementBase) eleT );
					return;
				case 351:
					addChild( (ElementBase) eleT );
					return;
				case 352:
					addChild( (ElementBase) eleT );
					return;
				case 536:
					addChild( (ElementBase) eleT );
					return;
				case 920:
					addChild( (ElementBase) eleT );
					return;
				case 934:
					addChild( (ElementBase) eleT );
					return;
				case 936:
					addChild( (ElementBase) eleT );
					return;
				case 937:
					addChild( (ElementBase) eleT );
					return;
				case 938:
					addChild( (ElementBase) eleT );
					return;
				case 1010:
					addChild( (ElementBase) eleT );
					return;
				case 1011:
					addChild( (ElementBase) eleT );
					return;
				case 1012:
					addChild( (ElementBase) eleT );
					return;
				case 1053:
					addChild( (ElementBase) eleT );
					return;
				case 1054:
					addChild( (ElementBase) eleT );
					return;
				case 1157:
					addChild( (ElementBase) eleT );
					return;
				case 1158:
					addChild( (ElementBase) eleT );
					return;
				case 1159:
					addChild( (ElementBase) eleT );
					return;
				case 1536:
					addChild( (ElementBase) eleT );
					return;
				case 1537:
					addChild( (ElementBase) eleT );
					return;
				case 1538:
					addChild( (ElementBase) eleT );
					return;
				case 1613:
					addChild( (ElementBase) eleT );
					return;
				case 1614:
					addChild( (ElementBase) eleT );
					return;
				case 1615:
					addChild( (ElementBase) eleT );
					return;
				case 1663:
					addChild( (ElementBase) eleT );
					return;
				case 1936:
					addChild( (ElementBase) eleT );
					return;
			}

		}
		super.attachChild( city, element, eleT );
	}

	public void addChild( ElementBase child )
	{
		// The list is created on the first child, so children stays null for an element with no
		// accepted child and callers must check for null.
		if(this.children == null)
		{
			this.children = new ArrayList<>();
		}
		this.children.add( child );
	}

	public void setRed( String red )
	{
		this.red = red;
	}

	public void setGreen( String green )
	{
		this.green = green;
	}

	public void setBlue( String blue )
	{
		this.blue = blue;
	}

	public String blue;

	public String green;

	public String red;

	/**
	 * Holds ElementBase children in the order they were reported.
	 */
	public List children;
}
