package unnamed;

/**
 * Shared encoding and size defaults, and the state of a replay; all are mutable statics, so
 * changes affect every user.
 */
public class Config
{
	public static String unicodeEncoding = "UTF-16LE";
	public static String DEFAULT_ENCODING = "US-ASCII";
	public static int maxStringLength = 30000;
	public static int smallLimit = 5000;
	public static int defaultBufferSize = 16384;
	/** The buffer that replayed records (PairBase) make their calls on. */
	public static ReplayBuffer context;
	/** True while a buffer is replayed; the debug log is then not indented again. */
	public static boolean replaying;
	public static boolean noIndent;
	public static boolean flatLog;
}
