/*
 * Collects an ObjectType attribute and a flat list of child values. For group 32 children, one set
 * of types contributes the child's getBigInteger result and a larger set contributes its getText
 * string. Both kinds go into the same values list in arrival order, so a reader must check each
 * entry's runtime type. Any other child goes to the base class.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class ObjectElement3 extends ElementBase {
    public ObjectType objectType;
    /**
     * Stays null, not empty, when none of the listed child types occur.
     */
    public List values;

    public ObjectElement3(int parentElementGroup, int parentElementType) {
        super(parentElementGroup, parentElementType);
    }

    public void attachChild(int elementGroup, int elementType, ChildElement3 child) {
        if (elementGroup == 32) {
            switch (elementType) {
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
                case 183:
                    // These cases share one body: adding a type here sends it to numeric storage,
                    // and removing it passes the child to the base handler instead.
                    addValue(((ElementBase) child).getBigInteger());
                    return;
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
                case 181:
                    // Text children are stored as plain strings without parsing; a type in neither
                    // list falls through to the base handler below.
                    addValue(((ElementBase) child).getText());
                    return;
                default:
                    break;
            }
        }
        super.attachChild(elementGroup, elementType, child);
    }

    public void setObjectType(ObjectType v) {
        this.objectType = v;
    }

    /**
     * Accepts any Serializable, so which element type is stored depends on which branch of
     * handleChild called it.
     */
    public void addValue(Serializable v) {
        if (this.values == null) {
            this.values = new ArrayList();
        }
        this.values.add(v);
    }

    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String valueStr = attributes.getValue("ObjectType");
        if (valueStr != null) {
            // Resolved through ObjectType.fromValue before the base handler sees the tag; a
            // missing attribute leaves objectType null.
            setObjectType(ObjectType.fromValue(valueStr));
        }
        super.startElement(uri, localName, qName, attributes);
    }
}
