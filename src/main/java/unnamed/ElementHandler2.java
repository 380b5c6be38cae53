/*
 * Routes element events into a TypedEntryTable. startTagWithAttributes opens a RecordTreeBuilder
 * for id 8 or a DocumentTextHandler for id 4, and while one is open, events go to it, with the
 * tree builder checked first. startTag serves as the closing event: for id 8 it hands the finished
 * tree's roots to recordBuilder, and for id 4 it passes the text handler's result to the listener.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ElementHandler2
  implements ElementHandler
{
  TypedEntryTable listener;
  DocumentTextHandler seriesHandler;
  RecordTreeBuilder childHandler;
  NamedList recordBuilder = new NamedList();

  ElementHandler2(TypedEntryTable listener) {
    this.listener = listener;
  }

  @Override
  public void startTag(int id, String uri, String localName)
  {
    switch (id) {
    case 3:
      // Handled before any sub-handler check, so id 3 here reaches the listener even while a
      // builder or text handler is open.
      this.listener.addZeroIndex();
      break;
    default:
      if (null != this.childHandler) {
        switch (id) {
        case 8:
          this.recordBuilder.items = this.childHandler.rootNodes;
          this.childHandler = null;
          break;
        default:
          this.childHandler.startTag(id, uri, localName);
          break;
        }
      }
      else if (null != this.seriesHandler) {
        switch (id) {
        case 4:
          ExportOptions result = this.seriesHandler.parseResult;
          this.listener.addEntry(result);
          this.seriesHandler = null;
          break;
        default:
          this.seriesHandler.endElement(id, uri, localName);
        }
      }
      break;
    }
  }

  @Override
  public void startTagWithAttributes(int id, String uri, String localName, Attributes attributes)
  {
    if (null != this.childHandler) {
      this.childHandler.startTagWithAttributes(id, uri, localName, attributes);
    }
    else if (null != this.seriesHandler) {
      this.seriesHandler.startElement(id, uri, localName, attributes);
    } else
      switch (id) {
      case 8:
        this.childHandler = new RecordTreeBuilder();
        break;
      case 3:
        // The one NamedList instance is registered each time and receives its items later, when id
        // 8 closes.
        this.recordBuilder.name = uri;
        this.listener.addNamedList(this.recordBuilder);
        break;
      case 4:
        this.seriesHandler = new DocumentTextHandler();
        this.seriesHandler.startElement(id, uri, localName, attributes);
      }
  }

  @Override
  public void characters(char[] ch, int parseState, int length)
  {
    // Text is forwarded only to an open DocumentTextHandler; characters inside a tree builder are
    // dropped.
    if (null != this.seriesHandler)
      this.seriesHandler.characters(ch, parseState, length);
  }

  @Override
  public void endTag(String uri, String localName)
  {
    // The parent hands prefix mappings on through endTag.
    if (null != this.seriesHandler)
      this.seriesHandler.handleProperty(uri, localName);
  }
}
