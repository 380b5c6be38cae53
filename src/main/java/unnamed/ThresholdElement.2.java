/*
 * Element handler that keeps the thresh attribute as an unparsed string.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ThresholdElement extends ElementBase {
  public String threshold;

  public ThresholdElement(int ns, int tag) {
    super(ns, tag);
  }

  @Override
  public void attachChild(int ns, int tag, ChildElement3 elem) {
    super.attachChild(ns, tag, elem);
  }

  @Override
  public void startElement(String ns, String loc, String name, Attributes att) {
    // The value is stored as text without checks, and an absent attribute leaves the field
    // unchanged.
    String tv = (String)att.getValue("thresh");
    if (tv != null)
      setThreshold(tv);
    super.startElement(ns, loc, name, att);
  }

  public void setThreshold(String threshold) {
    this.threshold = threshold;
  }
}
