/*
 * XML element that captures a comparison operator and an operand string from its start-tag
 * attributes. It then hands the tag to the base class. Child attachment is passed straight to the
 * base class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class FilterElement2 extends XmlElement3 {
    public ComparisonOperator operator;
    public String operand;

    public FilterElement2(int namespace, int elemTypeId) {
        super(namespace, elemTypeId);
    }

    @Override
    public void attachChild(int namespace, int elemTypeId, ChildElement3 child) {
        super.attachChild(namespace, elemTypeId, child);
    }

    public void setOperator(ComparisonOperator value) {
        this.operator = value;
    }

    public void setOperand(String value) {
        this.operand = value;
    }

    @Override
    public void startElement(String namespaceURI, String localName, String qName, Attributes atts) {
        // Each attribute is applied only when present, so an absent one leaves the field as it
        // was; the operator text is converted through ComparisonOperator.parse.
        String operand_str = atts.getValue("operator");
        if (operand_str != null) {
            setOperator(ComparisonOperator.parse(operand_str));
        }
        String operand_str2 = atts.getValue("val");
        if (operand_str2 != null) {
            setOperand(operand_str2);
        }
        // Base handling runs only after both fields are set.
        super.startElement(namespaceURI, localName, qName, atts);
    }
}
