/*
 * Reads four attributes and up to four child elements of a SAX element into public fields.
 * attachChild stores children in namespace 2 with ids 1319, 1760, 1807 or 1970, each cast to its
 * own fixed type, and sends every other pair to the superclass. createChild is not overridden
 * here.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ProtectionFlags
  extends XmlElement3
{
  public Boolean locksText;
  public String textLink;
  public SectionHolder sectionHolder;
  public ShapePropertyElement chartLayout;
  public Boolean published;
  public ChartRefs chartRefs;
  public String macro;
  public ObjectDispatcher objectDispatcher;

  public ProtectionFlags(int namespace, int elementId)
  {
    super(namespace, elementId);
  }

  public void setMacro(String macro)
  {
    this.macro = macro;
  }

  @Override
  public void attachChild(int namespace, int elementId, ChildElement3 child)
  {
    if (namespace == 2) {
      switch (elementId)
      {
      // Each case casts to a fixed type, so a child of another class under one of these ids throws
      // ClassCastException; a second child with the same id replaces the first.
      case 1319:
        setSectionHolder((SectionHolder)child);
        return;
      case 1760:
        setChartLayout((ShapePropertyElement)child);
        return;
      case 1807:
        setChartRefs((ChartRefs)child);
        return;
      case 1970:
        setObjectDispatcher((ObjectDispatcher)child);
        return;
      }
    }
    super.attachChild(namespace, elementId, child);
  }

  public void setChartRefs(ChartRefs chartRefs)
  {
    this.chartRefs = chartRefs;
  }

  public void setChartLayout(ShapePropertyElement chartLayout)
  {
    this.chartLayout = chartLayout;
  }

  public void setSectionHolder(SectionHolder sectionHolder)
  {
    this.sectionHolder = sectionHolder;
  }

  public void setObjectDispatcher(ObjectDispatcher objectDispatcher)
  {
    this.objectDispatcher = objectDispatcher;
  }

  public void setTextLink(String textLink)
  {
    this.textLink = textLink;
  }

  public void setPublished(Boolean published)
  {
    this.published = published;
  }

  public void setLocksText(Boolean locksText)
  {
    this.locksText = locksText;
  }

  @Override
  public void startElement(String uri, String localName, String qName, Attributes attributes)
  {
    // The attribute names differ from the field names: fLocksText, fPublished and the lowercase
    // textlink fill locksText, published and textLink.
    String str = attributes.getValue("fLocksText");
    if (str != null) {
      setLocksText(BooleanParser.valueOf(str));
    }
    str = attributes.getValue("fPublished");
    if (str != null) {
      setPublished(BooleanParser.valueOf(str));
    }
    str = attributes.getValue("macro");
    if (str != null) {
      // macro and textlink are stored as raw strings with no conversion, so an empty attribute
      // gives an empty string, not null.
      setMacro(str);
    }
    str = attributes.getValue("textlink");
    if (str != null) {
      setTextLink(str);
    }
    super.startElement(uri, localName, qName, attributes);
  }
}
