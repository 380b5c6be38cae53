/*
 * Serves as the base for parsed elements. It stores namespace and element ids, a finished flag and
 * the element's accumulated text, and supplies empty SAX callbacks that subclasses extend. Child
 * creation runs through createChild, createElement, createTag and createChildElement in turn, so a
 * subclass can override any link; the last one asks OpcodeFactory and falls back to a plain
 * XmlElement3. The parse helpers turn attribute strings or the collected text into numbers,
 * booleans and byte arrays, mostly returning null, 0 or false for null input.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;

import org.xml.sax.Attributes;

public class XmlElement3
    implements ChildElement3
{

    /**
     * Both ids stay -1 for an element built with the text constructor.
     */
    public int namespaceId = -1;
    public int elementId = -1;
    /**
     * Set by finish or markFinished and never reset here.
     */
    public boolean finished = false;
    /**
     * Null until characters or the text constructor supplies it.
     */
    protected String text;

    public XmlElement3(int namespaceId, int elementId) {
        this.namespaceId = namespaceId;
        this.elementId = elementId;
    }

    public XmlElement3(String text) {
        this.text = text;
    }

    @Override
    public boolean isFinished() {
        return (finished);
    }

    @Override
    public void markFinished() {
        finished = true;
    }

    @Override
    public void finish() {
        markFinished();
    }

    @Override
    public ChildElement3 createChild(int namespaceId, int elementId) {
        // Other versions override createChild under the name createElement.
        return createElement(namespaceId, elementId);
    }

    public ChildElement3 createElement(int namespaceId, int elementId) {
        return createTag(namespaceId, elementId);
    }

    public ChildElement3 createTag(int namespaceId, int elementId) {
        return createChildElement(namespaceId, elementId);
    }

    public ChildElement3 createChildElement(int namespaceId, int elementId) {
        // On a null result the message goes to standard error, and a generic element with the same
        // ids is returned so parsing can go on and its text can still be collected.
        ChildElement3 child = OpcodeFactory.forOpcodeAndOperand(namespaceId, elementId);
        if (child == null) {
            System.err.println("Error: cannot instantiate a JAXB class for namespaceId "+ namespaceId +" element "+NameUtil.getName(elementId)+" ("+ elementId +")");
            child = new XmlElement3(namespaceId, elementId);
        }
        return child;
    }

    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
        // Default keeps no child; it hands it on under the other versions' names (ChildElement3),
        // where subclasses keep the ones they know and the rest are reported.
        ChildElement3.super.attachChild(namespaceId, elementId, child);
    }

    @Override
    public void characters(char ch[], int start, int length) {
        // SAX may deliver one text run in several calls, so each chunk is appended: "ab" then "c"
        // leaves "abc".
        if (text == null) {
            text = new String(ch, start, length);
        } else {
            text = (text + new String(ch, start, length));
        }
    }

    @Override
    public void processingInstruction(String target, String data) {
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
    }

    @Override
    public void endElement(String uri, String localName, String qName) {
    }

    public String getText() {
        return text;
    }

    // Two hex digits per byte; an odd-length string leaves the last byte holding a single digit
    public static byte[] parseHex(String value) {
        // Size rounds up: "1a3" has 3 digits and gives 2 bytes.
        byte result[] = new byte[(value.length()+ 1)/ 2];
        int resultPos = -1;
        for (int i = 0; (i<value.length()); i ++) {
            // Character.digit returns -1 for a non-hex character; the value is not checked and
            // enters the arithmetic as is.
            int x = Character.digit(value.charAt(i), 16);
            // Even positions start a new byte with the high digit, and odd ones shift it left four
            // bits and add the low digit. Tracing "1a3": '1' puts 1 in byte 0, 'a' makes it 10 +
            // (1 << 4) = 26, and '3' puts 3 in byte 1.
            if ((i & 1) == 0) {
                resultPos += 1;
                result[resultPos] = ((byte) x);
            } else {
                result[resultPos] = ((byte) ((x + (result[resultPos]<< 4))));
            }
        }
        return result;
    }

    public static byte[] parseHexOrNull(String value) {
        return (value == null?null:parseHex(value));
    }

    public byte[] getBytes() {
        return parseHexOrNull(text);
    }

    public BigInteger parseBigInteger(String value) {
        return (value == null?null:new BigInteger(value));
    }

    public boolean parseBoolean(String value) {
        // Boolean.parseBoolean is true only for "true" in any case, so "1" yields false.
        return (value == null?false: Boolean.parseBoolean(value));
    }

    public Byte parseByte(String value) {
        return (value == null?null:new Byte(value));
    }

    public double parseDouble(String value) {
        // The spellings "inf", "-inf" and "nan" are matched ignoring case before
        // Double.parseDouble, which throws NumberFormatException on other unparsable text. Null
        // gives 0.0.
        return (value == null? 0.0d :(value.equalsIgnoreCase("inf")?Double.POSITIVE_INFINITY:(value.equalsIgnoreCase("-inf")?Double.NEGATIVE_INFINITY:(value.equalsIgnoreCase("nan")?Double.NaN: Double.parseDouble(value)))));
    }

    public Double parseDoubleObject(String value) {
        return (value == null?null:(value.equalsIgnoreCase("inf")?new Double(Double.POSITIVE_INFINITY):(value.equalsIgnoreCase("-inf")?new Double(Double.NEGATIVE_INFINITY):(value.equalsIgnoreCase("nan")?new Double(Double.NaN):new Double(value)))));
    }

    public Float parseFloatObject(String value) {
        return (value == null?null:(value.equalsIgnoreCase("inf")?new Float(Float.POSITIVE_INFINITY):(value.equalsIgnoreCase("-inf")?new Float(Float.NEGATIVE_INFINITY):(value.equalsIgnoreCase("nan")?new Float(Float.NaN):new Float(value)))));
    }

    public short parseShort(String value) {
        // Null gives 0, and out-of-range text such as "40000" makes Short.parseShort throw
        // NumberFormatException.
        return (value == null? 0 :Short.parseShort(value));
    }

    public Short parseShortObject(String value) {
        return (value == null?null:new Short(parseShort(value)));
    }

    public BigDecimal getBigDecimal() {
        // Unlike getBigDecimal(String), the text is not checked for null, so it must have been
        // collected before this is called.
        return new BigDecimal(text);
    }

    public BigDecimal getBigDecimal(String value) {
        return (value == null?null:new BigDecimal(value));
    }

    public BigInteger getBigInteger() {
        return (parseBigInteger(text));
    }

    public Boolean getBoolean(String value) {
        // new Boolean(String) is true only for "true" ignoring case, so "1" gives Boolean.FALSE,
        // while null gives null rather than false.
        return (value == null?null:new Boolean(value));
    }

    public int getInt(String value) {
        // Null gives 0; Integer.parseInt accepts only an optional sign followed by decimal digits.
        return (value == null? 0 : Integer.parseInt(value));
    }

    public Integer getInteger(String value) {
        return (value == null?null:new Integer(value));
    }

    public Long getLong(String value) {
        return (value == null?null:new Long(value));
    }

    public Boolean getBooleanValue() {
        return (getBoolean(text));
    }

    /**
     * Differs from getBooleanValue only for null text: false here, null there.
     */
    public boolean getBoolean2() {
        return (parseBoolean(text));
    }

    public Byte getByteValue() {
        return (parseByte(text));
    }

    public double getDouble() {
        return (parseDouble(text));
    }

    public Double getDoubleValue() {
        return (parseDoubleObject(text));
    }

    public Float getFloatValue() {
        return (parseFloatObject(text));
    }

    public int getInt() {
        return (getInt(text));
    }

    public Integer getIntegerValue() {
        return (getInteger(text));
    }

    public Long getLongValue() {
        return (getLong(text));
    }

    public Short getShortValue() {
        return (parseShortObject(text));
    }

}
