package unnamed;

import org.xml.sax.Attributes;

public interface ElementHandler
{
    void setNamespace(String prefix, String uri);

    void finish();

    void handleChild(int namespaceId, int elementId, ElementHandler child);

    boolean hasContent();

    ElementHandler createChild(int namespaceId, int elementId);

    void characters(char[] ch, int start, int length);

    void endElement(String uri, String localName, String qName);

    void startElement(String uri, String localName, String qName, Attributes attributes);
}
