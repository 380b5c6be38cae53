/*
 * Reads the dir attribute of an XML element into a Direction3 value through Direction3.fromValue.
 */
package unnamed;

import org.xml.sax.Attributes;

public class DirectionElement3 extends XmlElement3 {

    public Direction3 direction;

    public DirectionElement3(int group, int index) {
        super(group, index);
    }

    /**
     * Adds no routing of its own, so every child is handled by XmlElement3.
     */
    @Override
    public void attachChild(int group, int flags, ChildElement3 value) {
        super.attachChild(group, flags, value);
    }

    @Override
    public void startElement(String namespaceURI, String sName, String name,
                             Attributes attributes) {
        String dirStr = attributes.getValue("dir");
        // An absent dir attribute leaves direction unchanged.
        if (dirStr != null) {
            setDirection(Direction3.fromValue(dirStr));
        }

        super.startElement(namespaceURI, sName, name, attributes);
    }

    /**
     * @param direction the direction to set
     */
    public void setDirection(Direction3 direction) {
        this.direction = direction;
    }
}
