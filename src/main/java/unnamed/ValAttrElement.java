/*
 * Reads the val attribute of an XML element into an UnderlineStyle on the SAX start callback, then
 * hands the element to the base class. Children go straight to the base class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ValAttrElement extends XmlElement3 {

    public UnderlineStyle valueType;

    public ValAttrElement(int var1, int var2) {
        super(var1, var2);
    }

    @Override
    public void attachChild(int var1, int var2, ChildElement3 var3) {
        super.attachChild(var1, var2, var3);
    }

    public void setValueType(UnderlineStyle var1) {
        this.valueType = var1;
    }

    @Override
    public void startElement(String var1, String var2, String var3, Attributes var4) {
        // The attribute is looked up unqualified; if it is absent, valueType stays null.
        String var5 = var4.getValue("val");
        if(var5 != null) {
            // Conversion is done by UnderlineStyle.fromValue, so an unrecognized string fails
            // there.
            this.setValueType(UnderlineStyle.fromValue(var5));
        }

        super.startElement(var1, var2, var3, var4);
    }
}
