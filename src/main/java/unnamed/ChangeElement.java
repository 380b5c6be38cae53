/*
 * Records optional integer values from the element's "new" and "old" attributes when its start tag
 * is parsed, then lets ElementBase handle the rest of the tag.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ChangeElement extends ElementBase {
  public Integer newValue;

  public Integer oldValue;

  public ChangeElement(int paramInt1, int paramInt2) {
    super(paramInt1, paramInt2);
  }

  @Override
  public void attachChild(int paramInt1, int paramInt2, ChildElement3 paramElementNode) {
    super.attachChild(paramInt1, paramInt2, paramElementNode);
  }

  public void setNewValue(Integer paramInteger) {
    this.newValue = paramInteger;
  }

  public void setOldValue(Integer paramInteger) {
    this.oldValue = paramInteger;
  }

  @Override
  public void startElement(String uri, String localName, String qName, Attributes attributes) {
    // A missing attribute skips its setter, so the field keeps any earlier value, or stays null.
    String str2 = attributes.getValue("new");
    if (str2 != null)
      setNewValue(getInteger(str2));
    String str1 = attributes.getValue("old");
    if (str1 != null)
      setOldValue(getInteger(str1));
    super.startElement(uri, localName, qName, attributes);
  }
}
