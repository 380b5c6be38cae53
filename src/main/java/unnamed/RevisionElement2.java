/*
 * Parses one element into an ordered list of mixed child elements, two property children and four
 * hex-decoded attribute values. createChild builds specialised objects for a few ids before their
 * content is parsed. handleChild then receives each finished child and appends most of them to
 * children, while namespace-35 ids 1891 and 1958 set paraProps and lib instead. startElement reads
 * the rsid attributes in the wordprocessingml main namespace before the base class runs.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class RevisionElement2 extends ElementBase {
    /**
     * Created on the first addChild and kept in arrival order; it stays null when no listed child
     * appears, and it mixes every appended element type.
     */
    public List children;
    public FunctionElement paraProps;
    /**
     * The rsid byte fields are set only when their attribute is present, from parseHexOrNull.
     */
    public byte[] rsidDelBytes;
    public byte[] rsidRBytes;
    public byte[] rsidRPrBytes;
    /**
     * Filled by setRunProps from namespace-35 element 1958.
     */
    public DocumentLibrary lib;
    public byte[] rsidTrBytes;

    public RevisionElement2(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 obj) {
        // Namespace-16 ids 1321 and 1322 are appended as they are; the cast requires each child to
        // be an ElementBase.
        if (namespaceId == 16) {
            switch (elementId) {
                case 1321:
                    addChild((ElementBase) obj);
                    return;

                case 1322:
                    addChild((ElementBase) obj);
                    return;

            }
        }
        // Every namespace-35 id listed is appended to children except 1891 and 1958, which go to
        // their own fields.
        if (namespaceId == 35) {
            switch (elementId) {
                case 364:
                    addChild((ElementBase) obj);
                    return;

                case 365:
                    addChild((ElementBase) obj);
                    return;

                case 532:
                    addChild((ElementBase) obj);
                    return;

                case 533:
                    addChild((ElementBase) obj);
                    return;

                case 598:
                    addChild((ElementBase) obj);
                    return;

                case 599:
                    addChild((ElementBase) obj);
                    return;

                case 600:
                    addChild((ElementBase) obj);
                    return;

                case 601:
                    addChild((ElementBase) obj);
                    return;

                case 602:
                    addChild((ElementBase) obj);
                    return;

                case 603:
                    addChild((ElementBase) obj);
                    return;

                case 604:
                    addChild((ElementBase) obj);
                    return;

                case 605:
                    addChild((ElementBase) obj);
                    return;

                case 606:
                    addChild((ElementBase) obj);
                    return;

                case 663:
                    addChild((ElementBase) obj);
                    return;

                case 1043:
                    addChild((ElementBase) obj);
                    return;

                case 1237:
                    addChild((ElementBase) obj);
                    return;

                case 1238:
                    addChild((ElementBase) obj);
                    return;

                case 1239:
                    addChild((ElementBase) obj);
                    return;

                case 1240:
                    addChild((ElementBase) obj);
                    return;

                case 1241:
                    addChild((ElementBase) obj);
                    return;

                case 1242:
                    addChild((ElementBase) obj);
                    return;

                case 1398:
                    addChild((ElementBase) obj);
                    return;

                case 1399:
                    addChild((ElementBase) obj);
                    return;

                case 1472:
                    addChild((ElementBase) obj);
                    return;

                case 1639:
                    addChild((ElementBase) obj);
                    return;

                case 1891:
                    setParaProps((FunctionElement) obj);
                    return;

                case 1900:
                    addChild((ElementBase) obj);
                    return;

                case 1958:
                    setRunProps((DocumentLibrary) obj);
                    return;
            }
        }
        // Unlisted ids and other namespaces go to the base handler and are not appended here.
        super.attachChild(namespaceId, elementId, obj);
    }

    public void setParaProps(FunctionElement functionElement) {
        paraProps = functionElement;
    }

    public void setRunProps(DocumentLibrary documentLibrary) {
        lib = documentLibrary;
    }

    @Override
    public ChildElement3 createChild(int namespaceId, int elementId) {
        // Picks the object type before the child is parsed, so handleChild later casts to the type
        // made here: 1891 gives FunctionElement and 1958 DocumentLibrary, matching those casts.
        // Ids 598, 1321 and 1639 get ElementNode3, ChildElementContainer and PodDispatchTable, and all
        // other ids come from the base createChild.
        if (namespaceId == 35) {
            switch (elementId) {
                case 598:
                    return new ElementNode3(namespaceId, elementId);

                case 1891:
                    return new FunctionElement(namespaceId, elementId);

                case 1958:
                    return new DocumentLibrary(namespaceId, elementId);
            }
        }
        if (namespaceId == 16) {
            switch (elementId) {
                case 1321:
                    return new ChildElementContainer(namespaceId, elementId);
            }
        }
        // A second namespace-35 check; its id differs from those in the first block, so the order
        // of the blocks does not change the result.
        if (namespaceId == 35) {
            switch (elementId) {
                case 1639:
                    return new PodDispatchTable(namespaceId, elementId);
            }
        }
        return super.createChild(namespaceId, elementId);
    }

    public void addChild(ElementBase element) {
        if (children == null) {
            children = new ArrayList();
        }
        children.add(element);
    }

    public void setRsidDelBytes(byte[] rsidDelBytes) {
        this.rsidDelBytes = rsidDelBytes;
    }

    public void setRsidTrBytes(byte[] rsidTrBytes) {
        this.rsidTrBytes = rsidTrBytes;
    }

    public void setRsidRBytes(byte[] rsidRBytes) {
        this.rsidRBytes = rsidRBytes;
    }

    public void setRsidRPrBytes(byte[] rsidRPrBytes) {
        this.rsidRPrBytes = rsidRPrBytes;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // An absent attribute leaves its field untouched; a present one is hex-decoded by
        // parseHexOrNull.
        String value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main","rsidDel");
        if (value != null) {
            setRsidDelBytes(parseHexOrNull(value));
        }
        value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main","rsidR");
        if (value != null) {
            setRsidRBytes(parseHexOrNull(value));
        }
        value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main","rsidRPr");
        if (value != null) {
            setRsidRPrBytes(parseHexOrNull(value));
        }
        value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main","rsidTr");
        if (value != null) {
            setRsidTrBytes(parseHexOrNull(value));
        }
        // The base startElement runs only after the four fields are set.
        super.startElement(uri, localName, qName, attributes);
    }
}
