/*
 * Holds an element's attribute values as lists, plus one ConstructedValue child. startElement
 * reads six attributes, splits each into tokens and converts every token into its own list before
 * letting ElementBase handle the element. addChild keeps only the detail child. Lists are created
 * on first use, so a null list means the attribute was absent, and tokens keep their order.
 */
package unnamed;

import java.util.List;

import org.xml.sax.Attributes;

public class JobAttributesElement
    extends ElementBase
{

  public JobAttributesElement(int namespaceId, int nameId) {
    super(namespaceId, nameId);
  }

  /**
   * Values of the "axis" attribute
   */
  public List axes;
  
  /**
   * Values of the "cnt" attribute
   */
  public List counts;
  
  /**
   * Values of the "hideLastTrans" attribute
   */
  public List hideLastTransFlags;

  /**
   * Values of the "ptType" attribute
   */
  public List ptTypes;

  /**
   * Values of the "st" attribute
   */
  public List starts;
  
  /**
   * Values of the "step" attribute
   */
  public List steps;
  
  /**
   * Set from a child with namespaceId 4 and nameId 824. A second such child replaces the first.
   */
  public ConstructedValue detail;
  

  /**
   * Add an axis value
   * @param axisType
   */
  public void addAxis(AxisType axisType)
  {
    if (axes == null) {
      axes = new java.util.ArrayList();
    }
    axes.add(axisType);
  }

  
  /**
   * Add a count value
   * @param l
   */
  public void addCount(Long l)
  {
    if (counts == null) {
      counts = new java.util.ArrayList();
    }
    counts.add(l);
  }

  
  /**
   * Add a hideLastTrans flag
   * @param b
   */
  public void addHideLastTrans(Boolean b)
  {
    if (hideLastTransFlags == null) {
      hideLastTransFlags = new java.util.ArrayList();
    }
    hideLastTransFlags.add(b);
  }

  
  /**
   * Add a ptType value
   * @param pt
   */
  public void addPtType(PointType pt)
  {
    if (ptTypes == null) {
      ptTypes = new java.util.ArrayList();
    }
    ptTypes.add(pt);
  }

  
  /**
   * Add a start value
   * @param val
   */
  public void addStart(Integer val)
  {
    if (starts == null) {
      starts = new java.util.ArrayList();
    }
    starts.add(val);
  }

  
  /**
   * Add a step value
   * @param val
   */
  public void addStep(Integer val)
  {
    if (steps == null) {
      steps = new java.util.ArrayList();
    }
    steps.add(val);
  }

  
  /**
   * @param detail the detail to set
   */
  public void setDetail(ConstructedValue detail)
  {
    this.detail = detail;
  }


  @Override
  public void attachChild(int namespaceId, int nameId, ChildElement3 element) {
    // Only namespaceId 4 with nameId 824 becomes detail, and all other children go to ElementBase.
    if (namespaceId == 4) {
      switch (nameId) {
      case 824:
        setDetail((ConstructedValue) element);
        return;
      default:
        // pass through
        }
      }
    super.attachChild(namespaceId, nameId, element); 
  }

  @Override
  public void startElement(
    String namespaceURI, String localName, String qName, Attributes atts)
  {
    String s;
    
    // Each attribute is parsed only when present. The six are independent, so the order here only
    // fixes which list fills first.
    s = atts.getValue("axis");
    if (s != null)
      parseAxes(s);
    s = atts.getValue("cnt");
    if (s != null)
      parseCounts(s);
    s = atts.getValue("hideLastTrans");
    if (s != null)
      parseHideLastTrans(s);
    s = atts.getValue("ptType");
    if (s != null)
      parsePtTypes(s);
    s = atts.getValue("st");
    if (s != null)
      parseStarts(s);
    s = atts.getValue("step");
    if (s != null)
      parseSteps(s);
    
    // The superclass call runs after all attribute lists are filled.
    super.startElement(namespaceURI, localName, qName, atts);
  }

  /**
   * @param value
   */
  public void parseAxes(String value)
  {
    // Splits on runs of commas and whitespace, so "a, b  c" gives three tokens. Trailing
    // separators add nothing, but a leading one yields an empty first token, which is still
    // converted.
    String []fields = value.split("([,]|\\s)+");
    for (int i = 0; i < fields.length; i++) {
      addAxis(AxisType.fromValue(fields[i]));
    }
  }

  /**
   * @param value
   */
  public void parseCounts(String value)
  {
    String []fields = value.split("([,]|\\s)+");
    for (int i = 0; i < fields.length; i++) {
      // getLong is inherited, and each token becomes one Long entry in order.
      addCount(getLong(fields[i]));
    }
  }

  /**
   * @param value
   */
  public void parseHideLastTrans(String value)
  {
    String []fields = value.split("([,]|\\s)+");
    for (int i = 0; i < fields.length; i++) {
      // Each token goes through BooleanParser.valueOf, so "true false" adds two flags.
      addHideLastTrans(BooleanParser.valueOf(fields[i]));
    }
  }

  /**
   * @param value
   */
  public void parsePtTypes(String value)
  {
    String []fields = value.split("([,]|\\s)+");
    for (int i = 0; i < fields.length; i++) {
      addPtType(PointType.fromValue(fields[i]));
    }
  }

  /**
   * @param value
   */
  public void parseStarts(String value)
  {
    String []fields = value.split("([,]|\\s)+");
    for (int i = 0; i < fields.length; i++) {
      // Each token goes through the inherited getInteger, so "0 5 10" adds three starts in that
      // order.
      addStart(getInteger(fields[i]));
    }
  }

  /**
   * @param value
   */
  public void parseSteps(String value)
  {
    String []fields = value.split("([,]|\\s)+");
    for (int i = 0; i < fields.length; i++) {
      addStep(getInteger(fields[i]));
    }
  }
}
