/*
 * Collects the attributes of one parameter element during SAX parsing into typed public fields.
 * These are a parameter type, a refresh flag, a SQL type, a name, a prompt, a cell reference, and
 * a value in boolean, double, integer or string form. Children get no special handling.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ControlParameterHandler extends ElementBase {
    public InputMode parameterType;
    public Boolean refreshOnChange;
    public Integer sqlType;
    public String name;
    public Integer integerValue;

    public Boolean booleanValue;
    public Double doubleValue;
    public String string;
    public String cellRef;
    public String prompt;

    public ControlParameterHandler(int n, int t) {
        super(n, t);
    }

    /**
     * Cell Value
     */
    public void setCellRef(String n) { this.cellRef = n; }

    /**
     * Integer Value
     */
    public void setIntegerValue(Integer n) { this.integerValue = n; }

    @Override
    public void attachChild(int n, int t, ChildElement3 o) {
        // Keeps no children of its own; every child goes to ElementBase.
        super.attachChild(n, t, o);
    }

    public void setParameterType(InputMode n) {
        this.parameterType = n;
    }

    /**
     * Boolean Value
     */
    public void setBooleanValue(Boolean n) { this.booleanValue = n; }

    public void setRefreshOnChange(Boolean n) {
        this.refreshOnChange = n;
    }

    public void setSqlType(Integer n) {
        this.sqlType = n;
    }

    public void setName(String n) {
        this.name = n;
    }

    /**
     * Prompt Text
     */
    public void setPrompt(String n) { this.prompt = n; }

    /**
     * String Value
     */
    public void setString(String n) { this.string = n; }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // Each attribute is applied only when present, so missing ones leave their fields null.
        // Several value attributes may be set at once, since nothing here chooses between them.
        // Numbers go through the inherited parseDoubleObject and getInteger, and parameterType
        // through InputMode.fromString. All fields are set before the base startElement runs.
        String att0 = attributes.getValue("boolean");
        if (att0 != null) this.setBooleanValue(BooleanParser.valueOf(att0));

        String att1 = attributes.getValue("double");
        if (att1 != null) this.setDoubleValue(parseDoubleObject(att1));

        String att2 = attributes.getValue("cell");
        if (att2 != null) this.setCellRef(att2);

        String att3 = attributes.getValue("integer");
        if (att3 != null) this.setIntegerValue(getInteger(att3));

        String att4 = attributes.getValue("name");
        if (att4 != null) this.setName(att4);

        String att5 = attributes.getValue("parameterType");
        if (att5 != null) this.setParameterType(InputMode.fromString(att5));

        String att6 = attributes.getValue("prompt");
        if (att6 != null) this.setPrompt(att6);

        String att7 = attributes.getValue("refreshOnChange");
        if (att7 != null) this.setRefreshOnChange(BooleanParser.valueOf(att7));

        String att8 = attributes.getValue("sqlType");
        if (att8 != null) this.setSqlType(getInteger(att8));

        String att9 = attributes.getValue("string");
        if (att9 != null) this.setString(att9);

        super.startElement(uri, localName, qName, attributes);
    }
    /**
     * Double Value
     */
    public void setDoubleValue(Double n) {
        this.doubleValue = n;
    }
}
