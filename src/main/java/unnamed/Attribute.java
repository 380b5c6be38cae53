package unnamed;

import java.io.Serializable;
import java.util.Vector;

import org.xml.sax.Attributes;

/**
 * The Attribute class holds an attribute of a tag: its name, prefix, value and quote character.
 */
public class Attribute implements Serializable {
    protected String prefix;
    protected char quoteChar;
    protected String mName;
    protected String mValue;
    public String namespaceUri;

    /**
     * Creates an empty attribute.
     */
    public Attribute() {
        this(null, null, null, '\0');
    }

    /**
     * Creates an attribute with the given name and value.
     *
     * @param name the name.
     * @param value the value.
     */
    public Attribute(String name, String value) {
        // A null value gets an empty prefix instead of "=", so the attribute renders as a bare
        // name.
        this(name, (value == null) ? "" : "=", value, '\0');
    }

    /**
     * Creates an attribute with the given name, value and quote character.
     *
     * @param name the name.
     * @param value the value.
     */
    public Attribute(String name, String value, char quoteChar) {
        this(name, (value == null) ? "" : "=", value, quoteChar);
    }

    /**
     * Creates a SAX attribute with its namespace URI, local name and value.
     */
    public Attribute(String namespaceUri, String name, String value) {
        this(name, value);
        this.namespaceUri = namespaceUri;
    }

    /**
     * Copies the attributes into a Vector in order; with none it returns an empty Vector, never
     * null.
     */
    public static final Vector fromAttributes(Attributes attributes) {
        Vector attributesVec = new Vector();
        int length = attributes.getLength();
        if (length > 0) {
            for (int i = 0; i < length; ++i)
                attributesVec.add(new Attribute(attributes.getURI(i), attributes
                    .getLocalName(i), attributes.getValue(i)));
        }
        return attributesVec;
    }

    /**
     * Creates an attribute with the given name, prefix, value and quote character.
     *
     * @param name the name.
     * @param prefix the prefix, for example, '='.
     * @param value the value.
     */
    public Attribute(String name, String prefix, String value, char quoteChar) {
        // Name and prefix are set first; a '\0' quote character means the quoting is worked out
        // from the value itself.
        setName(name);
        setPrefix(prefix);

        if (quoteChar == '\0') {
            setQuotedValue(value);
        } else {
            setValue(value);
            setQuoteChar(quoteChar);
        }
    }

    /**
     * Sets the prefix.
     *
     * @param prefix the prefix. Example: {@code "="}.
     */
    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    /**
     * Chooses a quote character for the value and strips or escapes quotes as needed. A null or
     * blank value is stored as-is, unquoted.
     */
    public void setQuotedValue(String value) {
        // Workout whether/what quoting character to use
        char quoteChar = '\0';
        if ((null != value) && (0 != value.trim().length())) {
            // Check if the string has already been quoted
            if (value.startsWith("'") && value.endsWith("'") && (2 <= value.length())) {
                quoteChar = '\'';
                value = value.substring(1, value.length() - 1);
            } else if (value.startsWith("\"") && value.endsWith("\"") && (2 <= value.length())) {
                quoteChar = '\"';
                value = value.substring(1, value.length() - 1);
            } else {
                // Guess at how to represent the string, escaping double quotes if both kinds occur
                boolean singleQuotes = true;
                boolean doubleQuotes = true;
                // Letters, digits and - . _ : may appear unquoted; anything else, including a
                // space, forces quoting.
                boolean quotingRequired = false;
                for (int i = 0; i < value.length(); i++) {
                    char c = value.charAt(i);
                    if ('\'' == c) {
                        singleQuotes = false;
                        quotingRequired = true;
                    } else if ('\"' == c) {
                        doubleQuotes = false;
                        quotingRequired = true;
                    } else if (('-' != c) && ('.' != c) && ('_' != c) && (':' != c) &&
                            !Character.isLetterOrDigit(c)) {
                        quotingRequired = true;
                    }
                }
                if (quotingRequired) {
                    // Double quotes are preferred; single quotes are used only when the value
                    // contains a double quote but no single quote.
                    if (doubleQuotes) {
                        quoteChar = '\"';
                    } else if (singleQuotes) {
                        quoteChar = '\'';
                    } else {
                        // Both kinds occur, so double quotes are used and each " is written as
                        // &quot;, for example a'b"c becomes a'b&quot;c.
                        quoteChar = '\"';
                        // Only an initial capacity hint; the buffer grows if more room is needed.
                        StringBuffer buffer = new StringBuffer(value.length() * ("&quot;".length() - 1));
                        for (int i = 0; i < value.length(); i++) {
                            char c = value.charAt(i);
                            if ('\"' == c) {
                                buffer.append("&quot;");
                            } else {
                                buffer.append(c);
                            }
                        }
                        value = buffer.toString();
                    }
                }
            }
        }
        setValue(value);
        setQuoteChar(quoteChar);
    }

    /**
     * Appends this Attribute's name to a StringBuffer.
     *
     * @param stringBuffer the StringBuffer to append to.
     */
    public void appendName(StringBuffer stringBuffer) {
        if (null != mName) {
            stringBuffer.append(mName);
        }
    }

    /**
     * Appends this Attribute's prefix to a StringBuffer.
     *
     * @param stringBuffer the StringBuffer to append to.
     */
    public void appendPrefix(StringBuffer stringBuffer) {
        if (null != prefix) {
            stringBuffer.append(prefix);
        }
    }

    /**
     * Appends this Attribute's value to a StringBuffer.
     *
     * @param stringBuffer the StringBuffer to append to.
     */
    public void appendValue(StringBuffer stringBuffer) {
        if (null != mValue) {
            stringBuffer.append(mValue);
        }
    }

    /**
     * Appends this Attribute's quote character to a StringBuffer.
     *
     * @param stringBuffer the StringBuffer to append to.
     */
    public void appendQuote(StringBuffer stringBuffer) {
        if (0 != quoteChar) {
            stringBuffer.append(quoteChar);
        }
    }

    /**
     * Appends this Attribute's quoted value to a StringBuffer.
     *
     * @param stringBuffer the StringBuffer to append to.
     */
    public void appendQuotedValue(StringBuffer stringBuffer) {
        appendQuote(stringBuffer);
        appendValue(stringBuffer);
        appendQuote(stringBuffer);
    }

    /**
     * Determines the length of this Attribute.
     *
     * @return the length of the Attribute, that is, name, prefix, value, and quote
     */
    public int getLength() {
        int length = 0;

        String name = getName();
        if (null != name) {
            length += name.length();
        }

        String prefix = getPrefix();
        if (null != prefix) {
            length += prefix.length();
        }

        String value = getValue();
        if (null != value) {
            length += value.length();
        }

        char quote = getQuoteChar();
        if (0 != quote) {
            // Counts the opening and the closing quote.
            length += 2;
        }

        return length;
    }

    /**
     * Returns the name of this attribute.
     *
     * @return the name.
     */
    public String getName() {
        return mName;
    }

    /**
     * Returns the value of this attribute.
     *
     * @return the value.
     */
    public String getValue() {
        return mValue;
    }

    /**
     * Sets the quote character.
     *
     * @param quoteChar a single or double quote, or '\0' if the value is not quoted.
     */
    public void setQuoteChar(char quoteChar) {
        this.quoteChar = quoteChar;
    }

    /**
     * Sets the name value of this Attribute.
     */
    public void setName(String name) {
        mName = name;
    }

    /**
     * Sets the value for this Attribute.
     */
    public void setValue(String value) {
        mValue = value;
    }

    @Override
    public String toString() {
        int length = getLength();
        // Sized from getLength() so the buffer usually needs no growth.
        StringBuffer stringBuffer = new StringBuffer(length);
        toString(stringBuffer);

        return stringBuffer.toString();
    }

    /**
     * Appends name, prefix and quoted value to the given buffer.
     *
     * @param stringBuffer the StringBuffer to append to.
     */
    public void toString(StringBuffer stringBuffer) {
        appendName(stringBuffer);
        appendPrefix(stringBuffer);
        appendQuotedValue(stringBuffer);
    }

    /**
     * Returns the prefix, if any, for this attribute.
     *
     * @return the prefix if present, else {@code null}.
     */
    public String getPrefix() {
        return prefix;
    }

    /**
     * Returns the quoting character for this attribute.
     *
     * @return Returns the quoteChar.
     */
    public char getQuoteChar() {
        return quoteChar;
    }
}
