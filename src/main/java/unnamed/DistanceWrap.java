package unnamed;

import org.xml.sax.Attributes;

/**
 * Holds text-wrap distance and wrap-side settings read from element attributes, plus an optional
 * text-wrap child element.
 */
public class DistanceWrap extends XmlElement3
{
    public DistanceWrap(int ns, int id)
    {
        super(ns,id);
    }

    /**
     * distance from text to left of object
     */
    public void setDistLeft(Long value)
    {
        this.distLeft = value;
    }
    /**
     * Null until a "distL" attribute is seen; absent attributes leave it null rather than zero.
     */
    public Long distLeft;

    public void setDistRight(Long value)
    {
        this.distRight = value;
    }
    public Long distRight;


    /**
     * Only the child with namespace 8 and id 2076 is kept here; every other child falls through to
     * the base class.
     */
    @Override
    public void attachChild(int ns, int id, ChildElement3 child)
    {
        switch (ns)
        {
            case 8:
                switch (id)
                {
                    case 2076:
                        this.setTextWrap((EditableElement) child);
                        return;
                }
                break;
        }

        super.attachChild(ns, id, child);
    }


    public void setWrapType(WrapSideMode value)
    {
        this.wrapType = value;
    }
    public WrapSideMode wrapType;

    public void setTextWrap(EditableElement value)
    {
        this.textWrap = value;
    }
    public EditableElement textWrap;




    /**
     * This is called at start when a new element starts.
     * <p/>
     * This allows the object to keep track of the meaning of child properties.
     * <p/>
     * Attrs contains all the attributes in force at this point.
     * <p/>
     */
    @Override
    public void startElement(String namespaceURI, String localName, String qName, Attributes attrs)
    {
        String val;

        val = attrs.getValue("distL");
        // Each attribute is optional, so a missing one leaves the previous field value untouched.
        if(val!=null)
            this.setDistLeft(this.getLong(val));

        val = attrs.getValue("distR");
        if(val!=null)
            this.setDistRight(this.getLong(val));

        val = attrs.getValue("wrapText");
        if(val!=null)
            this.setWrapType(WrapSideMode.fromValue(val));

        // Base processing runs after the local attributes are stored.
        super.startElement(namespaceURI, localName, qName, attrs);
    }


}
