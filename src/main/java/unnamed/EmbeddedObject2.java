/*
 * Collects the attributes and nested control of an embedded object element during SAX parsing.
 * startElement reads each optional attribute, converts it through its parser and stores it in a
 * public field, then passes the event to the parent class. attachChild keeps one kind of child as
 * the object control and hands every other child on. Attributes that are absent leave their field
 * null, or 0 for shapeId.
 */
package unnamed;

import org.xml.sax.Attributes;

public class EmbeddedObject2 extends XmlElement3 {

    public String link;
    public ControlElement object;
    public Boolean autoLoad;
    public DrawAspect aspect;
    public OleUpdateMode updateMode;
    public String id;
    public String progId;
    public long shapeId;

    public EmbeddedObject2(int eventType, int uri) {
        super(eventType, uri);
    }

    public void setShapeId(long sid) {
        this.shapeId = sid;
    }

    public void setAutoLoad(Boolean value) {
        this.autoLoad = value;
    }

    @Override
    public void attachChild(int eventType, int uri, ChildElement3 le) {
        // Only event type 28 with uri 1329 is kept here, cast to ControlElement. Every other
        // child, including uri 1329 under another event type, goes to the parent class. A second
        // matching child replaces the first.
        if (eventType == 28) {
            switch (uri) {
                case 1329:
                    setObject((ControlElement) le);
                    return;
                default:
                    break;
            }
        }
        super.attachChild(eventType, uri, le);
    }

    public void setUpdateMode(OleUpdateMode aStr) {
        this.updateMode = aStr;
    }

    public void setObject(ControlElement aControlElement) {
        this.object = aControlElement;
    }

    public void setAspect(DrawAspect aStr) {
        this.aspect = aStr;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLink(String aStr) {
        this.link = aStr;
    }

    @Override
    public void startElement(String nsURI, String localName, String qName,
                             Attributes attributes) {

        String autoLoad = attributes.getValue("autoLoad");
        if(autoLoad != null) {
            setAutoLoad(BooleanParser.valueOf(autoLoad));
        }

        String aspect = attributes.getValue("dvAspect");
        if(aspect != null) {
            setAspect(DrawAspect.fromStringChecked(aspect));
        }

        // Read by namespace URI and local name, so the relationship id is found whatever prefix
        // the document binds to that namespace.
        String rId = attributes.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id");
        if(rId != null) {
            setId(rId);
        }

        String link = attributes.getValue("link");
        if(link != null) {
            setLink(link);
        }

        String convert = attributes.getValue("oleUpdate");
        if(convert != null) {
            setUpdateMode(OleUpdateMode.parseMode(convert));
        }

        String progId = attributes.getValue("progId");
        if(progId != null) {
            setProgId(progId);
        }

        String shapeId = attributes.getValue("shapeId");
        if(shapeId != null) {
            // Long.parseLong throws NumberFormatException for a non-numeric shapeId, and the
            // parent's startElement is then never reached.
            setShapeId(Long.parseLong(shapeId));
        }

        super.startElement(nsURI, localName, qName, attributes);
    }

    public void setProgId(String progId) {
        this.progId = progId;
    }

}
