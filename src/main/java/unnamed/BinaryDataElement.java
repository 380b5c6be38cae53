/*
 * Holds the raw bytes of an element: attaching a child of type 19 at index 348 copies that child's
 * bytes into data and replaces any earlier value, while every other child goes to the parent
 * class's handling.
 */
package unnamed;

public class BinaryDataElement extends XmlElement3 {

    public byte[] data;
    
    /**
     * Creates a new <code>BinaryDataElement</code> instance.
     */
    public BinaryDataElement(int uri, int localName) {
        super(uri, localName);
    }

    @Override
    public void attachChild(int elementType, int index, ChildElement3 elementWrapper) {
        if (elementType == 19 && index == 348) {
            setData(((XmlElement3)elementWrapper).getBytes());
        } else {
            super.attachChild(elementType, index, elementWrapper);
        }
    }
    
    public void setData(byte[] data) {
        this.data = data;
    }
    
}
