/*
 * Builds a revision record from a SAX start tag. startElement copies the dateTime, guid, id and
 * name attributes into public fields, then hands control to ElementBase. addChild keeps a version
 * 28 child with id 824 as the list handler, and every other child goes to ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

public class Revision extends ElementBase {

    public ChildListHandler2 listHandler;
    public String guid;
    public TextElement3 dateTime;
    /**
     * Filled only from the "id" attribute. The id given to the constructor goes to ElementBase and
     * is never stored here, so this stays 0 when the attribute is absent.
     */
    public int id;
    public String name;

    public Revision(final int version, final int id) {
        super(version, id);
    }

    public void setGuid(final String guid) {
        this.guid = guid;
    }

    @Override
    public void attachChild(final int version, final int id, final ChildElement3 e) {
        if (version == 28) {
            switch (id) {
                case 824:
                    // The cast assumes the version 28, id 824 child is always a ChildListHandler2.
                    // Any other type fails with ClassCastException.
                    setListHandler((ChildListHandler2) e);
                    return;
                default:
                    break;
            }
        }
        super.attachChild(version, id, e);
    }

    public void setListHandler(final ChildListHandler2 listHandler) {
        this.listHandler = listHandler;
    }

    public void setDateTime(final TextElement3 dateTime) {
        this.dateTime = dateTime;
    }

    public void setId(final int id) {
        this.id = id;
    }

    public void setName(final String name) {
        this.name = name;
    }

    @Override
    public void startElement(final String uri, final String localName,
                             final String qName, final Attributes attributes) {
        // Each attribute is read without a namespace, and an absent one leaves its field
        // untouched.
        String dt = attributes.getValue("dateTime");
        if (dt != null) {
            setDateTime(new TextElement3(dt));
        }
        dt = attributes.getValue("guid");
        if (dt != null) {
            setGuid(dt);
        }
        dt = attributes.getValue("id");
        if (dt != null) {
            // Integer.parseInt throws NumberFormatException for a value such as "12a", and the
            // remaining attributes are then never read.
            setId(Integer.parseInt(dt));
        }
        dt = attributes.getValue("name");
        if (dt != null) {
            setName(dt);
        }
        super.startElement(uri, localName, qName, attributes);
    }
}
