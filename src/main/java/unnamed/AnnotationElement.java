/*
 * Reads the annotation, contentType and i attributes of a SAX start tag into public fields and
 * then passes the tag on to the base element. Only annotation is converted, through OnOffType.
 * Child attachment is handed straight to the base class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class AnnotationElement extends XmlElement3 {
    public OnOffType annotation;
    public String contentType;
    public String id;

    public AnnotationElement(int a, int b) {
        super(a, b);
    }

    @Override
    public void attachChild(int namespace, int tag, ChildElement3 node) {
        super.attachChild(namespace, tag, node);
    }

    public void setAnnotation(OnOffType s) {
        annotation = s;
    }

    public void setContentType(String s) {
        contentType = s;
    }

    public void setTagId(String s) {
        id = s;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String s = attributes.getValue("annotation");
        if (s != null) {
            setAnnotation(OnOffType.fromString(s));
        }
        s = attributes.getValue("contentType");
        if (s != null) {
            setContentType(s);
        }
        // The tag id comes from the attribute named i, not id.
        s = attributes.getValue("i");
        if (s != null) {
            setTagId(s);
        }

        // The fields are set before the base handler runs, and an absent attribute leaves its
        // field unchanged.
        super.startElement(uri, localName, qName, attributes);
    }
}
