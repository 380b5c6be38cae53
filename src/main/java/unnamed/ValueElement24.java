/*
 * Element handler that parses the val attribute as a double.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ValueElement24 extends ElementBase {
  public double value;
  /** The val attribute as written, as a chart axis's label alignment (c:lblAlgn) reads it. */
  public AttributeValue label;

  public ValueElement24(int ns, int tag) {
    super(ns, tag);
  }

  @Override
  public void attachChild(int ns, int tag, ChildElement3 elem) {
    super.attachChild(ns, tag, elem);
  }

  @Override
  public void startElement(String ns, String loc, String name, Attributes att) {
    String tv = att.getValue("val");
    label = AttributeValue.fromValue(tv);
    // A malformed value throws NumberFormatException from Double.parseDouble. An absent one leaves
    // value at 0.0 on a fresh element.
    // A chart's label alignment (namespace 1) is no number: it stays as written in label.
    if (tv != null && namespaceId != 1)
      setValue(Double.parseDouble(tv));
    super.startElement(ns, loc, name, att);
  }

  public void setValue(double value) {
    this.value = value;
  }
}
