/*
 * Parses an element that keeps the id attribute from the relationships namespace and takes one
 * child, namespace 35 with id 236, as rel. Every other child goes to ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

public class RelationshipElement5 extends ElementBase
{
    /**
     * The namespace that the id attribute must carry. An unqualified id attribute is not read.
     */
    private static final String id_ATT_NS = "http://schemas.openxmlformats.org/officeDocument/2006/relationships";
    public String id;
    public ExtensionListElement rel;
    
    public RelationshipElement5(int ns, int id)
    {
        super(ns, id);
    }

    @Override
    public void attachChild(int ns, int id, ChildElement3 s)
    {
        final int namespace = ns;
        
        // Any other id in namespace 35, or any child from another namespace, is left to the base
        // class.
        if (namespace == 35)
        {
            switch(id)
            {
                case 236:
                    
                    setRel((ExtensionListElement) s);

                    break;
                    
                default:

                    super.attachChild(ns, id, s);

                    break;
            }
        }
        else
        {
            super.attachChild(ns, id, s);
        }
    }

    public void setRel(ExtensionListElement rel)
    {
        this.rel = rel;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes)
    {
        final String id_ATT = attributes.getValue(id_ATT_NS, "id");

        if (id_ATT != null)
        {
            setId(id_ATT);
        }

        // Attributes are stored before the base class handles the start tag.
        super.startElement(uri, localName, qName, attributes);
    }
}
