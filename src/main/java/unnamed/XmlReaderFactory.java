/*
 * Makes the namespace-aware SAX readers that the package parts are parsed with.
 */
package unnamed;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.XMLReader;

public final class XmlReaderFactory {
    private XmlReaderFactory() {
    }

    /**
     * A new reader, or null when the platform cannot make one.
     */
    public static XMLReader createReader() {
        try {
            SAXParserFactory factory = SAXParserFactory.newInstance();
            factory.setNamespaceAware(true);
            factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            return factory.newSAXParser().getXMLReader();
        } catch (Exception e) {
            return null;
        }
    }
}
