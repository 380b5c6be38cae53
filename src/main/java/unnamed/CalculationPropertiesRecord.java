package unnamed;

import org.xml.sax.Attributes;

/**
 * Stores the calculation attributes read when the element starts, one field per attribute. It
 * captures no child elements.
 */
public class CalculationPropertiesRecord extends ElementBase {

    /**
     * Every field is a wrapper type and stays null when its attribute is absent, so a missing
     * attribute is distinct from false or 0.
     */
    public Boolean concurrentCalc;
    public Boolean fullPrecision;
    public Boolean calcCompleted;
    public CalculationMode calcMode;
    public Boolean calcOnSave;
    public Boolean forceFullCalc;
    public Boolean fullCalcOnLoad;
    /**
     * calcId, iterateCount and concurrentManualCount are parsed by getLong.
     */
    public Long calcId;
    public ReferenceStyle refMode;
    public Boolean iterate;
    public Long iterateCount;
    /**
     * iterateDelta is parsed by parseDoubleObject.
     */
    public Double iterateDelta;
    public Long concurrentManualCount;

    public CalculationPropertiesRecord(int level, int type) {
        super(level, type);
    }

    public void setCalcId(java.lang.Long value) {
            this.calcId = value;
    }

    @Override
    public void addChildElement(int level, int type, ChildElement3 element) {
        // No (level, type) pair is captured here, so every child goes to the base class.
        super.addChildElement(level, type, element);
    }

    public void setCalcMode(CalculationMode _object) {
        this.calcMode = _object;
    }

    public void setRefMode(ReferenceStyle _object) {
        this.refMode = _object;
    }

    public void setConcurrentManualCount(java.lang.Long value) {
            this.concurrentManualCount = value;
    }

    public void setIterateCount(java.lang.Long value) {
            this.iterateCount = value;
    }

    public void setIterateDelta(java.lang.Double value) {
            this.iterateDelta = value;
    }

    public void setCalcCompleted(java.lang.Boolean value) {
            this.calcCompleted = value;
    }

    public void setCalcOnSave(java.lang.Boolean value) {
            this.calcOnSave = value;
    }

    public void setConcurrentCalc(java.lang.Boolean value) {
            this.concurrentCalc = value;
    }

    public void setForceFullCalc(java.lang.Boolean value) {
            this.forceFullCalc = value;
    }

    public void setFullCalcOnLoad(java.lang.Boolean value) {
            this.fullCalcOnLoad = value;
    }

    public void setFullPrecision(java.lang.Boolean value) {
            this.fullPrecision = value;
    }

    public void setIterate(java.lang.Boolean value) {
            this.iterate = value;
    }

    @Override
    public void startElement(java.lang.String namespaceURI, java.lang.String localName, java.lang.String rawName, Attributes atts) {
        {
            // Each block reads its attribute by unqualified name and sets the field only when the
            // attribute is present. The blocks are independent of each other.
            String attributeValue = atts.getValue("calcCompleted");
            if (attributeValue != null) {
                // Boolean attributes are parsed by BooleanParser.valueOf.
                setCalcCompleted(BooleanParser.valueOf(attributeValue));
            }
        }
        {
            String attributeValue = atts.getValue("calcId");
            if (attributeValue != null) {
                setCalcId(getLong(attributeValue));
            }
        }
        {
            String attributeValue = atts.getValue("calcMode");
            if (attributeValue != null) {
                // calcMode uses CalculationMode.fromValue.
                setCalcMode(CalculationMode.fromValue(attributeValue));
            }
        }
        {
            String attributeValue = atts.getValue("calcOnSave");
            if (attributeValue != null) {
                setCalcOnSave(BooleanParser.valueOf(attributeValue));
            }
        }
        {
            String attributeValue = atts.getValue("concurrentCalc");
            if (attributeValue != null) {
                setConcurrentCalc(BooleanParser.valueOf(attributeValue));
            }
        }
        {
            String attributeValue = atts.getValue("concurrentManualCount");
            if (attributeValue != null) {
                setConcurrentManualCount(getLong(attributeValue));
            }
        }
        {
            String attributeValue = atts.getValue("forceFullCalc");
            if (attributeValue != null) {
                setForceFullCalc(BooleanParser.valueOf(attributeValue));
            }
        }
        {
            String attributeValue = atts.getValue("fullCalcOnLoad");
            if (attributeValue != null) {
                setFullCalcOnLoad(BooleanParser.valueOf(attributeValue));
            }
        }
        {
            String attributeValue = atts.getValue("fullPrecision");
            if (attributeValue != null) {
                setFullPrecision(BooleanParser.valueOf(attributeValue));
            }
        }
        {
            String attributeValue = atts.getValue("iterate");
            if (attributeValue != null) {
                setIterate(BooleanParser.valueOf(attributeValue));
            }
        }
        {
            String attributeValue = atts.getValue("iterateCount");
            if (attributeValue != null) {
                setIterateCount(getLong(attributeValue));
            }
        }
        {
            String attributeValue = atts.getValue("iterateDelta");
            if (attributeValue != null) {
                setIterateDelta(parseDoubleObject(attributeValue));
            }
        }
        {
            String attributeValue = atts.getValue("refMode");
            if (attributeValue != null) {
                // refMode is converted with ReferenceStyle.fromNotation, not a fromValue method.
                setRefMode(ReferenceStyle.fromNotation(attributeValue));
            }
        }
        // All attributes are stored before the base class processes the start of the element.
        super.startElement(namespaceURI, localName, rawName, atts);
    }

}
