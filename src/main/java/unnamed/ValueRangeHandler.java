/*
 * Reads value-range attributes. val and maxVal become Double objects, their ISO forms are wrapped
 * in new XmlElement3 objects, and type is mapped through DateRangeKind. No children are stored.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ValueRangeHandler
    extends XmlElement3 {
  public Double maxVal;
  public Double val;
  public XmlElement3 valIso;
  public XmlElement3 maxValIso;
  public DateRangeKind type;

  public ValueRangeHandler(int parent, int id) {
    super(parent, id);
  }

  @Override
  public void attachChild(int parent, int child, ChildElement3 object) {
    // Every child goes to the superclass; none is kept in a field here.
    super.attachChild(parent, child, object);
  }

  public void setType(DateRangeKind type) {
    this.type = type;
  }

  public void setMaxVal(Double maxVal) {
    this.maxVal = maxVal;
  }

  public void setMaxValIso(XmlElement3 maxValIso) {
    this.maxValIso = maxValIso;
  }

  public void setVal(Double val) {
    this.val = val;
  }

  public void setValIso(XmlElement3 valIso) {
    this.valIso = valIso;
  }

  @Override
  public void startElement(String namespaceIRI, String validName, String elementName,
                           Attributes attributes) {
    // Each of the five attributes is optional; a missing one leaves its field unchanged, null on a
    // fresh object.
    String maxVal = attributes.getValue("maxVal");
    if (maxVal != null) {
      setMaxVal(parseDoubleObject(maxVal));
    }
    String maxValIso = attributes.getValue("maxValIso");
    if (maxValIso != null) {
      // The ISO text is passed to the XmlElement3 constructor and is not parsed as a number.
      setMaxValIso(new XmlElement3(maxValIso));
    }
    String type = attributes.getValue("type");
    if (type != null) {
      setType(DateRangeKind.fromValue(type));
    }
    String val = attributes.getValue("val");
    if (val != null) {
      setVal(parseDoubleObject(val));
    }
    String valIso = attributes.getValue("valIso");
    if (valIso != null) {
      setValIso(new XmlElement3(valIso));
    }
    super.startElement(namespaceIRI, validName, elementName, attributes);
  }
}
