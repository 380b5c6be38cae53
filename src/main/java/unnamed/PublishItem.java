/*
 * Holds the settings of a publish item read from an XML element. `startElement` copies each
 * attribute that is present into its field through the matching setter, then passes the element on
 * to the superclass. An absent attribute leaves its field as it was.
 */
package unnamed;

import org.xml.sax.Attributes;

public class PublishItem extends XmlElement3 {

    public Boolean autoRepublish;
    public String destinationFile;
    public String divId;
    public long                    id;
    public String           sourceObject;
    public String title;

    public PublishItem(int instruction, int qualifier) {
        super(instruction, qualifier);
    }

    public void setDestinationFile(String destinationFile) {

        this.destinationFile = destinationFile;
    }

    @Override
    public void attachChild(int oldSource, int oldQualifier, ChildElement3 value) {

        // Adds nothing to the superclass behaviour; it only forwards the call.
        super.attachChild(oldSource, oldQualifier, value);
    }

    public void setDivId(String divId) {

        this.divId = divId;
    }

    public void setSourceObject(String sourceObject) {

        this.sourceObject = sourceObject;
    }

    public void setId(long id) {

        this.id = id;
    }

    public void setTitle(String title) {

        this.title = title;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {

        String autoRepublish = attributes.getValue("autoRepublish");
        if (autoRepublish != null) {
            // The text is turned into a Boolean by BooleanParser before it is stored.
            setAutoRepublish(BooleanParser.valueOf(autoRepublish));
        }

        String destinationFile = attributes.getValue("destinationFile");
        if (destinationFile != null) {
            setDestinationFile(destinationFile);
        }

        String divId = attributes.getValue("divId");
        if (divId != null) {
            setDivId(divId);
        }

        String id = attributes.getValue("id");
        if (id != null) {
            // A non-numeric id makes `Long.parseLong` throw NumberFormatException, which leaves
            // the attributes after it unread.
            setId(Long.parseLong(id));
        }

        String sourceObject = attributes.getValue("sourceObject");
        if (sourceObject != null) {
            setSourceObject(sourceObject);
        }

        String title = attributes.getValue("title");
        if (title != null) {
            setTitle(title);
        }

        // The superclass runs last, after every field from this element's attributes has been set.
        super.startElement(uri, localName, qName, attributes);
    }

    public void setAutoRepublish(Boolean autoRepublish) {

        this.autoRepublish = autoRepublish;
    }

}
