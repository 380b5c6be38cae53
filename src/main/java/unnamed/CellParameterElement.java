/*
 * Captures a parameter element's start-tag attributes into nullable fields. Each attribute that is
 * present is converted to a boolean, double, integer, enum or string and stored; absent attributes
 * leave their field null. The base startElement runs only after all fields are set, and
 * attachChild adds no handling of its own.
 */
package unnamed;

import org.xml.sax.Attributes;

public class CellParameterElement extends XmlElement3 {

    
    /**
     * Wrapper types let null mean the attribute was absent, which stays distinct from zero or
     * false.
     */
    public Double doubleValue;
    
    public String cell;
    
    public Integer integerValue;
    
    public String name;
    
    /**
     * Set from the parameterType attribute through ParameterKind.fromValue.
     */
    public ParameterKind parameterType;
    
    public String prompt;
    
    public Boolean refreshOnChange;
    
    public Integer sqlType;
    
    public String string;
    
    public Boolean booleanValue;
    

    public CellParameterElement(int id, int type) {
    
        super(id, type);
    
    }

    public void setCell(String value) {
        this.cell = value;
    }

    public void setIntegerValue(Integer value) {
        this.integerValue = value;
    }

    @Override
    public void attachChild(int id, int type, ChildElement3 child) {
        super.attachChild(id, type, child);
    }

    public void setParameterType(ParameterKind value) {
        this.parameterType = value;
    }

    public void setBooleanValue(Boolean value) {
        this.booleanValue = value;
    }

    public void setRefreshOnChange(Boolean value) {
        this.refreshOnChange = value;
    }

    public void setSqlType(Integer value) {
        this.sqlType = value;
    }

    public void setName(String value) {
        this.name = value;
    }

    public void setPrompt(String value) {
        this.prompt = value;
    }

    public void setString(String value) {
        this.string = value;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
    
        String value;
    
        // Each attribute is checked independently, so the boolean, double, integer and string
        // value fields can all be filled from one tag.
        value = attributes.getValue("boolean");
        if (value != null) {
            setBooleanValue(BooleanParser.valueOf(value));
        }
    
        value = attributes.getValue("double");
        if (value != null) {
            // The double and integer conversions go through inherited helpers rather than the Java
            // parse methods.
            setDoubleValue( parseDoubleObject( value ) );
        }
    
        value = attributes.getValue("cell");
        if (value != null) {
            setCell(value);
        }
    
        value = attributes.getValue("integer");
        if (value != null) {
            setIntegerValue(getInteger( value ));
        }
    
        value = attributes.getValue("name");
        if (value != null) {
            setName(value);
        }
    
        value = attributes.getValue("parameterType");
        if (value != null) {
            setParameterType(ParameterKind.fromValue( value ));
        }
    
        value = attributes.getValue("prompt");
        if (value != null) {
            setPrompt(value);
        }
    
        value = attributes.getValue("refreshOnChange");
        if (value != null) {
            // refreshOnChange uses the same BooleanParser conversion as the boolean attribute.
            setRefreshOnChange(BooleanParser.valueOf(value));
        }
    
        value = attributes.getValue("sqlType");
        if (value != null) {
            setSqlType(getInteger( value ));
        }
    
        value = attributes.getValue("string");
        if (value != null) {
            setString(value);
        }
    
        super.startElement(uri, localName, qName, attributes);
    
    }

    public void setDoubleValue(Double value) {
        this.doubleValue = value;
    }
}
