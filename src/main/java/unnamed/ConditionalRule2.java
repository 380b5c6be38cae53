/*
 * Element handler for a rule whose settings come from start-tag attributes and whose parts come
 * from child elements in namespace 28. startElement converts each present attribute through its
 * value type and stores it before calling ElementBase. Absent attributes leave fields untouched,
 * so the nullable wrappers stay null while priority keeps 0. handleChild routes the known child
 * ids to setters or to the formulas list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class ConditionalRule2
  extends ElementBase
{
  public FormulaElement formula;
  public OperatorValue operator;
  public DateRangeKind timePeriod;
  public Long rank;
  public Boolean percent;
  public ChildListHandler2 dxf;
  public RuleTypeValue type;
  public MarkupElement149 iconSet;
  public int priority;
  public List formulas;
  public Boolean stopIfTrue;
  public SizeConstraintCell colorScale;
  public Boolean bottom;
  public Long dxfId;
  public Boolean aboveAverage;
  public Boolean equalAverage;
  public Integer stdDev;
  public String text;
  
  public ConditionalRule2(int namespace, int elementId)
  {
    super(namespace, elementId);
  }
  
  public void setStdDev(Integer value)
  {
    this.stdDev = value;
  }
  
  @Override
  public void attachChild(int namespace, int elementId, ChildElement3 ch)
  {
    if (namespace == 28) {
      switch (elementId)
      {
      // Single-valued children overwrite: if element 518 occurs twice, only the last
      // FormulaElement is kept, and the same holds for 622, 824 and 1023.
      case 518: 
        setFormula((FormulaElement)ch);
        return;
      case 622: 
        setColorScale((SizeConstraintCell)ch);
        return;
      case 824: 
        setDxf((ChildListHandler2)ch);
        return;
      // Element 902 keeps only its text, appended in arrival order to formulas; unlike 518, the
      // element object itself is not kept.
      case 902: 
        addFormula(((ElementBase)ch).getText());
        return;
      case 1023: 
        setIconSet((MarkupElement149)ch);
        return;
      }
    }
    super.attachChild(namespace, elementId, ch);
  }
  
  public void setColorScale(SizeConstraintCell value)
  {
    this.colorScale = value;
  }
  
  public void setRuleType(RuleTypeValue value)
  {
    this.type = value;
  }
  
  public void setOperator(OperatorValue value)
  {
    this.operator = value;
  }
  
  public void setFormula(FormulaElement value)
  {
    this.formula = value;
  }
  
  public void setIconSet(MarkupElement149 value)
  {
    this.iconSet = value;
  }
  
  public void setTimePeriod(DateRangeKind value)
  {
    this.timePeriod = value;
  }
  
  public void setDxf(ChildListHandler2 value)
  {
    this.dxf = value;
  }
  
  public void setDxfId(Long value)
  {
    this.dxfId = value;
  }
  
  public void setAboveAverage(Boolean value)
  {
    this.aboveAverage = value;
  }
  
  public void setRank(Long value)
  {
    this.rank = value;
  }
  
  public void setBottom(Boolean value)
  {
    this.bottom = value;
  }
  
  public void setEqualAverage(Boolean value)
  {
    this.equalAverage = value;
  }
  
  public void setStopIfTrue(Boolean value)
  {
    this.stopIfTrue = value;
  }
  
  public void setPriority(int value)
  {
    this.priority = value;
  }
  
  public void setText(String value)
  {
    this.text = value;
  }
  
  @Override
  public void startElement(String uri, String localName, String name, Attributes atts)
  {
    String s = atts.getValue("operator");
    if (s != null) {
      setOperator(OperatorValue.fromValue(s));
    }
    // Boolean attributes go through BooleanParser.valueOf and are stored as Boolean objects, so null
    // means the attribute was absent, not false.
    s = atts.getValue("aboveAverage");
    if (s != null) {
      setAboveAverage(BooleanParser.valueOf(s));
    }
    s = atts.getValue("bottom");
    if (s != null) {
      setBottom(BooleanParser.valueOf(s));
    }
    s = atts.getValue("dxfId");
    if (s != null) {
      setDxfId(getLong(s));
    }
    s = atts.getValue("equalAverage");
    if (s != null) {
      setEqualAverage(BooleanParser.valueOf(s));
    }
    s = atts.getValue("percent");
    if (s != null) {
      setPercent(BooleanParser.valueOf(s));
    }
    // priority is parsed with Integer.parseInt, so a non-numeric or out-of-range value throws
    // NumberFormatException, and the remaining attributes, including type, are not read.
    s = atts.getValue("priority");
    if (s != null) {
      setPriority(Integer.parseInt(s));
    }
    s = atts.getValue("rank");
    if (s != null) {
      setRank(getLong(s));
    }
    s = atts.getValue("stdDev");
    if (s != null) {
      setStdDev(getInteger(s));
    }
    s = atts.getValue("stopIfTrue");
    if (s != null) {
      setStopIfTrue(BooleanParser.valueOf(s));
    }
    s = atts.getValue("text");
    if (s != null) {
      setText(s);
    }
    s = atts.getValue("timePeriod");
    if (s != null) {
      setTimePeriod(DateRangeKind.fromValue(s));
    }
    // The type attribute is stored through setRuleType, since there is no setType method.
    s = atts.getValue("type");
    if (s != null) {
      setRuleType(RuleTypeValue.fromValue(s));
    }
    // Called last, so the base class runs after all the fields above are set.
    super.startElement(uri, localName, name, atts);
  }
  
  public void setPercent(Boolean value)
  {
    this.percent = value;
  }
  
  public void addFormula(String ch)
  {
    // formulas stays null until the first 902 child arrives.
    if (this.formulas == null) {
      this.formulas = new ArrayList();
    }
    this.formulas.add(ch);
  }
}
