/*
 * Reads the unqualified val attribute into a CodeEnum through CodeEnum.fromValue, then defers to
 * ElementBase. Child elements pass straight to the base class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ValueElement23 extends ElementBase
{
    public CodeEnum val;
    /** The val attribute as written, as a chart axis's tick mark (c:majorTickMark) reads it. */
    public AttributeValue tickMark;

    public ValueElement23(int rule, int pos)
    {
        super(rule, pos);
    }

    @Override
    public void attachChild(int rule, int pos, ChildElement3 element)
    {
        super.attachChild(rule, pos, element);
    }

    public void setValueKind(CodeEnum value)
    {
        val = value;
    }

    @Override
    public void startElement(String uri, String localName, String parent, Attributes attrs)
    {
        // An absent val leaves the field null.
        String value = attrs.getValue("val");
        tickMark = AttributeValue.fromValue(value);
        // A chart's tick mark (namespace 1) is no CodeEnum: it stays as written in tickMark.
        if (value != null && namespaceId != 1)
            setValueKind(CodeEnum.fromValue(value));
        super.startElement(uri, localName, parent, attrs);
    }
}
