/*
 * Element handler that reads the optional culture and format attributes from its start tag into
 * public fields. It passes every child on to the base class unchanged.
 */
package unnamed;

import org.xml.sax.Attributes;

public class LocaleFormatElement extends ElementBase {
  public String culture;

  public String format;

  public LocaleFormatElement(int ns, int tag) {
    super(ns, tag);
  }

  @Override
  public void attachChild(int ns, int tag, ChildElement3 elem) {
    super.attachChild(ns, tag, elem);
  }

  @Override
  public void startElement(String ns, String loc, String name, Attributes att) {
    String tv = att.getValue("culture");
    if (tv != null)
      setCulture(tv);
    tv = att.getValue("format");
    if (tv != null)
      setFormat(tv);
    super.startElement(ns, loc, name, att);
  }

  public void setCulture(String culture) {
    this.culture = culture;
  }

  public void setFormat(String format) {
    this.format = format;
  }
}
