/*
 * Reads spacing attributes qualified by a fixed namespace URI and converts each one to a typed
 * value. Lengths become Measure2, autospacing flags become OptionalBoolean, line counts go through
 * parseBigInteger, and the rule goes through LineRule.fromValue. addChild keeps no children of its
 * own and defers to ElementBase. Because the lookups use the namespaced form of getValue,
 * unqualified attributes or attributes in another namespace are ignored and leave their fields
 * null.
 */
package unnamed;

import java.math.BigInteger;

import org.xml.sax.Attributes;

public class SpacingProperties extends ElementBase {
    public OptionalBoolean afterAutospacing;
    /**
     * BigInteger holds the line counts that parseBigInteger yields without any fixed-width
     * overflow.
     */
    public BigInteger afterLines;
    public OptionalBoolean beforeAutospacing;
    public BigInteger beforeLines;
    public LineRule lineRule;
    public Measure2 after;
    public Measure2 before;
    public Measure2 line;

    public SpacingProperties( int family, int index )
    {
        super(family, index);
    }

    @Override
    public void attachChild(int family, int index, ChildElement3 child)
    {
        super.attachChild(family, index, child);
    }
    public void setLineRule(LineRule lineRule)        { this.lineRule=lineRule; }
    
    public void setAfter(Measure2 after)        { this.after=after; }
    public void setBefore(Measure2 before)        { this.before=before; }
    public void setLine(Measure2 line)        { this.line=line; }

    public void setAfterAutospacing(OptionalBoolean afterAutospacing)        { this.afterAutospacing=afterAutospacing; }
    public void setBeforeAutospacing(OptionalBoolean beforeAutospacing)        { this.beforeAutospacing=beforeAutospacing; }
    public void setAfterLines(BigInteger afterLines)        { this.afterLines=afterLines; }
    public void setBeforeLines(BigInteger beforeLines)        { this.beforeLines=beforeLines; }


    @Override
    public void startElement(String uri, String xnam, String qnam, Attributes attributes) {
        // Each lookup uses the namespace URI plus the local name, so an attribute matches
        // whichever prefix the document binds to that URI.
        String value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "after");
        if (value != null)
            setAfter(new Measure2(value));
        value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "afterAutospacing");
        if (value != null)
            setAfterAutospacing(new OptionalBoolean(value));
        value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "afterLines");
        if (value != null)
            setAfterLines(parseBigInteger(value));
        value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "before");
        if (value != null)
            setBefore(new Measure2(value));
        value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "beforeAutospacing");
        if (value != null)
            setBeforeAutospacing(new OptionalBoolean(value));
        value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "beforeLines");
        if (value != null)
            setBeforeLines(parseBigInteger(value));
        value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "line");
        if (value != null)
            setLine(new Measure2(value));
        value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "lineRule");
        // lineRule is stored in its own field, and nothing here adjusts line, before or after
        // according to it.
        if (value != null)
            setLineRule(LineRule.fromValue(value));
        super.startElement(uri, xnam, qnam, attributes);
    }
}
