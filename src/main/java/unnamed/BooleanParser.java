/*
 * Reads "1", "true" or "t" (in any case) as true and any other string as false; a null string
 * throws.
 */
package unnamed;

public class BooleanParser {
	public static boolean parseBoolean(String s)
    {
        return s.equals("1") || s.equalsIgnoreCase("true") || s.equalsIgnoreCase("t");
    }

	public static Boolean valueOf(String s)
    {
        return new Boolean(parseBoolean(s));
    }
}
