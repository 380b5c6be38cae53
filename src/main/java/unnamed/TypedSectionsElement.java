/*
 * Collects a type attribute and a list of section children while a SAX element is parsed. Children
 * of any other kind are handed to XmlElement3.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class TypedSectionsElement extends XmlElement3
{
    public ExternalDataType type;

    public List sections;

    public TypedSectionsElement(int namespaceId, int elementId)
    {
        super(namespaceId, elementId);
    }

    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 child)
    {
        // Only a child with namespace id 28 and element id 1180 is cast to SectionListElement and
        // kept here.
        if (namespaceId == 28)
        {
            switch (elementId)
            {
                case 1180:
                {
                    this.addSection((SectionListElement)child);
                    return;
                }
            }
        }

        super.attachChild(namespaceId, elementId, child);
    }

    public void setType(ExternalDataType type)
    {
        this.type = type;
    }

    public void addSection(SectionListElement section)
    {
        // The list is created on the first section, so it stays null when none arrive.
        if (this.sections == null)
        {
            this.sections = new ArrayList();
        }

        this.sections.add(section);
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes)
    {
        String value = attributes.getValue("type");

        if (value != null)
        {
            this.setType(ExternalDataType.fromValue(value));
        }

        super.startElement(uri, localName, qName, attributes);
    }
}
