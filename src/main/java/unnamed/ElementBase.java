/*
 * Gives each parsed element a text buffer that character events fill, and converters that turn
 * that text, or a passed string, into booleans, numbers, big numbers or bytes. Most converters map
 * null to null or zero. createChild builds children through OpcodeFactory; when the factory
 * returns null, it prints an error and falls back to a plain ElementBase. startElement, endElement
 * and startPrefixMapping do nothing here, so subclasses read their attributes in their own
 * startElement before calling up.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;

import org.xml.sax.Attributes;

/**
 * Base element for the parser (the other versions' XmlElement3, which it extends). Text builds up
 * from character events, and the typed getters convert it on demand.
 */
public class ElementBase extends XmlElement3 implements ChildElement3 {
	public boolean done = false;
	/**
	 * Only the int constructor sets this field, so an element built from text keeps -1.
	 */
	public int elementType = -1;

	public ElementBase(int namespaceId, int elementType) {
		super(namespaceId, elementType);
		this.elementType = elementType;
	}

	public ElementBase(String text) {
		super(text);
	}

	/**
	 * Packs two hex digits into each byte, high digit first. An odd final digit stands alone, so
	 * "1A3" gives two bytes, 0x1A and 0x03. A non-hex character yields digit -1, which is stored
	 * without error, and null throws NullPointerException.
	 */
	public static byte[] parseHex(String hex) {
		byte[] bytes = new byte[(hex.length() + 1) / 2];
		int index = -1;

		for (int pos = 0; pos < hex.length(); ++pos) {
			int digit = Character.digit(hex.charAt(pos), 16);
			if ((pos & 1) == 0) {
				++index;
				bytes[index] = (byte) digit;
			} else {
				// The stored high digit is shifted left by four and the low digit is added; for
				// example, "7F" gives 7 << 4 + 15 = 127.
				bytes[index] = (byte) (digit + (bytes[index] << 4));
			}
		}

		return bytes;
	}

	public static byte[] parseHexOrNull(String hex) {
		return hex == null ? null : parseHex(hex);
	}

	public Boolean toBooleanObject() {
		return this.getBoolean(this.text);
	}

	public boolean toBooleanValue() {
		return this.parseBooleanValue(this.text);
	}

	public Byte toByteObject() {
		return this.parseByte(this.text);
	}

	public String getText() {
		return this.text;
	}

	public double toDoubleValue() {
		return this.parseDoubleValue(this.text);
	}

	public Double toDoubleObject() {
		return this.parseDoubleObject(this.text);
	}

	@Override
	public void startPrefixMapping(String prefix, String uri) {
	}

	public Float toFloatObject() {
		return this.parseFloatObject(this.text);
	}

	public byte[] toHexBytes() {
		return parseHexOrNull(this.text);
	}

	public Integer toIntegerObject() {
		return this.getInteger(this.text);
	}

	public Long toLongObject() {
		return this.getLong(this.text);
	}

	public Short toShortObject() {
		return this.parseShortObject(this.text);
	}

	@Override
	public void attachChild(int namespaceId, int elementType, ChildElement3 child) {
		// The default keeps no child: it hands it on under the other versions' names
		// (ChildElement3), where subclasses keep theirs and the rest are reported and dropped.
		super.attachChild(namespaceId, elementType, child);
	}

	@Override
	public ChildElement3 createChild(int namespaceId, int elementType) {
		// A null result means the factory has no class for this type; the generic element lets
		// parsing continue.
		ChildElement3 child = OpcodeFactory.forOpcodeAndOperand(namespaceId, elementType);
		if (child == null) {
			System.err.println("Error: cannot instantiate a JAXB class for namespaceId " + namespaceId + " element " + NameUtil.getName(elementType) + " (" + elementType + ")");
			child = new ElementBase(namespaceId, elementType);
		}

		return child;
	}

	public BigInteger parseBigInteger(String value) {
		return value == null ? null : new BigInteger(value);
	}

	@Override
	public void characters(char[] chars, int start, int length) {
		// Text can arrive in several character events, so the chunks are joined in order; with no
		// events the text stays null.
		if (this.text == null) {
			this.text = new String(chars, start, length);
		} else {
			this.text = this.text + new String(chars, start, length);
		}

	}

	public boolean parseBooleanValue(String value) {
		return value == null ? false : Boolean.parseBoolean(value);
	}

	public Byte parseByte(String value) {
		return value == null ? null : new Byte(value);
	}

	@Override
	public void endElement(String uri, String localName, String qName) {
	}

	public double parseDoubleValue(String value) {
		// The words inf, -inf and nan, in any letter case, map to the special values, which
		// Double.parseDouble would reject. Null gives 0.0.
		return value == null ? 0.0D : (value.equalsIgnoreCase("inf") ? Double.POSITIVE_INFINITY : (value.equalsIgnoreCase("-inf") ? Double.NEGATIVE_INFINITY : (value.equalsIgnoreCase("nan") ? Double.NaN : Double.parseDouble(value))));
	}

	public Double parseDoubleObject(String value) {
		return value == null ? null : (value.equalsIgnoreCase("inf") ? new Double(Double.POSITIVE_INFINITY) : (value.equalsIgnoreCase("-inf") ? new Double(Double.NEGATIVE_INFINITY) : (value.equalsIgnoreCase("nan") ? new Double(Double.NaN) : new Double(value))));
	}

	/**
	 * Unlike the one-argument form, this passes null text straight to the BigDecimal constructor,
	 * which throws NullPointerException.
	 */
	public BigDecimal getBigDecimal() {
		return new BigDecimal(this.text);
	}

	public BigDecimal getBigDecimal(String value) {
		return value == null ? null : new BigDecimal(value);
	}

	public BigInteger getBigInteger() {
		return this.parseBigInteger(this.text);
	}

	public Boolean getBoolean(String value) {
		return value == null ? null : new Boolean(value);
	}

	/**
	 * Null text gives 0 instead of an exception.
	 */
	public int getInt() {
		return this.getInt(this.text);
	}

	public int getInt(String value) {
		return value == null ? 0 : Integer.parseInt(value);
	}

	public Integer getInteger(String value) {
		return value == null ? null : new Integer(value);
	}

	public Long getLong(String value) {
		return value == null ? null : new Long(value);
	}

	public Float parseFloatObject(String value) {
		return value == null ? null : (value.equalsIgnoreCase("inf") ? new Float(Float.POSITIVE_INFINITY) : (value.equalsIgnoreCase("-inf") ? new Float(Float.NEGATIVE_INFINITY) : (value.equalsIgnoreCase("nan") ? new Float(Float.NaN) : new Float(value))));
	}

	public short parseShortValue(String value) {
		return value == null ? 0 : Short.parseShort(value);
	}

	public Short parseShortObject(String value) {
		// Parsing goes through parseShortValue, so out-of-range text such as "40000" throws
		// NumberFormatException.
		return value == null ? null : new Short(this.parseShortValue(value));
	}

	@Override
	public void setDone() {
		this.done = true;
	}

	@Override
	public boolean isDone() {
		return this.done;
	}

	/**
	 * finish and isFinished are aliases for setDone and isDone, so both pairs set and read the
	 * same done flag.
	 */
	@Override
	public void finish() {
		setDone();
	}

	@Override
	public boolean isFinished() {
		return isDone();
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) {
	}


}
