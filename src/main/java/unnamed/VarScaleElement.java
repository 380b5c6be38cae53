/*
 * Collects a varScale attribute and two typed children of a SAX-parsed element. Children of one
 * namespace id with two specific element ids fill mmbValue and byValue. Every other child, like
 * the parse event itself, goes to XmlElement3.
 */
package unnamed;

import org.xml.sax.Attributes;

public class VarScaleElement extends XmlElement3 {
  // ATTRIBUTES
  public Boolean varScale;
  public PositionElement byValue;
  public TextStyleRefs mmbValue;
  // CONSTRUCTORS
  public VarScaleElement(int schemaId, int year) {
    super(schemaId, year);
  }
  // GETTERS/SETTERS
  /** Attribute <i>varScale</i> */
  public void setVarScale(Boolean varScale) {
    this.varScale = varScale;
  }
  public void setByValue(PositionElement byValue) {
    this.byValue = byValue;
  }
  public void setMmbValue(TextStyleRefs mmbValue) {
    this.mmbValue = mmbValue;
  }
  // METHODS
  @Override
  public void attachChild(int urn, int sid, ChildElement3 e) {
    // A matched child is cast to its field's type and is not passed to the superclass. A child of
    // the wrong type throws ClassCastException.
    if (urn == 24) {
      switch (sid) {
        case 1623:
          setMmbValue((TextStyleRefs) e); break;
        case 1355:
          setByValue((PositionElement) e); break;
        default: super.attachChild(urn, sid, e); break;
      }
    } else super.attachChild(urn, sid, e);
  }
  @Override
  public void startElement(String u, String l, String q,
                                Attributes atts)
  {
    String s;
    // varScale is looked up by qualified name and converted by BooleanParser. When it is absent
    // the field keeps its prior value.
    if (null != (s = atts.getValue("varScale")) )
      setVarScale(BooleanParser.valueOf(s));
    super.startElement(u,l,q,atts);
  }
}
