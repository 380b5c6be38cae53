/*
 * SAX element that keeps every child element in one list, in arrival order, and records the
 * xml:lang attribute of its start tag.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class TextContainer extends ElementBase {

    public String lang;
    public List children;

    public TextContainer(int nsIndex, int elementIndex) {
        super(nsIndex, elementIndex);
    }

    @Override
    public void attachChild(int nsIndex, int elementIndex, ChildElement3 element) {
        // Children are stored whatever their namespace or element index; an element that is not
        // Serializable fails the cast.
        addSerializable((Serializable) element);
    }

    public void addSerializable(Serializable element) {
        // The list is created on first use, so children stays null for an element with no
        // children.
        if (children == null) {
            children = new ArrayList();
        }
        children.add(element);
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // Looked up in the XML namespace, so only a qualified xml:lang counts; an absent attribute
        // leaves lang unchanged.
        String langValue = attributes.getValue("http://www.w3.org/XML/1998/namespace", "lang");
        if (langValue != null) {
            setLang(langValue);
        }
        super.startElement(uri, localName, qName, attributes);
    }
}
