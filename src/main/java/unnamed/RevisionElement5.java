/*
 * Parsed element that records three revision-id attributes as bytes and sorts its attached
 * children. In namespace 35, id 1510 becomes the section properties and each other id listed in
 * attachChild is appended to children in order of arrival. Children outside namespace 35, or with
 * an unlisted id, go to the superclass. startElement reads the attributes before the superclass
 * handles the element.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class RevisionElement5 extends ElementBase
{
    /**
     * Null until the first listed child arrives; after that it keeps the order in which children
     * were attached.
     */
    public List children;
    public byte[] rsidDelBytes;
    public byte[] rsidRBytes;
    public byte[] rsidRPrBytes;
    /**
     * Only the most recent 1510 child is kept; a later one replaces an earlier one.
     */
    public BlockElement sectionProps;

    public RevisionElement5(int namespaceId, int elementId)
    {
        super(namespaceId, elementId);
    }

    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 child)
    {
        // The default case only breaks out of the switch, so unlisted ids reach the superclass
        // call below.
        if (namespaceId == 35)
            switch (elementId) {
                default:
                    break;
                case 803:
                    // Each listed id except 1510 takes the same path: the child is cast to
                    // XmlElement3 and appended.
                    addChild((XmlElement3)child);
                    return;
                case 802:
                    addChild((XmlElement3)child);
                    return;
                case 874:
                    addChild((XmlElement3)child);
                    return;
                case 1046:
                    addChild((XmlElement3)child);
                    return;
                case 1596:
                    addChild((XmlElement3)child);
                    return;
                case 1653:
                    addChild((XmlElement3)child);
                    return;
                case 1747:
                    addChild((XmlElement3)child);
                    return;
                case 644:
                    addChild((XmlElement3)child);
                    return;
                case 643:
                    addChild((XmlElement3)child);
                    return;
                case 751:
                    addChild((XmlElement3)child);
                    return;
                case 665:
                    addChild((XmlElement3)child);
                    return;
                case 664:
                    addChild((XmlElement3)child);
                    return;
                case 2097:
                    addChild((XmlElement3)child);
                    return;
                case 2096:
                    addChild((XmlElement3)child);
                    return;
                case 891:
                    addChild((XmlElement3)child);
                    return;
                case 890:
                    addChild((XmlElement3)child);
                    return;
                case 1510:
                    // Unlike the other cases, this child is cast to BlockElement and stored alone
                    // rather than appended.
                    setSectionProps((BlockElement)child);
                    return;
                case 381:
                    addChild((XmlElement3)child);
                    return;
                case 558:
                    addChild((XmlElement3)child);
                    return;
                case 534:
                    addChild((XmlElement3)child);
                    return;
                case 1235:
                    addChild((XmlElement3)child);
                    return;
                case 1236:
                    addChild((XmlElement3)child);
                    return;
                case 555:
                    addChild((XmlElement3)child);
                    return;
                case 569:
                    addChild((XmlElement3)child);
                    return;
                case 1845:
                    addChild((XmlElement3)child);
                    return;
                case 1087:
                    addChild((XmlElement3)child);
                    return;
                case 1406:
                    addChild((XmlElement3)child);
                    return;
                case 1268:
                    addChild((XmlElement3)child);
                    return;
                case 1416:
                    addChild((XmlElement3)child);
                    return;
                case 1325:
                    addChild((XmlElement3)child);
                    return;
                case 251:
                    addChild((XmlElement3)child);
                    return;
                case 1850:
                    addChild((XmlElement3)child);
                    return;
                case 1851:
                    addChild((XmlElement3)child);
                    return;
                case 1487:
                    addChild((XmlElement3)child);
                    return;
            }
        super.attachChild(namespaceId, elementId, child);
    }

    public void setSectionProps(BlockElement props) {
        this.sectionProps = props;
    }

    /**
     * The setters only assign the array, so each call replaces the earlier value.
     */
    public void setRsidDel(byte[] bytes) {
        this.rsidDelBytes = bytes;
    }

    public void setRsidR(byte[] bytes) {
        this.rsidRBytes = bytes;
    }

    public void setRsidRPr(byte[] bytes) {
        this.rsidRPrBytes = bytes;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes)
    {
        // Attributes are looked up in the WordprocessingML main namespace. An absent attribute
        // leaves its field untouched, so a value set earlier survives.
        String str = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "rsidDel");
        if (str != null)
            setRsidDel(parseHexOrNull(str));
        str = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "rsidR");
        if (str != null)
            setRsidR(parseHexOrNull(str));
        str = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "rsidRPr");
        if (str != null)
            setRsidRPr(parseHexOrNull(str));
        // The superclass runs only after all three fields are set, so anything it triggers already
        // sees them.
        super.startElement(uri, localName, qName, attributes);
    }

    /**
     * The list is created on the first call, so an element with no listed children keeps children
     * null.
     */
    public void addChild(XmlElement3 child)
    {
        if (this.children == null)
            this.children = new ArrayList();
        this.children.add(child);
    }
}
