/*
 * Element handler that, when its start tag arrives, reads the WordprocessingML namespaced id
 * attribute as a BigInteger before the base class handles the tag; child attachment goes straight
 * to the base class.
 */
package unnamed;

import java.math.BigInteger;

import org.xml.sax.Attributes;

public class IdNumberElement extends XmlElement3 {
    public       BigInteger idValue;

    public IdNumberElement(int namespaceId, int thisElementId)
    {
        super( namespaceId, thisElementId);
    }
    @Override
    public void attachChild( int nsId, int elementId, ChildElement3 child)
    {
        super.attachChild(nsId, elementId, child);
    }
    public void setIdValue(BigInteger value)
    {
        idValue = value;
    }



    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes)
    {
        String thisAttr;

        thisAttr = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main","id");
        // Without the attribute, idValue keeps its previous value, which is null on a new
        // instance.
        if ( thisAttr != null )
        {
            this.setIdValue(parseBigInteger(thisAttr));
        }
        super.startElement(uri, localName, qName, attributes);
    }
}
