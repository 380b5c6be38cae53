/*
 * Reads a height rule and a height value from the hRule and val attributes of an XML element in
 * the WordprocessingML main namespace.
 */
package unnamed;

import org.xml.sax.Attributes;

public class RowHeightElement extends ElementBase {
  public FrameRule rowHeightRule;
public Measure2 rowHeight;

public RowHeightElement(int namespaceId, int elementId) {
  super(namespaceId, elementId);
}

@Override
public void attachChild(int namespaceId, int elementId, ChildElement3 element) {
  // Has no handling of its own, so every child goes to the base class.
  super.attachChild(namespaceId, elementId, element);
}

public void setRowHeightRule(FrameRule rowHeightRule) {
  this.rowHeightRule = rowHeightRule;
}

public void setRowHeight(Measure2 rowHeight) {
  this.rowHeight = rowHeight;
}

@Override
public void startElement(String uri, String localName, String qName, Attributes attributes) {
  // Attributes are looked up by namespace and local name, so an hRule or val attribute without
  // that namespace is not read, and an absent attribute leaves its field null.
  String s = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "hRule");
  if (s != null) {
    this.setRowHeightRule(FrameRule.fromValue(s));
  }

  s = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");
  if (s != null) {
    this.setRowHeight(new Measure2(s));
  }

  super.startElement(uri, localName, qName, attributes);
}
}
