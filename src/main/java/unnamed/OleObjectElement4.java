/*
 * Captures an embedded-object element during SAX parsing. startElement copies its relationship id
 * and progId attributes into fields, and attachChild keeps one child, group 0x1c element 0x53f, as
 * the embedding.
 */
package unnamed;

import org.xml.sax.Attributes;

public class OleObjectElement4 extends XmlElement3 {

    public OleObjectElement4(int i, int j) {
        super(i, j);
    }

    @Override
    public void attachChild(int groupIndex, int elementIndex, ChildElement3 child) {

        // Children at any other group or index go to the inherited handling; a later matching
        // child replaces an earlier embedding.
        switch (groupIndex) {
            case 0x1c:
                switch (elementIndex) {
                    case 0x53f:
                        setEmbedding((MarkupElement190) child);
                        return;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
        super.attachChild(groupIndex, elementIndex, child);
        return;
    }

    public void setEmbedding(MarkupElement190 embeddingref) {
        embedding = embeddingref;
    }
    public MarkupElement190 embedding;
    public void setId(String s) {
        id = s;
    }
    public String id;
    public void setProgId(String s) {
        progId = s;
    }
    public String progId;

    @Override
    public void startElement(String s, String s1, String s2, Attributes attributes) {

        String s3;
        // The id is looked up by namespace URI and local name, and progId by qualified name; an
        // absent attribute leaves its field unchanged.
        s3 = attributes.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id");
        if (s3 != null) {
            setId(s3);
        }
        s3 = attributes.getValue("progId");
        if (s3 != null) {
            setProgId(s3);
        }
        super.startElement(s, s1, s2, attributes);
    }
}
