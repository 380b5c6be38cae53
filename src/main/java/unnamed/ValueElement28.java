/*
 * Element handler that reads a val attribute as a FillFormat when the element opens and gathers a
 * fixed set of namespace-0 children into a list in the order they arrive. The accepted child ids
 * are the same as in ColorSpec. Anything else, including children from other namespaces, goes to
 * the base class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class ValueElement28 extends ElementBase
{

	public ValueElement28( int namespace, int id )
	{
		super( namespace, id );
	}

	@Override
	public void startElement( String u, String l, String q, Attributes xmlAttr )
	{
		String str = xmlAttr.getValue( "val" );
		if(str != null)
		{
			// Conversion happens only when val is present; otherwise fillFormat stays null.
			setFillFormat( FillFormat.fromValue( str ) );
		}
		super.startElement( u, l, q, xmlAttr );
	}

	@Override
	public void attachChild( int city, int element, ChildElement3 eleT )
	{
		if(city == 0)
		{
			switch(element)
			{
				// All listed ids take the same path: the child is cast to ElementBase and
				// appended, so one list can mix children of different kinds.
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
		// Reached for ids outside the switch and for any namespace other than 0.
		super.attachChild( city, element, eleT );
	}

	public void addChild( ElementBase child )
	{
		// Created lazily, so children is null, not empty, when the element had no accepted child.
		if(this.children == null)
		{
			this.children = new ArrayList<>();
		}
		this.children.add( child );
	}

	public void setFillFormat( FillFormat fillFormat )
	{
		this.fillFormat = fillFormat;
	}

	/**
	 * Raw list of ElementBase children in the order they arrived.
	 */
	public List children;
	public FillFormat fillFormat;
}
