/*
 * Holds the parsed content of one XML element: the numeric dir and dist attributes, a preset taken
 * from the prst attribute, and up to six typed child objects. The parser hands each child to
 * attachChild, which routes the ones arriving under parent 0 to a field by child id. startElement
 * reads the attributes. Each field stays null until its attribute or child is seen.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ArrowHandler
    extends XmlElement3 {
  public LinkElement link;
  public PresetType preset;
  public ValueContainer valueContainer;
  public StyleListElement styleList;
  public ColorElement3 color;
  public ValueElement37 valueElement;
  public Long dist;
  public HslAdjust hslAdjust;
  public Integer dir;

  public ArrowHandler(int parent, int id) {
    super(parent, id);
  }

  public void setDist(Long dist) {
    this.dist = dist;
  }

  public void setDir(Integer dir) {
    this.dir = dir;
  }

  @Override
  public void attachChild(int parent, int child, ChildElement3 object) {
    // Only children attached under parent 0 are matched by id here; any other parent goes straight
    // to the superclass without touching these fields.
    switch (parent) {
      default:
        super.attachChild(parent, child, object);
        return;
      case 0:
        break;
    }
    // Each matched id casts the object to its field's type, so an object of another type under one
    // of these ids throws ClassCastException.
    switch (child) {
      case 1008:
        setHslAdjust((HslAdjust) object);
        return;
      case 1479:
        setValueContainer((ValueContainer) object);
        return;
      case 1635:
        setValueElement((ValueElement37) object);
        return;
      case 1637:
        setLink((LinkElement) object);
        return;
      case 1778:
        setStyleList((StyleListElement) object);
        return;
      case 1847:
        setColor((ColorElement3) object);
        return;
    }
    // An unmatched id under parent 0 is passed on to the superclass.
    super.attachChild(parent, child, object);
  }

  public void setStyleList(StyleListElement styleList) {
    this.styleList = styleList;
  }

  public void setPreset(PresetType preset) {
    this.preset = preset;
  }

  public void setColor(ColorElement3 color) {
    this.color = color;
  }

  public void setValueContainer(ValueContainer valueContainer) {
    this.valueContainer = valueContainer;
  }

  public void setHslAdjust(HslAdjust hslAdjust) {
    this.hslAdjust = hslAdjust;
  }

  public void setLink(LinkElement link) {
    this.link = link;
  }

  public void setValueElement(ValueElement37 valueElement) {
    this.valueElement = valueElement;
  }

  @Override
  public void startElement(String namespaceIRI, String validName, String elementName,
                           Attributes attributes) {
    // Each attribute is read only when present, so a missing one leaves the earlier value; the
    // superclass call runs after all three are stored.
    String dir = attributes.getValue("dir");
    if (dir != null) {
      setDir(getInteger(dir));
    }
    String dist = attributes.getValue("dist");
    if (dist != null) {
      setDist(getLong(dist));
    }
    String preset = attributes.getValue("prst");
    if (preset != null) {
      setPreset(PresetType.fromValue(preset));
    }
    super.startElement(namespaceIRI, validName, elementName, attributes);
  }
}
