/*
 * Holds a DiagramDataElement attached under base 4, code 627 and a useDefault flag read from the
 * useDef attribute when the element starts. Other attachments and the rest of start handling go to
 * ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

public class TableStyleElement3 extends ElementBase {

    public DiagramDataElement definition;
    public Boolean useDefault;

    public TableStyleElement3(int base, int code) {
        super(base, code);
    }

    @Override
    public void attach(int base, int code, ChildElement3 elem) {
        if (base == 4) {
            switch (code) {
                case 627:
                    // The cast throws ClassCastException if a different element type arrives for
                    // this pair.
                    setDefinition((DiagramDataElement)elem);
                    return;
            }
        }

        super.attach(base, code, elem);
    }

    public void setDefinition(DiagramDataElement d) {
        this.definition = d;
    }

    @Override
    public void startElement(String namespaceURI, java.lang.String localName, java.lang.String qName, Attributes attrs) {
        String sUseW = attrs.getValue("useDef");
        // useDefault stays null when the attribute is absent, so null means unspecified rather
        // than false; it is read before the superclass sees the attributes.
        if (sUseW != null) setUseDefault(BooleanParser.valueOf(sUseW));

        super.startElement(namespaceURI, localName, qName, attrs);
    }

    public void setUseDefault(Boolean value) {
        this.useDefault = value;
    }
}
