/*
 * Parses "Name: value" header lines and looks up one header in a block of them. findValue reads
 * lines until the first empty line or the end, wraps each line in a HeaderParser, and compares
 * names case-insensitively. getValue and getValue2 wrap a string or a byte array in a reader for
 * it.
 */
package unnamed;

import java.io.IOException;
import java.io.LineNumberReader;
import java.io.StringReader;

public class HeaderParser
{
	public HeaderParser(String text)
	{
		// Both fields start empty, so null text, or text without a colon, yields a header with no
		// name.
		setName("");
		setValue("");

		if (text != null)
		{
			// Splits at the first colon only, so "Host: a:80" gives the name Host and the value
			// a:80.
			int offset = text.indexOf(':');
			if (offset >= 0)
			{
				String name = text.substring(0, offset);
				String value = text.substring(offset + 1);
				setName(name.trim());
				setValue(value.trim());
			} // if
		}
	}

	public HeaderParser(String name, String value)
	{
		setName(name);
		setValue(value);
	} 	

	public static final String findValue(LineNumberReader in, String name)
	{
		String ret = "";
		final String paramToMatch = name.toUpperCase();

		try
		{
			String line = in.readLine();
			// Stops at the first blank line. It returns the value of the first matching name, or
			// an empty string when there is no match or an IOException occurs.
			while (line != null && line.length() > 0)
			{
				HeaderParser parser = new HeaderParser(line);
				if (parser.hasName())
				{
					if (parser.getName().toUpperCase().equals(paramToMatch))
					{
						ret = parser.getValue();
						break;
					}
					else line = in.readLine();
				}
				else line = in.readLine();
			} // while					
		} // try
		catch (final IOException e) { Log.logThrowable(e); }

		return ret;		
	}

	public static final String getValue2(byte[] context, String last)
	{
		// The bytes are decoded with the platform default charset.
		return getValue(new String(context), last);
	} 

	public static final String getValue(String text, String name)
	{
		StringReader textReader = new StringReader(text);
		LineNumberReader reader = new LineNumberReader(textReader);
		return findValue(reader, name);
	} 

	private String name;
	public String getName() {return name;}
	public void setName(String name) {this.name = name;}

	private String value;
	public String getValue() {return value;}
	public void setValue(String value) {this.value = value;}

	public boolean hasName()
	{
		return name != null 
				&& name.length() > 0;
	}

}
