/*
 * Parses an XML stream once, at construction, with a SAX handler that fills an ItemCollections
 * store. count reports how many messages the store holds, and openReader wraps that same store in
 * a new cursor.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class ParsedStore
{
  public int count()
  {
    return this.store.getMessages().size();
  }

  /**
   * The field is initialized before the constructor body runs, so the handler always receives this
   * instance.
   */
  private final ItemCollections store = new ItemCollections();

  private static void parse(InputStream pInitialStream, DefaultHandler pHandler)
    throws IOException, ParserConfigurationException, SAXException
  {
    SAXParserFactory factory = SAXParserFactory.newInstance();
    // Switching off external general and parameter entities keeps the parser from loading outside
    // content. A factory that rejects either feature keeps its defaults, and parsing goes ahead.
    try {
      factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
      factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
    } catch (ParserConfigurationException | SAXException e) {
      // the parser does not support these features; keep its defaults
    }
    SAXParser parser = factory.newSAXParser();

    parser.parse(pInitialStream, pHandler);
  }

  public ParsedStore(InputStream pFile)
    throws IOException, ParserConfigurationException, SAXException
  {
    if (this.store != null) {
      SmsXmlHandler handler = new SmsXmlHandler(this.store);

      parse(pFile, handler);
    }
  }

  public PathResolver openReader() {
    return new MessageCursor(this.store);
  }
}
