/*
 * Collects calculation settings from a SAX start tag: each attribute that appears is converted and
 * stored through its setter before super.startElement runs, and each absent one leaves its field
 * null. Booleans go through BooleanParser, counts and ids through the inherited getLong,
 * iterateDelta through parseDoubleObject, and the two mode attributes through enum lookups. No
 * child element is handled here.
 */
package unnamed;

import org.xml.sax.Attributes;

public class CalcProperties
  extends XmlElement3
{
  /**
   * Fields are boxed so that null can mark an attribute that never appeared, as distinct from a
   * real false or zero.
   */
  public Boolean calcCompleted;
  public Long calcId;
  public CalculationMode calcMode;
  public Boolean calcOnSave;
  public Boolean concurrentCalc;
  public Long concurrentManualCount;
  public Boolean forceFullCalc;
  public Boolean fullCalcOnLoad;
  public Boolean fullPrecision;
  public Boolean iterate;
  public Long iterateCount;
  public Double iterateDelta;
  public ReferenceStyle refMode;

  public CalcProperties(int namespace, int elementId)
  {
    super(namespace, elementId);
  }

  public void setCalcId(Long calcId)
  {
    this.calcId = calcId;
  }

  /**
   * This override adds nothing; every child, whatever its namespace or id, goes straight to the
   * superclass.
   */
  @Override
  public void attachChild(int namespace, int elementId, ChildElement3 child)
  {
    super.attachChild(namespace, elementId, child);
  }

  public void setRefMode(ReferenceStyle refMode)
  {
    this.refMode = refMode;
  }

  public void setCalcMode(CalculationMode calcMode)
  {
    this.calcMode = calcMode;
  }

  public void setConcurrentManualCount(Long concurrentManualCount)
  {
    this.concurrentManualCount = concurrentManualCount;
  }

  public void setIterateCount(Long iterateCount)
  {
    this.iterateCount = iterateCount;
  }

  public void setIterateDelta(Double iterateDelta)
  {
    this.iterateDelta = iterateDelta;
  }

  public void setCalcCompleted(Boolean calcCompleted)
  {
    this.calcCompleted = calcCompleted;
  }

  public void setCalcOnSave(Boolean calcOnSave)
  {
    this.calcOnSave = calcOnSave;
  }

  public void setConcurrentCalc(Boolean concurrentCalc)
  {
    this.concurrentCalc = concurrentCalc;
  }

  public void setForceFullCalc(Boolean forceFullCalc)
  {
    this.forceFullCalc = forceFullCalc;
  }

  public void setFullCalcOnLoad(Boolean fullCalcOnLoad)
  {
    this.fullCalcOnLoad = fullCalcOnLoad;
  }

  public void setFullPrecision(Boolean fullPrecision)
  {
    this.fullPrecision = fullPrecision;
  }

  public void setIterate(Boolean iterate)
  {
    this.iterate = iterate;
  }

  @Override
  public void startElement(String uri, String localName, String qName, Attributes attributes)
  {
    // Each attribute is read and set on its own, so their order matters only in that all setters
    // finish before the superclass sees the tag.
    String str = attributes.getValue("calcCompleted");
    if (str != null) {
      setCalcCompleted(BooleanParser.valueOf(str));
    }
    str = attributes.getValue("calcId");
    if (str != null) {
      // calcId, concurrentManualCount and iterateCount all go through getLong, so they share
      // whatever it does with text that is not a whole number.
      setCalcId(getLong(str));
    }
    str = attributes.getValue("calcMode");
    if (str != null) {
      // calcMode is mapped through CalculationMode and refMode through ReferenceStyle; each enum's
      // fromValue decides what an unknown value does.
      setCalcMode(CalculationMode.fromValue(str));
    }
    str = attributes.getValue("calcOnSave");
    if (str != null) {
      setCalcOnSave(BooleanParser.valueOf(str));
    }
    str = attributes.getValue("concurrentCalc");
    if (str != null) {
      setConcurrentCalc(BooleanParser.valueOf(str));
    }
    str = attributes.getValue("concurrentManualCount");
    if (str != null) {
      setConcurrentManualCount(getLong(str));
    }
    str = attributes.getValue("forceFullCalc");
    if (str != null) {
      setForceFullCalc(BooleanParser.valueOf(str));
    }
    str = attributes.getValue("fullCalcOnLoad");
    if (str != null) {
      setFullCalcOnLoad(BooleanParser.valueOf(str));
    }
    str = attributes.getValue("fullPrecision");
    if (str != null) {
      setFullPrecision(BooleanParser.valueOf(str));
    }
    str = attributes.getValue("iterate");
    if (str != null) {
      setIterate(BooleanParser.valueOf(str));
    }
    str = attributes.getValue("iterateCount");
    if (str != null) {
      setIterateCount(getLong(str));
    }
    str = attributes.getValue("iterateDelta");
    if (str != null) {
      // iterateDelta is the only fractional setting here, so it alone uses parseDoubleObject.
      setIterateDelta(parseDoubleObject(str));
    }
    str = attributes.getValue("refMode");
    if (str != null) {
      // refMode is looked up with fromNotation, while calcMode uses fromValue.
      setRefMode(ReferenceStyle.fromNotation(str));
    }
    super.startElement(uri, localName, qName, attributes);
  }
}
