/*
 * Reads the element's val attribute in the namespace given in startElement into mathValue through
 * InsertPosition.fromValue. ElementBase then handles the start and receives every child.
 */
package unnamed;

import org.xml.sax.Attributes;

public class MathValElement2 extends ElementBase {
    public InsertPosition mathValue;

    public MathValElement2(int code, int key) {
        super(code, key);
    }

    @Override
    public void addChildElement(int index, int position, ChildElement3 value) {
        super.addChildElement(index, position, value);
    }

    public void setMathValue(InsertPosition mathValue) {
        this.mathValue = mathValue;
    }

    @Override
    public void startElement(String uri, String element, String qName, Attributes attributes) {
        String value = attributes.getValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");
        // An absent attribute leaves mathValue as it was.
        if (value != null) {
            setMathValue(InsertPosition.fromValue(value));
        }
        super.startElement(uri, element, qName, attributes);
    }
}
