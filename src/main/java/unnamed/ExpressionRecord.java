/*
 * Parsed element holding an expression read from its mdx attribute and an optional style reference
 * from a namespace 28, tag 1954 child. Other children go to ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ExpressionRecord extends ElementBase {

    public String expression;
    public DataItem styleRef;

    public ExpressionRecord(int namespace, int tag) {
        super(namespace, tag);
    }

    public void setExpression(String expression) {
        this.expression = expression;
    }

    @Override
    public void attachChild(int namespace, int tag, ChildElement3 child) {
        if (namespace == 28) {
            switch (tag) {
            case 1954:
                // A second such child replaces the first.
                setStyleRef((DataItem) child);
                return;
            default:
                break;
            }
        }
        super.attachChild(namespace, tag, child);
    }

    public void setStyleRef(DataItem styleRef) {
        this.styleRef = styleRef;
    }

    @Override
    public void startElement(String namespaceURI, String localName, String qName, Attributes attr) {
        String mdx = attr.getValue("mdx");
        // Without an mdx attribute, expression stays null.
        if (mdx != null) {
            setExpression(mdx);
        }
        super.startElement(namespaceURI, localName, qName, attr);
    }

}
