/*
 * Reads an optional "dir" attribute from the element's start tag, converts it with
 * Direction4.fromValue, and stores it in the public directory field. It then hands the start event
 * to the parent class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class DirElement extends XmlElement3 {


    public DirElement(int type, int code) {
        super(type, code);
    }

    @Override
    public void attachChild(int type, int code, ChildElement3 child) {
        super.attachChild( type, code, child);
    }



    public Direction4 directory;

    public void setDirectory(Direction4 direction) {
        this.directory = direction;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String value = attributes.getValue("dir");
        // If the attribute is absent, directory keeps its earlier value, which is null on a new
        // element.
        if (value != null) {
            this.setDirectory(Direction4.fromValue(value));
        }

        super.startElement( uri, localName, qName, attributes);
    }
}
