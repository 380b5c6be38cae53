/*
 * Element handler that parses the val attribute as a double.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ValueElement24 extends ElementBase {
  public double value;

  public ValueElement24(int ns, int tag) {
    super(ns, tag);
  }

  @Override
  public void attachChild(int ns, int tag, ChildElement3 elem) {
    super.attachChild(ns, tag, elem);
  }

  @Override
  public void startElement(String ns, String loc, String name, Attributes att) {
    String tv = (String)att.getValue("val");
    // A malformed value throws NumberFormatException from Double.parseDouble. An absent one leaves
    // value at 0.0 on a fresh element.
    if (tv != null)
      setValue(Double.parseDouble(tv));
    super.startElement(ns, loc, name, att);
  }

  public void setValue(double value) {
    this.value = value;
  }
}
