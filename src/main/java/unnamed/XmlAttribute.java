/*
 * Holds one attribute as name, separator, value and quote character, and writes it back as name,
 * separator and then the value wrapped in the quote. The quote character 0 means that no quotes
 * are written. When a constructor gets quote '\0', setQuotedValue picks the quote from the value's
 * content and may strip or rewrite the value. Any other quote is stored with the value unchanged.
 * getLength counts exactly the characters that toString(StringBuffer) appends, so toString() uses
 * it to size its buffer.
 */
package unnamed;

import java.io.Serializable;

/**
 * This class represents an XML attribute, that is a name=value pair within a
 * token (which may want or need quotation marks).
 * A separator is provided as well. Normally, this is just an equal sign.
 *
 */
public class XmlAttribute
    implements
        Serializable
{
    /**
     * Default Constructor
     */
    public XmlAttribute ()
    {
        // All parts null and quote '\0'; setQuotedValue(null) then leaves the value null and the
        // quote 0, so toString() returns "".
        this (null, null, null, '\0');
    }

    /**
     * Useful Constructor with default separator and quoting.
     * @param name The string name of this attributes 'tag'
     * @param value The 'value' of this attributes
     */
    public XmlAttribute (String name, String value)
    {
        // A null value gets an empty separator, so ("checked", null) writes just "checked" with no
        // "=".
        this (name, value == null ? "" : "=", value, '\0');
    }

    /**
     * Useful Constructor with default separator, and the specified quote
     * character.
     * @param name The string name of this attributes 'tag'
     * @param value The 'value' of this attributes
     * @param quote The character to use in quoting
     */
    public XmlAttribute (String name, String value, char quote)
    {
        this (name, value == null ? "" : "=", value, quote);
    }

    /**
     * Constructor
     * @param name The string name of this attributes 'tag'
     * @param separator The separator between the name and the value
     * @param value The 'value' of this attributes
     * @param quote The character to use in quoting
     */
    public XmlAttribute (String name, String separator, String value, char quote)
    {
        setName (name);
        setSeparator (separator);
        // '\0' is a flag for choosing the quote from the value; any other quote character is kept
        // and the value is not stripped or escaped.
        if (quote == '\0')
        {
            // automagically guess the quoting
            setQuotedValue (value);
        }
        else
        {
            setValue (value);
            setQuoteChar (quote);
        }
    }

    /**
     * Accessor
     * @return The separator
     */

    public String getSeparator ()
    {
        return (mSeparator);
    }

    /**
     * Accessor
     * @return The quote character
     */

    public char getQuoteChar ()
    {
        return (mQuote);
    }

    /**
     * Accessor
     * @param separator The separator
     */

    public void setSeparator (String separator)
    {
        mSeparator = separator;
    }

    /**
     * Sets the value and picks the quote character from its content.
     * <ul>
     * <li>If the value is null or whitespace, no quote character is used.</li>
     * <li>If the value begins and ends with single quote, these are
     * stripped and the quote character is single quote.</li>
     * <li>If the value begins and ends with double quote, these are
     * stripped and the quote character is double quote.</li>
     * <li>If the value holds only letters, digits, '-', '.', '_' and ':',
     * no quote character is used.</li>
     * <li>Otherwise, if it holds no double quote, the quote character is
     * double quote; else if it holds no single quote, the quote character
     * is single quote; else all double quotes are encoded as &amp;quot;
     * and the quote character is double quote.</li>
     * </ul>
     * @param value The value to validate quoting on.
     */
    public void setQuotedValue (String value)
    {
        char quote;

        // Null or whitespace-only values get no quote and are stored as given, untrimmed.
        if ((null == value) || (0 == value.trim().length()))
        {
            quote = 0;
        }
        else
        {
            // check out the quote character
            if (value.startsWith ("'") && (value.endsWith ("'"))
                && (2 <= value.length()))
            {
                // For example "'abc'" is stored as abc with quote '. The length test keeps a lone
                // "'" out of this branch; that value falls to the scan, which sees the ' and picks
                // quote ".
                quote = '\'';
                value = value.substring (1, value.length() - 1);
            }
            else if (value.startsWith ("\"") && (value.endsWith ("\""))
                     && (2 <= value.length()))
            {
                quote = '"';
                value = value.substring (1, value.length() - 1);
            }
            else
            {
                boolean singles;
                boolean doubles;
                // simple ends true when any character is a quote or lies outside letters, digits,
                // '-', '.', '_' and ':', meaning the value must be quoted.
                boolean simple;
                char character;

                singles = true;
                doubles = true;
                simple = false;

                for (int i = 0; i < value.length(); i++)
                {
                    character = value.charAt (i);
                    if ('\'' == character)
                    {
                        // A single quote inside the value rules out ' as the enclosing quote.
                        singles = false;
                        simple = true;
                    }
                    else if ('"' == character)
                    {
                        // A double quote inside the value rules out " as the enclosing quote.
                        doubles = false;
                        simple = true;
                    }
                    else if (('-' != character)
                             && ('.' != character)
                             && ('_' != character)
                             && (':' != character)
                             && (!Character.isLetterOrDigit (character)))
                    {
                        // Any other character, such as a space or '/', forces quoting without
                        // ruling out either quote.
                        simple = true;
                    }
                }

                if (simple)
                {
                    // Double quote is preferred; single is used only when the value holds a " but
                    // no '.
                    if (doubles)
                    {
                        quote = '"';
                    }
                    else if (singles)
                    {
                        quote = '\'';
                    }
                    else // neither is acceptable, so encode the doubles
                    {
                        StringBuffer encoded;
                        // This is only an initial capacity of five times the length, and the
                        // buffer grows as needed. For example, a"b'c becomes a&quot;b'c with quote
                        // ".
                        encoded = new StringBuffer (value.length()
                                           * ("&quot;".length () - 1));
                        for (int i = 0; i < value.length(); i++)
                        {
                            character = value.charAt (i);
                            if ('"' == character)
                                encoded.append ("&quot;");
                            else
                                encoded.append (character);
                        }
                        value = encoded.toString();
                        quote = '"';
                    }
                }
                else
                {
                    // it's something obvious
                    quote = '\0';
                }
            }
        }

        // Every branch ends here, so value and quote are always set together.
        setValue (value);
        setQuoteChar (quote);
    }

    /**
     * Utility Method to the attribute name if not null.
     * @param buffer The string buffer to append the string value of the
     * name to.
     */
    public void appendName (StringBuffer buffer)
    {
        if (null != mName)
            buffer.append (mName);
    }

    /**
     * Utility Method to append the attribute separator.
     * @param buffer The string buffer to append the string separator to.
     */
    public void appendSeparator (StringBuffer buffer)
    {
        if (null != mSeparator)
            buffer.append (mSeparator);
    }

    /**
     * Utility Method to append the attribute value.
     * @param buffer The string buffer to append the string value to.
     */
    public void appendValue (StringBuffer buffer)
    {
        if (null != mValue)
            buffer.append (mValue);
    }

    /**
     * Utility Method to append the attribute quote character.
     * @param buffer The string buffer to append the string quote char to.
     */
    public void appendQuote (StringBuffer buffer)
    {
        // Quote 0 means nothing is appended, so appendQuotedValue then writes the bare value.
        if (0 != mQuote)
            buffer.append (mQuote);
    }

    /**
     * Utility Method to append the attribute value with end quotes.
     * @param buffer The string buffer to append the string quoted value to.
     */
    public void appendQuotedValue (StringBuffer buffer)
    {
        appendQuote (buffer);
        appendValue (buffer);
        appendQuote (buffer);
    }

    /**
     * Determine the length of the XmlAttribute when written out. This includes
     * the length of the name, value, and separator (including both quotes if
     * present).
     * @return int - representing the total length of this attribute.
     */
    public int getLength ()
    {
        // For name "id", separator "=", value "a b" and quote ", this is 2+1+3+2 = 8, the length
        // of id="a b".
        int ret = 0;
        String name = getName ();
        if (null != name)
            ret += (name).length ();
        String separator = getSeparator ();
        if (null != separator)
            ret += (separator).length ();
        String value = getValue ();
        if (null != value)
            ret += (value).length ();
        if (0 != getQuoteChar ())
            ret += 2;
        return (ret);
    }

    /**
     * Accessor
     * @return The name of the attribute
     */
    public String getName ()
    {
        return (mName);
    }

    /**
     * Accessor
     * @return The value of the attribute
     */

    public String getValue ()
    {
        return (mValue);
    }

    /**
     * Accessor
     * @param quote The quote character
     */
    public void setQuoteChar (char quote)
    {
        mQuote = quote;
    }

    /**
     * Accessor
     * @param name The name
     */
    public void setName (String name)
    {
        mName = name;
    }

    /**
     * Accessor
     * @param value The value
     */
    public void setValue (String value)
    {
        mValue = value;
    }

    /**
     * toString
     * @return The string representation
     */
    @Override
    public String toString ()
    {
        int length;

        length = getLength ();
        // Presizing from getLength means the buffer needs no growth while toString(StringBuffer)
        // fills it.
        StringBuffer ret = new StringBuffer (length);
        toString (ret);
        return (ret.toString ());
    }

    /**
     * Method to append this XmlAttribute to the given string buffer.
     * @param ret The string buffer to append to.
     */
    public void toString (StringBuffer ret)
    {
        // Writes no leading space, so callers joining several attributes add their own spacing.
        appendName (ret);
        appendSeparator (ret);
        appendQuotedValue (ret);
    }

    /**
     * The separator between name and value.
     */
    protected String mSeparator;

    /**
     * The name of the attribute.
     */
    protected String mName;

    /**
     * The attribute's value.
     */
    protected String mValue;

    /**
     * The quote character.
     */
    protected char mQuote;
}
