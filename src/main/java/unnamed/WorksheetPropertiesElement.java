/*
 * XML element that records a worksheet's code name, published flag and a properties child.
 */
package unnamed;

import org.xml.sax.Attributes;

public class WorksheetPropertiesElement extends XmlElement3 {
    public String codeName;
    public Boolean published;
    public ObjectRecord properties;

    public WorksheetPropertiesElement(int parentType, int state) {
        super(parentType, state);
    }

    @Override
    public void attachChild(int parentType, int state, ChildElement3 child) {
        // Parent type 28 in state 1852 stores the child as properties; other children are handled
        // by the superclass.
        switch (parentType) {
            case 28:
                switch (state) {
                    case 1852:
                        setProperties((ObjectRecord) child);
                        return;
                }
        }
        super.attachChild(parentType, state, child);
    }

    public void setProperties(ObjectRecord properties) {
        this.properties = properties;
    }

    public void setPublished(Boolean with) {
        published = with;
    }

    @Override
    public void startElement(String namespaceURI, String localName, String qName, Attributes attrs) {
        // Attributes are read before the superclass call. The code name is kept as given,
        // published goes through BooleanParser, and a missing attribute leaves its field
        // unchanged, which is null at first.
        String valueString = attrs.getValue("codeName");
        if (valueString != null) {
            setCodeName(valueString);
        }
        valueString = attrs.getValue("published");
        if (valueString != null) {
            setPublished(BooleanParser.valueOf(valueString));
        }
        super.startElement(namespaceURI, localName, qName, attrs);
    }

    public void setCodeName(String with) {
        codeName = with;
    }
}
