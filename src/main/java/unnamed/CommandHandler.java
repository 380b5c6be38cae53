/*
 * Reads the cmd and type attributes when the element starts and keeps the namespace-24 child with
 * local id 406 as payload. All other children go to the ElementBase handler, and each field stays
 * null until its source appears.
 */
package unnamed;

import org.xml.sax.Attributes;

public class CommandHandler extends ElementBase {
    public PayloadElement payload;
    public String command;
    public CellType cellType;

    public CommandHandler(int i, int i2) {
        super(i, i2);
    }

    public void setCommand(String str) {
        this.command = str;
    }

    @Override
    public void attachChild(int i, int i2, ChildElement3 childElement3) {
        switch (i) {
            case 24:
                // Any other local id in namespace 24 breaks out of this inner switch and then
                // falls into the outer default, which hands the child to the base handler.
                switch (i2) {
                    case 406:
                        setPayload((PayloadElement) childElement3);
                        return;
                    default:
                        break;
                }
            default:
                super.attachChild(i, i2, childElement3);
                return;
        }
    }

    public void setPayload(PayloadElement payloadElement) {
        this.payload = payloadElement;
    }

    public void setCellType(CellType type) {
        this.cellType = type;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String value = attributes.getValue("cmd");
        if (value != null) {
            setCommand(value);
        }
        // The two attributes are checked independently, so either one, or both, may be missing
        // without affecting the other.
        value = attributes.getValue("type");
        if (value != null) {
            // The text is converted by CellType.fromValue, so an unknown type string is handled
            // however that method handles it.
            setCellType(CellType.fromValue(value));
        }
        super.startElement(uri, localName, qName, attributes);
    }
}
