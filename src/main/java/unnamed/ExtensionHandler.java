/*
 * Reads a body's section properties (sectPr, element id 10) into the template's page layout:
 * the namespace of sectPr, and its children as XmlNodes, collected until sectPr ends.
 */
package unnamed;

import org.xml.sax.Attributes;

class ExtensionHandler implements ElementHandler {
    private final SectionSetup layout;
    private ElementCollector children;

    ExtensionHandler(SectionSetup layout) {
        this.layout = layout;
    }

    @Override
    public void startTag(int id, String uri, String localName) {
        // The end of sectPr hands its children to the layout.
        if (id == 10 && children != null) {
            layout.sectionList = children.elements;
            children = null;
        }
    }

    @Override
    public void startTagWithAttributes(int id, String uri, String localName, Attributes attributes) {
        if (children == null) {
            if (id == 10) {
                layout.name = uri;
                children = new ElementCollector();
            }
        } else {
            children.startTagWithAttributes(id, uri, localName, attributes);
        }
    }

    @Override
    public void characters(char[] ch, int start, int length) {
    }

    @Override
    public void endTag(String uri, String localName) {
    }
}
