/*
 * XML element that takes its id from the relationships-namespace "id" attribute and holds one
 * ListItemHolder body. createChild builds the ListItemHolder for table 24 with tag 824, and
 * parseChild stores that same child as the body. Other children go to the superclass in both
 * methods.
 */
package unnamed;

import org.xml.sax.Attributes;

public class RelationshipReference extends XmlElement3
{
    @Override
    public void parseChild(int table , int tagId , ChildElement3 child) { switch(table) { case 24 : switch(tagId) {
        // A second child with this tag replaces the first.
        case 824 : setBody((ListItemHolder) child); return;
    } break; } super.parseChild(table,tagId,child); }

    @Override
    public ChildElement3 createChild(int table , int tagId) { switch(table) { case 24 : switch(tagId) {
        case 824 : return new ListItemHolder(table,tagId);
    } break; } return super.createChild(table,tagId); }

    public String id;
    public ListItemHolder body;

    public RelationshipReference(int tagId, int elementOffset) { super(tagId, elementOffset); }

    public void setId(String id) { this.id = id; }

    public void setBody(ListItemHolder body) { this.body = body; }

    @Override
    public void startElement(String namespaceUri , String localName , String qName , Attributes attributes)
    {
        String attr;
        // The lookup uses the namespace URI and local name, so an unqualified "id" attribute is
        // not read.
        attr = attributes.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships","id");
        if (attr != null)
            setId(attr);

        // The id is stored before the superclass handles the element start.
        super.startElement(namespaceUri,localName,qName,attributes);
    }
}
