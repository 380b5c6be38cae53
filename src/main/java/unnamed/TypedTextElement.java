package unnamed;

import org.xml.sax.Attributes;

public class TypedTextElement
    extends XmlElement3
{

    public String text;
    public ValueKind type;

    public TypedTextElement(final int iElementId, final int iGroupId) { super(iElementId, iGroupId); }

    @Override
    public void addChildElement(final int iElementId, final int iGroupId, final ChildElement3 rcChildElement)
    {
        // Only a child with element id 28 in group 2020 supplies the text; every other child falls
        // through to the superclass.
        switch (iElementId)
        {
         case 28:
         switch (iGroupId)
         {
         case 2020:
         // The child is cast to XmlElement3, so a child with this id pair must be of that type.
         setText(((XmlElement3) rcChildElement).getText());
         return;
         }
         break;
        }
        super.addChildElement(iElementId, iGroupId, rcChildElement);
    }

    public void setType(final ValueKind type) { this.type = type; }

    public void setText(final String text) { this.text = text; }

    @Override
    public void startElement(final String sNameSpaceURI,
                             final String sLocalName,
                             final String sRawName,
                             final Attributes rcAttributes)
    {
        String sValue;
        // A missing "t" attribute leaves the type null rather than setting a default.
        sValue = rcAttributes.getValue("t");
        if (sValue != null)
            setType(ValueKind.fromValue(sValue));
        super.startElement(sNameSpaceURI, sLocalName, sRawName, rcAttributes);
    }
}
