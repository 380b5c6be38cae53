/*
 * Adds an author and a date, read from the element's attributes, to what CommentBase already does.
 * Children pass through unchanged.
 */
package unnamed;

import org.xml.sax.Attributes;

@SuppressWarnings("all")public class TrackChangeElement extends CommentBase {

  public String author = null;
  public DateTime date = null;



  public TrackChangeElement(final int namespaceURI, final int localName) {
    super(namespaceURI, localName);
  }

  public void setAuthor(final String author) {
    this.author = author;
  }

  public void setDate(final DateTime date) {
    this.date = date;
  }

  @Override
  public void addChild(final int namespaceURI, final int localName, final ChildElement3 obj) {
    super.addChild(namespaceURI, localName, obj);
  }

  @Override
  public void startElement(final String namespaceUri, final String localName, final String name, final Attributes attributes) {
    // author is kept as raw text, while date is parsed by the DateTime constructor. Either one is
    // skipped when its attribute is absent, and both are set before CommentBase's startElement
    // runs.
    String buff;
    buff = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "author");
    if ( buff != null ) { setAuthor(buff); }
    buff = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "date");
    if ( buff != null ) { setDate(new DateTime(buff)); }
    super.startElement(namespaceUri, localName, name, attributes);
  }
}
