/*
 * Models an element that keeps one conformance attribute and one typed child. startElement
 * converts the WordprocessingML conformance attribute with ConformanceClass.fromValue before
 * deferring to the superclass. attachChild keeps the child with namespace id 35 and element id 354
 * as bodyElement and passes every other child to the superclass.
 */
package unnamed;

import org.xml.sax.Attributes;

public class StrictDocument
    extends XmlElement3 {


    public StrictDocument(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
        switch (namespaceId) {
            case 35:
                switch (elementId) {
                    case 354:
                        // A second child with the same ids replaces the first. The cast requires
                        // the child to be a PivotTableDefinition2, or a ClassCastException is
                        // thrown.
                        setBodyElement(((PivotTableDefinition2) child));
                        return;
                }
                break;
        }
        super.attachChild(namespaceId, elementId, child);
    }

    public void setConformance(ConformanceClass value) {
        conformance = value;
    }

    public void setBodyElement(PivotTableDefinition2 value) {
        bodyElement = value;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        Object value;
        value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "conformance");
        if (value!= null) {
            setConformance(ConformanceClass.fromValue(((String) value)));
        }
        super.startElement(uri, localName, qName, attributes);
    }

    public PivotTableDefinition2 bodyElement;
    public ConformanceClass conformance;

}
