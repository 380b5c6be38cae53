package unnamed;

import org.xml.sax.Attributes;

/**
 * A relationship element with Id, Target, TargetMode and Type attributes.
 */
public class RelationshipElement10 extends XmlElement3 {

    /** The value for the TargetMode attribute. */
    public LinkTarget2 targetMode;

    /** The relationship identifier. */
    public String id;

    /** The target of the relationship. */
    public String target;

    /** The relationship type. */
    public String type;

    /** Stores the text value of the element. */
    public String value;

    /** Creates a relationship element. */
    public RelationshipElement10(int code, int id) {
        super(code, id);
    }

    /** Handle child elements. */
    @Override
    public void handleChild(final int nsID, final int tokenCode, final ChildElement3 contChildNode) {
        // Only child token 2023 in namespace 23 sets the text value; all others go to the
        // superclass.
        if (nsID == 23) { 
            switch (tokenCode) {
            case 2023:
                setValue(((XmlElement3) contChildNode).getText());
                return;
            default:
            }
        }
        super.handleChild(nsID, tokenCode, contChildNode);
    }

    /** Sets the value of the TargetMode attribute. */
    public void setTargetMode(final LinkTarget2 v) {
        targetMode = v;
    }

    /** Sets the value of the Id attribute. */
    public void setId(final String v) {
        this.id = v;
    }

    /** Sets the value of the Target attribute. */
    public void setTarget(final String v) {
        this.target = v;
    }

    /** Sets the value of the Type attribute. */
    public void setType(final String v) {
        this.type = v;
    }

    /** Sets the value of the Relationship text. */
    public void setValue(final String v) {
        this.value = v;
    }

    /** Reads the attributes of the element. */
    @Override
    public void startElement(String uri, String address, String qName, Attributes values) {
        // Attributes missing from the tag leave the current field values unchanged.
        String contText = values.getValue("Id");
        if (contText != null) {
            setId(contText);
        }
        contText = values.getValue("Target");
        if (contText != null) {
            setTarget(contText);
        }
        contText = values.getValue("TargetMode");
        if (contText != null) {
            // fromValue decides how an unknown TargetMode string is handled.
            setTargetMode(LinkTarget2.fromValue(contText));
        }
        contText = values.getValue("Type");
        if (contText != null) {
            setType(contText);
        }
        // Called after the fields are set, so the superclass sees a filled element.
        super.startElement(uri, address, qName, values);
    }
}
