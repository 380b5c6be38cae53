/*
 * Parses one element's attributes into typed public fields and keeps two child elements, a
 * ChartRefs and a ShapeProperties4. startElement looks up each attribute by its unqualified
 * name and converts it by kind. Flags go through BooleanParser.valueOf, numeric attributes through the
 * inherited getInteger, and identifiers and labels are kept as raw strings, after which the
 * superclass is called. addChild accepts only family-4 children at two indexes and passes every
 * other child to ElementBase. An absent attribute leaves its field null, and the boxed Boolean and
 * Integer types let null mark that state.
 */
package unnamed;

import org.xml.sax.Attributes;

public class CustomShapeProperties extends ElementBase {
    /**
     * Set only from a family-4, index-1807 child and null until one arrives; a second such child
     * replaces the first.
     */
    public ChartRefs lockSettings;
    /**
     * Set only from a family-4, index-1455 child; like lockSettings, the last child delivered
     * wins.
     */
    public ShapeProperties4 shapeProperties;

    /**
     * Boolean fields hold whatever BooleanParser.valueOf returns for the attribute text, and null
     * means the attribute did not appear on the element.
     */
    public Boolean coherent3DOff;
    /**
     * String fields keep the attribute text exactly as given, with no trimming or validation.
     */
    public String csCatId;
    public String csTypeId;
    /**
     * Integer fields are filled through getInteger, so the parsing rules for their text, including
     * non-numeric input, are those of that method.
     */
    public Integer custAng;
    public Boolean custFlipHor;
    public Boolean custFlipVert;
    public Integer custLinFactNeighborX;
    public Integer custLinFactNeighborY;
    public Integer custLinFactX;
    public Integer custLinFactY;
    public Integer custRadScaleInc;
    public Integer custRadScaleRad;
    public Integer custScaleX;
    public Integer custScaleY;
    public Integer custSzX;
    public Integer custSzY;
    public Boolean custT;
    public String loCatId;
    public String loTypeId;
    public Boolean phldr;
    public String phldrT;
    public String presAssocID;
    public String presName;
    public Integer presStyleCnt;
    public Integer presStyleIdx;
    public String presStyleLbl;
    public String qsCatId;
    public String qsTypeId;
    
    public CustomShapeProperties( int family, int index )
    {
        super(family, index);
    }

    @Override
    public void attachChild(int family, int index, ChildElement3 child) {
        // Children are claimed only when family is 4. Each cast assumes the parser pairs the index
        // with the right class, and a mismatched object would throw ClassCastException here.
        if (family == 4) {
            switch (index) {
            case 1807:
                setLockSettings((ChartRefs) child);
                return;
            case 1455:
                setShapeProperties((ShapeProperties4) child);
                return;
            }
        }
        // Anything not claimed above, including a family-4 child with any other index, is handled
        // by ElementBase.addChild.
        super.attachChild(family, index, child);
    }
    
    /**
     * The setters only assign. They accept null and do no conversion, so a caller outside
     * startElement must pass values that are already parsed.
     */
    public void setCoherent3DOff(Boolean coherent3DOff)                    { this.coherent3DOff=coherent3DOff; }
    public void setCsCatId(String csCatId)                            { this.csCatId=csCatId; }
    public void setCsTypeId(String csTypeId)                           { this.csTypeId=csTypeId; }
    public void setCustAng(Integer custAng)                                      { this.custAng=custAng; }
    public void setCustFlipHor(Boolean custFlipHor)                        { this.custFlipHor=custFlipHor; }
    public void setCustFlipVert(Boolean custFlipVert)                      { this.custFlipVert=custFlipVert; }
    public void setCustLinFactNeighborX(Integer custLinFactNeighborX)                                { this.custLinFactNeighborX=custLinFactNeighborX; }
    public void setCustLinFactNeighborY(Integer custLinFactNeighborY)                                { this.custLinFactNeighborY=custLinFactNeighborY; }
    public void setCustLinFactX(Integer custLinFactX)                                { this.custLinFactX=custLinFactX; }
    public void setCustLinFactY(Integer custLinFactY)                                { this.custLinFactY=custLinFactY; }
    public void setCustRadScaleInc(Integer custRadScaleInc)                                { this.custRadScaleInc=custRadScaleInc; }
    public void setCustRadScaleRad(Integer custRadScaleRad)                                { this.custRadScaleRad=custRadScaleRad; }
    public void setCustScaleX(Integer custScaleX)                                { this.custScaleX=custScaleX; }
    public void setCustScaleY(Integer custScaleY)                                { this.custScaleY=custScaleY; }
    public void setCustSzX(Integer custSzX)                                { this.custSzX=custSzX; }
    public void setCustSzY(Integer custSzY)                                { this.custSzY=custSzY; }
    public void setCustT(Boolean custT)                                    { this.custT=custT; }
    public void setLoCatId(String loCatId)                              { this.loCatId=loCatId; }
    public void setLoTypeId(String loTypeId)                            { this.loTypeId=loTypeId; }
    public void setLockSettings(ChartRefs lockSettings)                         { this.lockSettings=lockSettings; }
    public void setPhldr(Boolean phldr)                                    { this.phldr=phldr; }
    public void setPhldrT(String phldrT)                            { this.phldrT=phldrT; }
    public void setPresAssocID(String presAssocID)                          { this.presAssocID=presAssocID; }
    public void setPresName(String presName)                            { this.presName=presName; }
    public void setPresStyleCnt(Integer presStyleCnt)                                { this.presStyleCnt=presStyleCnt; }
    public void setPresStyleIdx(Integer presStyleIdx)                                { this.presStyleIdx=presStyleIdx; }
    public void setPresStyleLbl(String presStyleLbl)                          { this.presStyleLbl=presStyleLbl; }
    public void setQsCatId(String qsCatId)                            { this.qsCatId=qsCatId; }
    public void setQsTypeId(String qsTypeId)                           { this.qsTypeId=qsTypeId; }
    public void setShapeProperties(ShapeProperties4 shapeProperties)         { this.shapeProperties=shapeProperties; }

    @Override
    public void startElement(String uri, String xnam, String qnam, Attributes attributes)
    {
        // One local is reused for every lookup. The null check on each means an absent attribute
        // never overwrites a value that was already set, for example by an earlier setter call.
        String value;
        
        value = attributes.getValue("coherent3DOff");
        if (value!=null)
            setCoherent3DOff(BooleanParser.valueOf(value));
        value = attributes.getValue("csCatId");
        if (value!=null)
            setCsCatId(value);
        value = attributes.getValue("csTypeId");
        if (value!=null)
            setCsTypeId(value);
        // custAng and the scale, linear-factor and size attributes below all share getInteger, so
        // a change to how these numbers are parsed has to be made at each of those calls.
        value = attributes.getValue("custAng");
        if (value!=null)
            setCustAng(getInteger(value));
        value = attributes.getValue("custFlipHor");
        if (value!=null)
            setCustFlipHor(BooleanParser.valueOf(value));
        value = attributes.getValue("custFlipVert");
        if (value!=null)
            setCustFlipVert(BooleanParser.valueOf(value));
        value = attributes.getValue("custLinFactNeighborX");
        if (value!=null)
            setCustLinFactNeighborX(getInteger(value));
        value = attributes.getValue("custLinFactNeighborY");
        if (value!=null)
            setCustLinFactNeighborY(getInteger(value));
        value = attributes.getValue("custLinFactX");
        if (value!=null)
            setCustLinFactX(getInteger(value));
        value = attributes.getValue("custLinFactY");
        if (value!=null)
            setCustLinFactY(getInteger(value));
        value = attributes.getValue("custRadScaleInc");
        if (value!=null)
            setCustRadScaleInc(getInteger(value));
        value = attributes.getValue("custRadScaleRad");
        if (value!=null)
            setCustRadScaleRad(getInteger(value));
        value = attributes.getValue("custScaleX");
        if (value!=null)
            setCustScaleX(getInteger(value));
        value = attributes.getValue("custScaleY");
        if (value!=null)
            setCustScaleY(getInteger(value));
        value = attributes.getValue("custSzX");
        if (value!=null)
            setCustSzX(getInteger(value));
        value = attributes.getValue("custSzY");
        if (value!=null)
            setCustSzY(getInteger(value));
        value = attributes.getValue("custT");
        if (value!=null)
            setCustT(BooleanParser.valueOf(value));
        value = attributes.getValue("loCatId");
        if (value!=null)
            setLoCatId(value);
        value = attributes.getValue("loTypeId");
        if (value!=null)
            setLoTypeId(value);
        // phldr is parsed as a flag, while phldrT just below is kept as plain text, so the two are
        // stored independently with no check that they agree.
        value = attributes.getValue("phldr");
        if (value!=null)
            setPhldr(BooleanParser.valueOf(value));
        value = attributes.getValue("phldrT");
        if (value!=null)
            setPhldrT(value);
        value = attributes.getValue("presAssocID");
        if (value!=null)
            setPresAssocID(value);
        value = attributes.getValue("presName");
        if (value!=null)
            setPresName(value);
        // presStyleCnt and presStyleIdx are stored separately, and nothing here checks that the
        // index is below the count.
        value = attributes.getValue("presStyleCnt");
        if (value!=null)
            setPresStyleCnt(getInteger(value));
        value = attributes.getValue("presStyleIdx");
        if (value!=null)
            setPresStyleIdx(getInteger(value));
        value = attributes.getValue("presStyleLbl");
        if (value!=null)
            setPresStyleLbl(value);
        value = attributes.getValue("qsCatId");
        if (value!=null)
            setQsCatId(value);
        value = attributes.getValue("qsTypeId");
        if (value!=null)
            setQsTypeId(value);
        
        // ElementBase.startElement is called only after every attribute has been copied into this
        // object.
        super.startElement(uri, xnam, qnam, attributes);
    }
}
