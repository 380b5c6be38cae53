/*
 * XML element handler that, on its start tag, copies the "a" attribute into text3, keeping the
 * earlier text when the attribute is missing, before ElementBase processes the tag.
 */
package unnamed;

import org.xml.sax.Attributes;

public class StringValueElement extends ElementBase {
  public String text3;

  public StringValueElement(int index1, int index2) {
    super(index1, index2);
  }

  @Override
  public void attach(int index1, int index2, ChildElement3 anObject) {
    super.attach(index1, index2, anObject);
  }

  public void setText(String t) {
    text3 = t;
  }

  @Override
  public void startElement(String uri, String name, String qName, Attributes attrs) {
    String aText = attrs.getValue("a");

    if (aText != null) {
      setText(aText);
    }
    super.startElement(uri, name, qName, attrs);
  }
}
