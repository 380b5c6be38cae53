/*
 * Represents one parsed XML element that captures two attributes and a set of child elements.
 * startElement reads the optional "element" and "uri" attributes from the WordprocessingML main
 * namespace into fields, then hands on to XmlElement3. createChild builds specific element objects
 * for three namespace/local id pairs and leaves every other id to the superclass. attachChild
 * stores the child with namespace 35, local id 607 in the single extension field. It appends every
 * other listed child to the children list, in the order the calls arrive, and hands unlisted ids
 * back to XmlElement3.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * Child ids are plain ints grouped by namespace id; the ids handled here are 16 and 35.
 */
public class CustomElement
    extends XmlElement3
{

    /**
     * Constructor
     */
    public CustomElement(int namespaceId, int localId) {
        // Both ids go unchanged to XmlElement3; this class keeps no copy of them.
        super(namespaceId, localId);
    }

    /**
     * 
     * 
     * @param v Object represents the attribute value
     */
    public void setElement(String v) {
        // Called from startElement only when the attribute is present, so an absent attribute
        // leaves the field as it was, null on a new instance.
        this.element = v;
    }

    /**
     * 
     * 
     * @param v Object represents the attribute value
     */
    public void setUri(String v) {
        this.uri = v;
    }

    /**
     * Hands a parsed child element to the matching setter.
     * 
     * @param namespaceId The namespace Identifier
     * @param localId The element Identifier
     * @param v The child element
     */
    @Override
    public void attachChild(int namespaceId, int localId, ChildElement3 v) {
        // An outer switch on namespace and an inner switch on local id; each matched pair returns
        // at once, so XmlElement3 never sees it.
        switch (namespaceId) {
            case  (16):
                switch (localId) {
                    case (1321):
                        // The cast fails with ClassCastException if the child built for this id is
                        // not an XmlElement3.
                        addChild(((XmlElement3) v));
                        return;

                    case (1322):
                        addChild(((XmlElement3) v));
                        return;

                }
                // An unlisted local id in namespace 16 breaks out here and reaches the superclass
                // call at the end.
                break;

            case  (35):
                switch (localId) {
                    case (315):
                        addChild(((XmlElement3) v));
                        return;

                    case (364):
                        addChild(((XmlElement3) v));
                        return;

                    case (365):
                        addChild(((XmlElement3) v));
                        return;

                    case (532):
                        addChild(((XmlElement3) v));
                        return;

                    case (533):
                        addChild(((XmlElement3) v));
                        return;

                    case (598):
                        addChild(((XmlElement3) v));
                        return;

                    case (599):
                        addChild(((XmlElement3) v));
                        return;

                    case (600):
                        addChild(((XmlElement3) v));
                        return;

                    case (601):
                        addChild(((XmlElement3) v));
                        return;

                    case (602):
                        addChild(((XmlElement3) v));
                        return;

                    case (603):
                        addChild(((XmlElement3) v));
                        return;

                    case (604):
                        addChild(((XmlElement3) v));
                        return;

                    case (605):
                        addChild(((XmlElement3) v));
                        return;

                    case (606):
                        addChild(((XmlElement3) v));
                        return;

                    case (607):
                        // This is the only id in this method stored singly, so a second child with
                        // id 607 replaces the first.
                        setExtension(((MarkupElement435) v));
                        return;

                    case (663):
                        addChild(((XmlElement3) v));
                        return;

                    case (681):
                        addChild(((XmlElement3) v));
                        return;

                    case (876):
                        addChild(((XmlElement3) v));
                        return;

                    case (1013):
                        addChild(((XmlElement3) v));
                        return;

                    case (1043):
                        addChild(((XmlElement3) v));
                        return;

                    case (1237):
                        addChild(((XmlElement3) v));
                        return;

                    case (1238):
                        addChild(((XmlElement3) v));
                        return;

                    case (1239):
                        addChild(((XmlElement3) v));
                        return;

                    case (1240):
                        addChild(((XmlElement3) v));
                        return;

                    case (1241):
                        addChild(((XmlElement3) v));
                        return;

                    case (1242):
                        addChild(((XmlElement3) v));
                        return;

                    case (1398):
                        addChild(((XmlElement3) v));
                        return;

                    case (1399):
                        addChild(((XmlElement3) v));
                        return;

                    case (1472):
                        addChild(((XmlElement3) v));
                        return;

                    case (1501):
                        addChild(((XmlElement3) v));
                        return;

                    case (1639):
                        addChild(((XmlElement3) v));
                        return;

                    case (1736):
                        addChild(((XmlElement3) v));
                        return;

                    case (1821):
                        addChild(((XmlElement3) v));
                        return;

                }
                // As in namespace 16, an unlisted local id in namespace 35 falls through to the
                // superclass.
                break;

        }
        // Reached for any namespace other than 16 or 35, or any local id not listed under them.
        super.attachChild(namespaceId, localId, v);
    }

    /**
     * 
     * 
     * @param v Object represents the element or attribute.
     */
    public void setExtension(MarkupElement435 v) {
        this.extension = v;
    }

    /**
     * Resolves an element
     * 
     * 
     * @param namespaceId The namespace Identifier
     * @param localId The element Identifier
     */
    @Override
    public ChildElement3 createChild(int namespaceId, int localId) {
        // Only three pairs get a class chosen here; for example (35, 315) is listed in attachChild
        // but its object comes from super.createChild.
        switch (namespaceId) {
            case  (35):
                switch (localId) {
                    case (1639):

                        return (new DrawingElement2(namespaceId, localId));
                    case (598):

                        // Nesting a CustomElement under (35, 598) lets this element structure
                        // repeat to any depth.
                        return (new CustomElement(namespaceId, localId));
                }
                break;

            case  (16):
                switch (localId) {
                    case (1321):

                        return (new ChildElementContainer(namespaceId, localId));
                }
                break;

        }
        return (super.createChild(namespaceId, localId));
    }

    /**
     * Receive notification of the start of an element.
     * 
     * 
     * @param uri The namespace URI
     * @param localName The local name
     * @param qName The qualified name (with prefix)
     * @param attributes The attributes of the element
     */
    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String s1;
        //uri=http://schemas.openxmlformats.org/wordprocessingml/2006/main
        //element
        s1 = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "element");
        if (s1!= null) {
            setElement(s1);
        }
        //uri=http://schemas.openxmlformats.org/wordprocessingml/2006/main
        //uri
        s1 = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "uri");
        if (s1!= null) {
            setUri(s1);
        }
        // The superclass runs after both fields are set, so it sees this element's attributes
        // already stored.
        super.startElement(uri, localName, qName, attributes);
    }

    public String element;
    public String uri;
    public MarkupElement435 extension;
    /**
     * Raw list holding every XmlElement3 child except id 607; it stays null until the first
     * addChild call, so readers must check for null.
     */
    public List children;

    public void addChild(XmlElement3 v) {
        // Lazy creation means an element with no such children never allocates a list.
        if (children == null) {
            children = new ArrayList();
        }
        this.children.add(v);
    }

}
