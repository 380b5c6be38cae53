/*
 * Parses an XML stream with SAX when constructed. SmsXmlHandler fills an ItemCollections, and
 * parsing errors reach the caller as exceptions from the constructor. Afterwards the reader gives
 * the message count and builds cursors over those messages.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class XmlDocumentReader {

    private final ItemCollections handler;

    public XmlDocumentReader(InputStream inputStream) throws IOException, ParserConfigurationException, SAXException {
        handler = new ItemCollections();
        if (handler != null) {
            parse(inputStream, new SmsXmlHandler(handler));
        }
    }

    private static void parse(InputStream inputStream, DefaultHandler handler) throws IOException,
            ParserConfigurationException, SAXException {
        // A new factory is made for each parse, and both entity features are set before the parser
        // is created. A parser that rejects either feature makes setFeature throw.
        SAXParserFactory factory = SAXParserFactory.newInstance();
        // do not resolve external entities
        factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
        factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        SAXParser parser = factory.newSAXParser();
        // Reads the whole stream before returning, so the collections are complete once the
        // constructor ends.
        parser.parse(inputStream, handler);
    }


    /**
     * Each call returns a new cursor over the same parsed collections.
     */
    public PathResolver createCursor() {
        return new MessageCursor(handler);
    }

    public int getItemCount() {
        return handler.getMessages().size();
    }
}
