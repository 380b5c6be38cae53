/*
 * XML element that stores its "def" attribute in definition and collects each child with table 0
 * and tag 1893 into items. Other children go on to the superclass.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class DefinitionElement extends XmlElement3
{
    @Override
    public void parseChild(int table , int tagId , ChildElement3 child) { switch(table) { case 0 : switch(tagId) {
        // The child is cast to StyleElement7, so a child of another class with this table and tag
        // fails with ClassCastException.
        case 1893 : addItem((StyleElement7) child); return;
    } break; } super.parseChild(table,tagId,child); }

    public List/*<StyleElement7>*/ items;

    public String definition;

    public DefinitionElement(int tagId, int elementOffset) { super(tagId, elementOffset); }

    /**
     * The list is created on the first add, so items stays null, not empty, for an element with no
     * such children.
     */
    public void addItem(StyleElement7 item) { if (items == null) items = new ArrayList(); items.add(item); }

    public void setDefinition(String definition) { this.definition = definition; }

    @Override
    public void startElement(String namespaceUri , String localName , String qName , Attributes attributes)
    {
        String attr;
        attr = attributes.getValue("def");
        if (attr != null)
            setDefinition(attr);

        // The attribute is stored before the superclass handles the element start.
        super.startElement(namespaceUri,localName,qName,attributes);
    }
}
