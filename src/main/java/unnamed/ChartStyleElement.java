/*
 * Holds one chart style read from XML. startElement takes the optional name attribute and then
 * passes the attributes to the superclass. As each child element finishes, assignChild is called
 * with its type and id. For type 0 it routes the child by id into the group list or into one of
 * twelve numbered style slots. Any other type or id goes to the superclass.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ChartStyleElement extends XmlElement3
{

	public ChartStyleElement(int type, int id)
	{
		super(type, id);
	}
	
	/////////////////////////
	// Boilerplate Code
	@Override
	public void assignChild(int type, int id, ChildElement3 r)
	{
		// Only type 0 gets routing here; every other type goes to the superclass with its
		// arguments unchanged.
		switch (type)
		{
			case 0:
				
				// Each setter only assigns, so if a second child with the same id arrives, it
				// replaces the first one.
				switch(id)
				{
					case 824:
						// The cast throws ClassCastException if the child with id 824 is not a
						// ChildListElement; the same holds for the Element3 casts below.
						this.setGroup((ChildListElement)r);
						break;
						
					case 195:
						this.setPrimaryStyle((Element3)r);
						break;
						
					case 196:
						this.setSecondaryStyle((Element3)r);
						break;
						
					case 197:
						this.setTertiaryStyle((Element3)r);
						break;
						
					case 198:
						this.setQuaternaryStyle((Element3)r);
						break;
						
					case 199:
						this.setQuinaryStyle((Element3)r);
						break;
						
					case 200:
						this.setSenaryStyle((Element3)r);
						break;
						
					case 700:
						this.setSeptenaryStyle((Element3)r);
						break;
						
					case 701:
						this.setOctonaryStyle((Element3)r);
						break;
						
					case 881:
						this.setNonaryStyle((Element3)r);
						break;
						
					case 998:
						this.setDenaryStyle((Element3)r);
						break;
						
					case 1155:
						this.setUndenaryStyle((Element3)r);
						break;
						
					case 1156:
						this.setDuodenaryStyle((Element3)r);
						break;
						
					// A type 0 child whose id matches none of the cases above is not dropped; the
					// superclass still receives it.
					default:
						super.assignChild(type, id, r);
						break;
				} // switch
				
				break;
				
			default:
				super.assignChild(type, id, r);
				break;
		} // switch
	} // assignChild()
	
	/////////////////////////
	// Property Fields

	// XmlAttribute
	public String name;
	
	// XmlChildElement
	public ChildListElement group;
	/**
	 * Each style slot holds the last child assigned with its id, or null if none arrived.
	 */
	public Element3 primaryStyle;
	public Element3 secondaryStyle;
	public Element3 tertiaryStyle;
	public Element3 quaternaryStyle;
	public Element3 quinaryStyle;
	public Element3 senaryStyle;
	public Element3 septenaryStyle;
	public Element3 octonaryStyle;
	public Element3 nonaryStyle;
	public Element3 denaryStyle;
	public Element3 undenaryStyle;
	public Element3 duodenaryStyle;
	
	//////////////////////////
	// Property Assignment Methods
	public void setGroup(ChildListElement value)
	{
		this.group = value;
	}
	
	public void setPrimaryStyle(Element3 value)
	{
		this.primaryStyle = value;
	}
	
	public void setSecondaryStyle(Element3 value)
	{
		this.secondaryStyle = value;
	}
	
	public void setTertiaryStyle(Element3 value)
	{
		this.tertiaryStyle = value;
	}
	
	public void setQuaternaryStyle(Element3 value)
	{
		this.quaternaryStyle = value;
	}
	
	public void setQuinaryStyle(Element3 value)
	{
		this.quinaryStyle = value;
	}
	
	public void setSenaryStyle(Element3 value)
	{
		this.senaryStyle = value;
	}
	
	public void setSeptenaryStyle(Element3 value)
	{
		this.septenaryStyle = value;
	}
	
	public void setOctonaryStyle(Element3 value)
	{
		this.octonaryStyle = value;
	}
	
	public void setNonaryStyle(Element3 value)
	{
		this.nonaryStyle = value;
	}
	
	public void setDenaryStyle(Element3 value)
	{
		this.denaryStyle = value;
	}
	
	public void setUndenaryStyle(Element3 value)
	{
		this.undenaryStyle = value;
	}
	
	public void setDuodenaryStyle(Element3 value)
	{
		this.duodenaryStyle = value;
	}
	
	public void setName(String value)
	{
		this.name = value;
	}

	@Override
	public void startElement(String namespaceUri, String localName, String qName, Attributes attrs)
	{
		String value;
		
		// getValue returns null when the attribute is absent, so a missing name leaves the field
		// as it was rather than clearing it.
		value = attrs.getValue("name");
		if (value != null)
			this.setName(value); 
		
		// The name is stored before the superclass handles the same attributes.
		super.startElement(namespaceUri, localName, qName, attrs);
	}
	
	
} // class
