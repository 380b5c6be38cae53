/*
 * Holds a publishing element read from XML. startElement copies eight attributes into fields and
 * then hands the attributes to the superclass. autoRepublish is parsed by BooleanParser, id by
 * Long.parseLong and sourceType by DefinedNameType.fromValue. All children pass straight to the
 * superclass.
 */
package unnamed;

import org.xml.sax.Attributes;

public class PublishElement extends XmlElement3 {

    public String destinationFile;

    public String divId;

    /**
     * This is a primitive long, so a missing id attribute leaves it at 0, while a missing
     * autoRepublish leaves its Boolean field null.
     */
    public long id;

    public String sourceObject;

    public String sourceRef;

    public DefinedNameType sourceType;

    public String title;

    public Boolean autoRepublish;

    public PublishElement(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    public void setDestinationFile(String destinationFile) {
        this.destinationFile = destinationFile;
    }

    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
        super.attachChild(namespaceId, elementId, child);
    }

    public void setSourceType(DefinedNameType sourceType) {
        this.sourceType = sourceType;
    }

    public void setDivId(String divId) {
        this.divId = divId;
    }

    public void setSourceObject(String sourceObject) {
        this.sourceObject = sourceObject;
    }

    public void setSourceRef(String sourceRef) {
        this.sourceRef = sourceRef;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String value;
        // Attributes are read in alphabetical order. A missing attribute leaves its field
        // unchanged.
        if ((value = attributes.getValue("autoRepublish")) != null) {
            this.setAutoRepublish(BooleanParser.valueOf(value));
        }
        if ((value = attributes.getValue("destinationFile")) != null) {
            this.setDestinationFile(value);
        }
        if ((value = attributes.getValue("divId")) != null) {
            this.setDivId(value);
        }
        if ((value = attributes.getValue("id")) != null) {
            // Long.parseLong throws NumberFormatException on a value such as "12a" or one beyond
            // the long range. The throw stops startElement before sourceObject, sourceRef,
            // sourceType and title are set and before the superclass call.
            this.setId(Long.parseLong(value));
        }
        if ((value = attributes.getValue("sourceObject")) != null) {
            this.setSourceObject(value);
        }
        if ((value = attributes.getValue("sourceRef")) != null) {
            this.setSourceRef(value);
        }
        if ((value = attributes.getValue("sourceType")) != null) {
            this.setSourceType(DefinedNameType.fromValue(value));
        }
        if ((value = attributes.getValue("title")) != null) {
            this.setTitle(value);
        }
        super.startElement(uri, localName, qName, attributes);
    }

    public void setAutoRepublish(Boolean autoRepublish) {
        this.autoRepublish = autoRepublish;
    }

}
