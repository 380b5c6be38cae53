/*
 * Holds the indentation attributes of a WordprocessingML element during SAX parsing. startElement
 * reads each attribute, qualified by the WordprocessingML main namespace, and stores it through
 * its setter. Length-valued attributes become Measure2 objects, and the character-count attributes
 * become BigIntegers through parseBigInteger. Any attribute that is missing leaves its field
 * unchanged, which is null on a fresh instance. All fields are public, so callers read the parsed
 * values directly.
 */
package unnamed;

import java.math.BigInteger;

import org.xml.sax.Attributes;

public class IndentElement extends ElementBase {
    /**
     * Set from the start, end, left, right, hanging and firstLine attributes.
     */
    public Measure2 startIndent;
    public Measure2 endIndent;
    public Measure2 leftIndent;
    public Measure2 rightIndent;
    public Measure2 hangingIndent;
    public Measure2 firstLineIndent;
    /**
     * Set from the matching *Chars attributes, parsed as arbitrary-size integers, so large values
     * do not overflow.
     */
    public BigInteger startChars;
    public BigInteger endChars;
    public BigInteger leftChars;
    public BigInteger rightChars;
    public BigInteger hangingChars;
    public BigInteger firstLineChars;

    public IndentElement(int a, int b) {
        super(a, b);
    }

    public void setEndIndent(Measure2 value) {
        endIndent = value;
    }

    public void setFirstLineIndent(Measure2 value) {
        firstLineIndent = value;
    }

    public void setHangingIndent(Measure2 iterator) {
        hangingIndent = iterator;
    }

    public void setLeftIndent(Measure2 leftIndent) {
        this.leftIndent = leftIndent;
    }

    /**
     * Adds no child handling of its own; every child goes to the base class.
     */
    public void attachChild(int i, int m, ChildElement3 r) {
        super.attachChild(i, m, r);
    }

    /**
     * The lookups use the namespaced form of getValue, so an attribute with the right local name
     * but no namespace, or a different one, is not matched and its field stays as it was.
     */
    public void startElement(String param, String arrayalphatab, String view, Attributes floatValue) {
        String v = floatValue.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "end");
        if (v != null) setEndIndent(new Measure2(v));
        v = floatValue.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "endChars");
        if (v != null) setEndChars(parseBigInteger(v));
        v = floatValue.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "firstLine");
        if (v != null) setFirstLineIndent(new Measure2(v));
        v = floatValue.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "firstLineChars");
        if (v != null) setFirstLineChars(parseBigInteger(v));
        v = floatValue.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "hanging");
        if (v != null) setHangingIndent(new Measure2(v));
        v = floatValue.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "hangingChars");
        if (v != null) setHangingChars(parseBigInteger(v));
        v = floatValue.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "left");
        if (v != null) setLeftIndent(new Measure2(v));
        v = floatValue.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "leftChars");
        if (v != null) setLeftChars(parseBigInteger(v));
        v = floatValue.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "right");
        if (v != null) setRightIndent(new Measure2(v));
        v = floatValue.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "rightChars");
        if (v != null) setRightChars(parseBigInteger(v));
        v = floatValue.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "start");
        if (v != null) setStartIndent(new Measure2(v));
        v = floatValue.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "startChars");
        if (v != null) setStartChars(parseBigInteger(v));
        // The base class is called only after every field is set, so its processing sees a fully
        // populated element.
        super.startElement(param, arrayalphatab, view, floatValue);
    }

    public void setRightIndent(Measure2 rightIndent) {
        this.rightIndent = rightIndent;
    }

    public void setEndChars(BigInteger endChars) {
        this.endChars = endChars;
    }

    public void setStartIndent(Measure2 startIndent) {
        this.startIndent = startIndent;
    }

    public void setFirstLineChars(BigInteger firstLineChars) {
        this.firstLineChars = firstLineChars;
    }

    public void setHangingChars(BigInteger hangingChars) {
        this.hangingChars = hangingChars;
    }

    public void setLeftChars(BigInteger leftChars) {
        this.leftChars = leftChars;
    }

    public void setRightChars(BigInteger rightChars) {
        this.rightChars = rightChars;
    }

    public void setStartChars(BigInteger startChars) {
        this.startChars = startChars;
    }
}
