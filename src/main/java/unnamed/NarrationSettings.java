/*
 * Records whether an element is a narration, read from its isNarration attribute, and keeps its
 * media-properties child. Other children and the attributes are handed on to XmlElement3.
 */
package unnamed;

import org.xml.sax.Attributes;

public class NarrationSettings extends XmlElement3
{

	public Boolean narration;

	public MediaProperties narrationPr;
	
    public NarrationSettings(int namespace, int name)
	{
		super(namespace, name);
	}

    /**
     * Keeps only name 409 in namespace 24; the break sends other names there, and other
     * namespaces, to super.attachChild.
     */
    @Override
	public void attachChild(int namespace, int name, ChildElement3 child)
	{
		switch(namespace)
		{
			case 24:
				switch(name)
				{
					case 409:
						this.setNarrationPr((MediaProperties)child);
						return;
				}
				break;
		}

		super.attachChild(namespace, name, child);
	}

    public void setNarrationPr(MediaProperties narrationPr)
	{
		this.narrationPr = narrationPr;
	}
	
    public void setNarration(Boolean narration)
	{
		this.narration = narration;
	}

    @Override
	public void startElement(String uri, String localName, String name,
			Attributes attributes)
	{
		// narration stays null when the attribute is absent.
		String value = attributes.getValue("isNarration");
		if(value!=null)
			this.setNarration(BooleanParser.valueOf(value));

		super.startElement(uri, localName, name, attributes);
	}
}
