package unnamed;

import java.io.IOException;
import java.io.LineNumberReader;
import java.io.StringReader;

/**
 * A MIME header field.
 *
 */
public class HeaderField2 {

/**
 * The name of this MIME header.
 */
private String name;

/**
 * The value of this MIME header.
 */
private String value;

/**
 * Constructs a <code>HeaderField2</code> object by parsing a header line.
 *
 * Even when invalid headers are encountered, some value is always assigned to the name
 * and value components. These are set to empty strings in these cases, which are
 * not null and will not trigger null pointer exceptions.
 *
 */
public HeaderField2(String text) {
	setName("");
	setValue("");
	if (text != null) {
		int colon = text.indexOf(':');
		if (colon >= 0) {
			String name = text.substring(0, colon);
			String value = text.substring(colon + 1);
			setName(name.trim());
			setValue(value.trim());
			}
		}
	}

/**
 * Creates a new <code>HeaderField2</code> for a name-value pair.
 */
public HeaderField2(String name, String value) {
	setName(name);
	setValue(value);
	}

/**
 * Searches for a header with a particular name.
 *
 * Header lines are read until an empty line or the end of the stream. The value of the
 * first header whose name matches the given name, ignoring case, is returned. If no header
 * matches, or reading fails, then an empty string is returned.
 *
 * @param header	the stream of headers as a line reader
 * @param name		the name for which the value is to be found
 */
public static final String findValue(LineNumberReader header, String name) {

	name = name.toUpperCase();

	String value;
	try {
		value = header.readLine();
		while (value != null && value.length() > 0) {
			HeaderField2 nextHeader = new HeaderField2(value);
			if (nextHeader.hasName()) {
				if (nextHeader.getName().toUpperCase().equals(name)) {
					return nextHeader.getValue();
				} else
					value = header.readLine();
			} else
				value = header.readLine();
		}
		value = "";
	} catch (IOException e) {
		Log2.logException(e);
		value = "";
	}
	return value;
}

/**
 * Searches for a header with a particular name in a byte array.
 *
 * If a header with the given name is found, its value, trimmed of additional whitespace,
 * is returned. If not, then an empty string is returned.
 *
 */
public static final String findValue(byte[] header, String name) {
	return getValue(new String(header), name);
	}

/**
 * Searches for a header with a particular name in a string.
 *
 * If a header with the given name is found, its value, trimmed of additional whitespace,
 * is returned. If not, then an empty string is returned.
 *
 */
public static final String getValue(String header, String name) {
	StringReader reader = new StringReader(header);
	LineNumberReader lineStream = new LineNumberReader(reader);
	return findValue(lineStream, name);
	}

/**
 * Gets the name for this header field.
 */
public String getName() {
	return name;
	}

/**
 * Gets the value of the header field.
 */
public String getValue() {
	return value;
	}

/**
 * Does the name for this header field exist - has a value.
 */
public boolean hasName() {
	return name != null && name.length() > 0;
	}

/**
 * Sets the name for this header field.
 */
public void setName(String name) {
	this.name = name;
	}

/**
 * Sets the value of the header field.
 */
public void setValue(String value) {
	this.value = value;
	}

}
