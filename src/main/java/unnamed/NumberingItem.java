/*
 * Models a numbering entry as an XML element node. startElement reads abstractNumId from the
 * WordprocessingML namespace as a BigInteger. attachChild sorts children in namespace id 35 by
 * type code: type 1160 children collect in a list in arrival order, while each of the other six
 * types overwrites a single field. createChild builds the type 1255 child itself and leaves other
 * types to XmlElement3, and attachChild then stores that child as rootLevel.
 */
package unnamed;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * Numbering element with an abstract numbering id and its child elements.
 *  
 * 
 */
public class NumberingItem extends XmlElement3
{
    public BinaryElement tailLevel;
    public BigInteger abstractNumId;
    public WmlValueElement rootLevel;
    public BinaryElement paragraphProps;
    public WmlValueElement firstLevel;
    public WmlValueElement secondLevel;
    /**
     * Raw list of ParagraphNumbering children. It stays null until the first one arrives, so
     * readers must check for null rather than for an empty list.
     */
    public List elements;
    public MarkupElement511 properties;

    public NumberingItem(int nsId, int type)
    {
        super(nsId, type);
    }

    public void setAbstractNumId(BigInteger abstractNumId)
    {
        this.abstractNumId = abstractNumId;
    }

    @Override
    public void attachChild(int nsId, int type, ChildElement3 entity)
    {
        // Children from other namespace ids, or with type codes not listed here, go to the
        // superclass instead.
        if (nsId == 35)
        {
            switch (type)
            {
                case 1160:
                    addElement((ParagraphNumbering) entity);
                    return;
                case 1250:
                    setProperties((MarkupElement511) entity);
                    return;
                case 1255:
                    setRootLevel((WmlValueElement) entity);
                    return;
                case 1297:
                    setParagraphProps((BinaryElement) entity);
                    return;
                case 1311:
                    setFirstLevel((WmlValueElement) entity);
                    return;
                case 1813:
                    setSecondLevel((WmlValueElement) entity);
                    return;
                case 1943:
                    setTailLevel((BinaryElement) entity);
                    return;
            }
        }
        super.attachChild(nsId, type, entity);
    }

    public void setProperties(MarkupElement511 properties)
    {
        this.properties = properties;
    }

    public void addElement(ParagraphNumbering paragraphNumbering)
    {
        // The list is created lazily, so an item with no type 1160 children keeps elements null.
        // Repeated children are all kept, not replaced.
        if (elements == null)
            elements = new ArrayList();
        elements.add(paragraphNumbering);
    }

    @Override
    public ChildElement3 createChild(int nsId, int type)
    {
        if (nsId == 35)
        {
            switch (type)
            {
                // Only type 1255 in namespace 35 is built here, as a WmlValueElement that
                // attachChild later stores in rootLevel.
                case 1255:
                    return new WmlValueElement(nsId, type);
            }
        }
        return super.createChild(nsId, type);
    }

    public void setRootLevel(WmlValueElement rootLevel)
    {
        this.rootLevel = rootLevel;
    }

    public void setParagraphProps(BinaryElement paragraphProps)
    {
        this.paragraphProps = paragraphProps;
    }

    public void setTailLevel(BinaryElement tailLevel)
    {
        this.tailLevel = tailLevel;
    }

    public void setFirstLevel(WmlValueElement firstLevel)
    {
        this.firstLevel = firstLevel;
    }

    public void setSecondLevel(WmlValueElement secondLevel)
    {
        this.secondLevel = secondLevel;
    }

    /**
     * Reads the attributes of the element.
     *
     * @param namespaceURI
     * @param localName
     * @param qName
     * @param attr
     **/
    @Override
    public void startElement(String namespaceURI, String localName, String qName, Attributes attr)
    {
        String attrValue;

        // The lookup is namespace-qualified, so an abstractNumId attribute that carries no
        // namespace does not match.
        attrValue = attr.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "abstractNumId");
        // When the attribute is absent, abstractNumId keeps its current value, which is null on a
        // fresh element. Otherwise the text is converted by the inherited parseBigInteger.
        if (attrValue != null)
            setAbstractNumId(parseBigInteger(attrValue));
        super.startElement(namespaceURI, localName, qName, attr);
    }
}
