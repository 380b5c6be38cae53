/*
 * SAX-driven XML element that stores a colour effect's attributes as strings, except that on and
 * obscured become OnOffType values and type becomes a ShadowType. startElement is the entry point.
 * It copies each attribute present on the start tag into its public field through the matching
 * setter. It then lets XmlElement3 carry on with its own start handling. Children are not kept
 * here, because attachChild hands every child to XmlElement3.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ColorEffect2
    extends XmlElement3
{

	public OnOffType on;
    public String color2;
    public String opacity;
    public String offset2;
    public String color;
    public String id;
    public String matrix;
    public OnOffType obscured;
    public String origin;
    public String offset;
    public ShadowType type;

    public ColorEffect2(int version, int flag)
    {
        super(version, flag);
    }


    public void setOn(OnOffType onofftype)
    {
        on = onofftype;
    }

    public void setColor2(String s)
    {
        color2 = s;
    }

    public void setOpacity(String s)
    {
        opacity = s;
    }

    public void setOffset2(String s)
    {
        offset2 = s;
    }

    /**
     * Adds no handling of its own; every child goes unchanged to XmlElement3.attachChild, so this
     * element never stores a child in a field.
     */
    public void attachChild(int version, int flag, ChildElement3 xmlelement)
    {
        super.attachChild(version, flag, xmlelement);
    }

    public void setType(ShadowType texteffect)
    {
        type = texteffect;
    }

    public void setOrigin(String s)
    {
        origin = s;
    }

    public void setColor(String s)
    {
        color = s;
    }

    public void setId(String s)
    {
        id = s;
    }

    /**
     * getValue returns null for an absent attribute, so only attributes on the tag overwrite a
     * field; absent ones keep whatever the field already held, initially null.
     */
    public void startElement(String uri, String localName, String qName, Attributes attributes)
    {
        String s3 = attributes.getValue("color");
        if(s3 != null)
        {
        	this.setColor(s3);
        }
        s3 = attributes.getValue("color2");
        if(s3 != null)
        {
        	this.setColor2(s3);
        }
        s3 = attributes.getValue("id");
        if(s3 != null)
        {
        	this.setId(s3);
        }
        s3 = attributes.getValue("matrix");
        if(s3 != null)
        {
        	this.setMatrix(s3);
        }
        s3 = attributes.getValue("obscured");
        if(s3 != null)
        {
            // The obscured and on values are converted with OnOffType.fromString before storing,
            // while color, offset, matrix and the other text attributes are stored verbatim with
            // no checking.
            OnOffType onofftype = OnOffType.fromString(s3);
        	this.setObscured(onofftype);
        }
        s3 = attributes.getValue("offset");
        if(s3 != null)
        {
        	this.setOffset(s3);
        }
        s3 = attributes.getValue("offset2");
        if(s3 != null)
        {
        	this.setOffset2(s3);
        }
        s3 = attributes.getValue("on");
        if(s3 != null)
        {
            OnOffType onofftype1 = OnOffType.fromString(s3);
        	this.setOn(onofftype1);
        }
        s3 = attributes.getValue("opacity");
        if(s3 != null)
        {
        	this.setOpacity(s3);
        }
        s3 = attributes.getValue("origin");
        if(s3 != null)
        {
        	this.setOrigin(s3);
        }
        s3 = attributes.getValue("type");
        if(s3 != null)
        {
        	// ShadowType.fromValue is applied to the raw type string, so an unrecognised value is
        	// handled however that lookup handles it.
        	ShadowType texteffect = ShadowType.fromValue(s3);
            this.setType(texteffect);
        }
        // The superclass call comes after every field is set, so its start handling runs with this
        // element already filled in.
        super.startElement(uri, localName, qName, attributes);
    }


    public void setOffset(String s)
    {
        offset = s;
    }

    public void setMatrix(String s)
    {
        matrix = s;
    }

    public void setObscured(OnOffType onofftype)
    {
        obscured = onofftype;
    }

}
