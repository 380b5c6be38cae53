/*
 * Element that takes three child elements under namespace id 2 and two unqualified attributes.
 * readChild stores children with name ids 1760, 1807 and 1314 into their fields and passes others
 * to the superclass. startElement reads fPublished and macro before calling the superclass.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ControlProperties2 extends XmlElement3 {

    public TextBodyProperties2 tableStyle;
    public ShapePropertyElement shapeProperties;
    public Boolean published;
    public ChartRefs textBody;
    public String macro;

    public ControlProperties2(int prefix, int base) {
        super(prefix, base);
    }

    public void setMacro(String macro) {
        this.macro = macro;
    }

    @Override
    public void readChild(int prefix, int base, ChildElement3 item) {
        if (prefix == 2) {
            switch (base) {
            case 1760:
                this.setShapeProperties((ShapePropertyElement) item);
                return;
            case 1807:
                this.setTextBody((ChartRefs) item);
                return;
            case 1314:
                this.setTableStyle((TextBodyProperties2) item);
                return;
            }
        }
        super.readChild(prefix, base, item);
    }

    public void setTextBody(ChartRefs value) {
        this.textBody = value;
    }

    public void setShapeProperties(ShapePropertyElement value) {
        this.shapeProperties = value;
    }

    public void setTableStyle(TextBodyProperties2 value) {
        this.tableStyle = value;
    }

    public void setPublished(Boolean value) {
        this.published = value;
    }

    @Override
    public void startElement(String a, String b, String c, Attributes attrs) {
        // getValue with one argument looks the attribute up by qualified name, so a prefixed name
        // such as "x:macro" would not match.
        String fPublished = attrs.getValue("fPublished");
        if (fPublished != null) {
            // fPublished is parsed by BooleanParser and published stays null when the attribute is
            // absent; macro is kept as the raw text.
            this.setPublished(BooleanParser.valueOf(fPublished));
        }

        String macro = attrs.getValue("macro");
        if (macro != null) {
            this.setMacro(macro);
        }

        super.startElement(a, b, c, attrs);
    }
}
