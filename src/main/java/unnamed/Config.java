package unnamed;

/**
 * Shared encoding and size defaults; all are mutable statics, so changes affect every user.
 */
public class Config
{
	public static String unicodeEncoding = "UTF-16LE";
	public static String DEFAULT_ENCODING = "US-ASCII";
	public static int maxStringLength = 30000;
	public static int smallLimit = 5000;
	public static int defaultBufferSize = 16384;
}
