/*
 * Parses an XML stream with SAX inside the constructor, filling a Contact model through a
 * VCardHandler, and exposes the result through getDocument as ContactProperties. Because
 * the whole parse runs during construction, I/O, configuration and SAX errors surface as
 * constructor exceptions.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class SaxDocumentReader {

    private static void parse(InputStream in, DefaultHandler dh)
        throws IOException, ParserConfigurationException, SAXException {
        // Each parse gets a new factory; apart from the settings made here, it keeps default
        // settings.
        SAXParserFactory factory = SAXParserFactory.newInstance();
        // VCardHandler matches local names, which the parser gives only with namespaces on
        factory.setNamespaceAware(true);
        // external entities are never resolved
        factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
        factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        SAXParser saxParser = factory.newSAXParser();
        saxParser.parse(in,dh);
    }

    /**
     * Field initializers run before the constructor body, so the model already exists when parsing
     * fills it.
     */
    private final Contact model = new Contact();

    public SaxDocumentReader(InputStream in)
        throws IOException, ParserConfigurationException, SAXException {
        if (model != null) {
            parse(in, new VCardHandler(model));
        }
    }

    /**
     * Every call wraps the same model in new ContactProperties.
     */
    public PathResolver getDocument() {
        return new ContactProperties(model);
    }
}
