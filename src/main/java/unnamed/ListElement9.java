/*
 * Element handler that keeps every child in order in a list and reads the xml:lang attribute from
 * its start tag.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class ListElement9 extends XmlElement3 {
    public String language;
    public List children;

    public ListElement9(int tag, int version) {
        super(tag, version);
    }

    @Override
    public void attachChild(int namespace, int name, ChildElement3 object) {
        // The tag numbers are ignored. Every child is cast to Serializable, so a child that is not
        // Serializable throws ClassCastException.
        addChild((Serializable) object);
    }

    public void addChild(Serializable item) {
        // The list is created on the first child, so children stays null for an element with none.
        if (children == null) {
            children = new ArrayList<>();
        }

        children.add(item);
    }

    public void setLang(String language) {
        this.language = language;
    }

    @Override
    public void startElement(String nsUri, String localName, String qName, Attributes atts) {
        // The attribute is looked up by the XML namespace URI, not by the prefixed name.
        String value = atts.getValue("http://www.w3.org/XML/1998/namespace", "lang");
        if (value != null) {
            setLang(value);
        }
        super.startElement(nsUri, localName, qName, atts);
    }
}
