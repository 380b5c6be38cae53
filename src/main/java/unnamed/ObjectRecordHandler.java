package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * Collects child values of namespace 32 into items and reads the ObjectType attribute; other
 * children go to the base class.
 */
public class ObjectRecordHandler extends XmlElement3 {

    public ObjectRecordHandler(int nsId, int elementId) {
        super(nsId, elementId);
    }

    public List items;
    public ObjectType objectType;

    @Override
    public void attachChild(int nsId, int elementId, ChildElement3 child) {
        // Elements in the first group are stored as big integers and those in the second as text,
        // in document order; any other namespace or id goes to the base class.
        switch (nsId) {
            case 32:
                switch (elementId) {
                    case 2:
                    case 3:
                    case 25:
                    case 30:
                    case 54:
                    case 56:
                    case 77:
                    case 101:
                    case 104:
                    case 117:
                    case 139:
                    case 144:
                    case 145:
                    case 148:
                    case 176:
                    case 177:
                    case 183: {
                        this.addItem(((XmlElement3) child).getBigInteger());
                        return;
                    }
                    case 5:
                    case 10:
                    case 11:
                    case 12:
                    case 13:
                    case 18:
                    case 19:
                    case 20:
                    case 28:
                    case 29:
                    case 41:
                    case 45:
                    case 46:
                    case 50:
                    case 51:
                    case 55:
                    case 61:
                    case 62:
                    case 63:
                    case 64:
                    case 65:
                    case 66:
                    case 67:
                    case 72:
                    case 74:
                    case 85:
                    case 87:
                    case 92:
                    case 93:
                    case 94:
                    case 100:
                    case 107:
                    case 108:
                    case 109:
                    case 111:
                    case 112:
                    case 125:
                    case 131:
                    case 140:
                    case 143:
                    case 146:
                    case 147:
                    case 149:
                    case 153:
                    case 163:
                    case 164:
                    case 173:
                    case 175:
                    case 178:
                    case 181: {
                        this.addItem(((XmlElement3) child).getText());
                        return;
                    }
                }

            }
        super.attachChild(nsId, elementId, child);
    }

    public void setObjectType(ObjectType type) {
        this.objectType = type;
    }


    /**
     * The list is created on the first item, so items stays null when nothing was added.
     */
    public void addItem(Serializable item) {
        if (this.items == null) {
            this.items = new ArrayList();
        }

        this.items.add(item);
    }


    /**
     * ObjectType is parsed only when the attribute is present; the base class runs after it.
     */
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String value = attributes.getValue("ObjectType");
        if (value != null) {
            this.setObjectType(ObjectType.fromValue(value));
        }

        super.startElement(uri, localName, qName, attributes);
    }

}
