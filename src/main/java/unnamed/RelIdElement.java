package unnamed;

import org.xml.sax.Attributes;

/**
 * Holds the relationship id of an element.
 */
public class RelIdElement extends XmlElement3 {

    public String id;

    public RelIdElement(int var1, int var2) {
        super(var1, var2);
    }

    @Override
    public void applyChildForTag(int var1, int var2, ChildElement3 var3) {
        super.applyChildForTag(var1, var2, var3);
    }

    public void setId(String var1) {
        this.id = var1;
    }

    @Override
    public void startElement(String var1, String var2, String var3, Attributes var4) {
        // Only the id in the officeDocument relationships namespace is read; an unqualified id
        // attribute is ignored.
        String var5 = var4.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id");
        if(var5 != null) {
            this.setId(var5);
        }

        // The superclass runs after the id is stored.
        super.startElement(var1, var2, var3, var4);
    }
}
