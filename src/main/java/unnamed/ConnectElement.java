/*
 * Holds the attributes and anchor child of one parsed connection element from an XML stream.
 * startElement copies each attribute that is present into a public field, turning the two ordinals
 * into longs and the type into a RelationshipType, and only then calls XmlElement3.startElement.
 * attachChild keeps the child with namespace 4 and element id 824 as anchor and passes every other
 * child to the superclass.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ConnectElement extends XmlElement3
{
    public String destId;

    /**
     * Stays 0 unless startElement sees a destOrd attribute, because a missing attribute leaves the
     * field untouched; srcOrd works the same way.
     */
    public long destOrd;

    public String parTransId;

    public String presId;

    public String sibTransId;

    public String srcId;

    public long srcOrd;

    /**
     * Set only through the namespace 4, id 824 branch of attachChild or through setAnchor.
     */
    public ChildListElement anchor;

    public RelationshipType connectorType;

    public String modelId;

    public ConnectElement(int parentPackage, int parentItem)
    {
        super(parentPackage, parentItem);
    }

    public void setDestOrd(long destOrd)
    {
        this.destOrd = destOrd;
    }

    public void setSrcOrd(long srcOrd)
    {
        this.srcOrd = srcOrd;
    }

    public void setDestId(String destId)
    {
        this.destId = destId;
    }

    public void setParTransId(String parTransId)
    {
        this.parTransId = parTransId;
    }

    public void setPresId(String presId)
    {
        this.presId = presId;
    }

    public void setSibTransId(String sibTransId)
    {
        this.sibTransId = sibTransId;
    }

    public void setSrcId(String srcId)
    {
        this.srcId = srcId;
    }

    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 child)
    {
        // The cast assumes the child under this id is a ChildListElement; a child of any other
        // type throws ClassCastException.
        if (namespaceId == 4)
        {
            switch (elementId)
            {
                case 824:
                    setAnchor((ChildListElement) child);
                    return;
                default:
                    break;
            }
        }

        super.attachChild(namespaceId, elementId, child);
    }

    public void setAnchor(ChildListElement anchor)
    {
        this.anchor = anchor;
    }

    public void setConnectorType(RelationshipType connectorType)
    {
        this.connectorType = connectorType;
    }

    public void setModelId(String modelId)
    {
        this.modelId = modelId;
    }

    /**
     * Attributes are looked up by qualified name and written only when present, so a second call
     * keeps the earlier values for any attribute it lacks.
     */
    @Override
    public void startElement(String uri, String localName, String qName,
                             Attributes attributes)
    {
        String value = attributes.getValue("destId");

        if (value != null)
        {
            setDestId(value);
        }

        value = attributes.getValue("destOrd");

        if (value != null)
        {
            // Long.parseLong throws NumberFormatException on non-numeric text, which ends this
            // method before the later attributes and the superclass call run.
            setDestOrd(Long.parseLong(value));
        }

        value = attributes.getValue("modelId");

        if (value != null)
        {
            setModelId(value);
        }

        value = attributes.getValue("parTransId");

        if (value != null)
        {
            setParTransId(value);
        }

        value = attributes.getValue("presId");

        if (value != null)
        {
            setPresId(value);
        }

        value = attributes.getValue("sibTransId");

        if (value != null)
        {
            setSibTransId(value);
        }

        value = attributes.getValue("srcId");

        if (value != null)
        {
            setSrcId(value);
        }

        value = attributes.getValue("srcOrd");

        if (value != null)
        {
            setSrcOrd(Long.parseLong(value));
        }

        value = attributes.getValue("type");

        if (value != null)
        {
            setConnectorType(RelationshipType.fromValue(value));
        }

        // Runs last, after every field above has been filled.
        super.startElement(uri, localName, qName, attributes);
    }
}
