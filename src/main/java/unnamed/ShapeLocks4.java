/*
 * Holds shape lock flags taken from an XML element's attributes, plus an extension-list child.
 * startElement parses each of eleven lock attributes that is present through BooleanParser and
 * stores it in the matching Boolean field. A missing attribute leaves its field unchanged, null
 * unless set before. readChild keeps only child id 824 from namespace 0 and passes every other
 * child to the superclass.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ShapeLocks4 extends XmlElement3
{
  /**
   * The flags are Boolean objects rather than booleans, so null means the attribute was never
   * given.
   */
  public Boolean noAdjustHandles;
  public Boolean noChangeArrowheads;
  public Boolean noChangeAspect;
  public Boolean noChangeShapeType;
  public Boolean noCrop;
  public Boolean noEditPoints;
  public Boolean noGrp;
  public Boolean noMove;
  public Boolean noResize;
  public Boolean noRot;
  public Boolean noSelect;
  /**
   * This is set only from readChild.
   */
  public ChildListElement extLst;

  public void setNoCrop(Boolean value)
  {
    this.noCrop = value;
  }

  @Override
  public void readChild(int namespace, int id, ChildElement3 child)
  {
	  // Children outside namespace 0 go to the superclass without their id being checked.
	  if (namespace != 0) {
		  super.readChild(namespace, id, child);
		  return;
	  }
	  switch (id)
	    {
	    default:
	      super.readChild(namespace, id, child);

	      break;
	    // The cast throws ClassCastException if the child has another type; as the last case, it
	    // needs no break.
	    case 824:
		    setExtLst((ChildListElement)child);
	    }
  }

  public void setExtLst(ChildListElement childlistelement)
  {
    this.extLst = childlistelement;
  }

  public void setNoAdjustHandles(Boolean value)
  {
    this.noAdjustHandles = value;
  }

  public void setNoChangeArrowheads(Boolean value)
  {
    this.noChangeArrowheads = value;
  }

  public void setNoChangeAspect(Boolean value)
  {
    this.noChangeAspect = value;
  }

  public void setNoChangeShapeType(Boolean value)
  {
    this.noChangeShapeType = value;
  }

  public void setNoEditPoints(Boolean value)
  {
    this.noEditPoints = value;
  }

  public void setNoGrp(Boolean value)
  {
    this.noGrp = value;
  }

  public void setNoMove(Boolean value)
  {
    this.noMove = value;
  }

  public void setNoResize(Boolean value)
  {
    this.noResize = value;
  }

  public void setNoRot(Boolean value)
  {
    this.noRot = value;
  }

  public void setNoSelect(Boolean value)
  {
    this.noSelect = value;
  }

  public ShapeLocks4(int namespace, int id)
  {
    super(namespace, id);
  }

  /**
   * The attributes are matched by unqualified name, and the superclass runs only after every flag
   * is stored.
   */
  @Override
  public void startElement(String uri, String localName, String qName, Attributes attributes)
  {
    String name = "noAdjustHandles";
    // getValue returns null for a missing attribute, so an absent lock keeps its current value
    // instead of becoming false.
    String value = attributes.getValue(name);
    if (value != null)
      setNoAdjustHandles(BooleanParser.valueOf(value));
    name = "noChangeArrowheads";
    value = attributes.getValue(name);
    if (value != null)
      setNoChangeArrowheads(BooleanParser.valueOf(value));
    name = "noChangeAspect";
    value = attributes.getValue(name);
    if (value != null)
      setNoChangeAspect(BooleanParser.valueOf(value));
    name = "noChangeShapeType";
    value = attributes.getValue(name);
    if (value != null)
      setNoChangeShapeType(BooleanParser.valueOf(value));
    name = "noCrop";
    value = attributes.getValue(name);
    if (value != null)
      setNoCrop(BooleanParser.valueOf(value));
    name = "noEditPoints";
    value = attributes.getValue(name);
    if (value != null)
      setNoEditPoints(BooleanParser.valueOf(value));
    name = "noGrp";
    value = attributes.getValue(name);
    if (value != null)
      setNoGrp(BooleanParser.valueOf(value));
    name = "noMove";
    value = attributes.getValue(name);
    if (value != null)
      setNoMove(BooleanParser.valueOf(value));
    name = "noResize";
    value = attributes.getValue(name);
    if (value != null)
      setNoResize(BooleanParser.valueOf(value));
    name = "noRot";
    value = attributes.getValue(name);
    if (value != null)
      setNoRot(BooleanParser.valueOf(value));
    name = "noSelect";
    value = attributes.getValue(name);
    if (value != null)
      setNoSelect(BooleanParser.valueOf(value));
    super.startElement(uri, localName, qName, attributes);
  }
}
