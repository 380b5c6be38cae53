/*
 * XML element handler that, on its start tag, stores the "val" attribute parsed by
 * parseShortObject as a Short, keeping the earlier value when the attribute is missing, then lets
 * ElementBase handle the tag.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ShortValueElement extends ElementBase {
  public Short value;

  public ShortValueElement(int depth, int count) {
    super(depth, count);
  }

  @Override
  public void attach(int index1, int index2, ChildElement3 anObject) {
    super.attach(index1, index2, anObject);
  }

  public void setValue(Short v) {
    this.value = v;
  }

  @Override
  public void startElement(String uri, String name, String qName, Attributes attrs) {
    String aValue = attrs.getValue("val");

    if (aValue != null) {
      setValue(parseShortObject(aValue));
    }
    super.startElement(uri, name, qName, attrs);
  }
}
