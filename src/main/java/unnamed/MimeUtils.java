package unnamed;

import java.util.Random;

/**
 * A utility class with a few handy MIME-related functions
 * 
 * 
 */
public final class MimeUtils {
	private static final Random random = new Random();

	private static int counter = 0;

	private static final ThreadLocal threadCache = new ThreadLocalDateFormat();

	/**
	 * This should not be instantiated
	 */
	private MimeUtils() {
	}

	/**
	 * Strips line breaks from a copy of orgVal.
	 * 
	 * @param orgVal
	 *            the original line
	 * @param indexOfFirstBadChar
	 *            index of the first line-breaking character.
	 * @return the line without CR and LF characters
	 */
	private static String stripLineBreaksFrom(String orgVal, int indexOfFirstBadChar) {
		// The caller passes the index of the first CR or LF, so the prefix before it is copied
		// whole. With "ab\r\ncd" and index 2, the result is "abcd".
		int len = orgVal.length();

		StringBuilder strbuf = new StringBuilder(len);

		if (indexOfFirstBadChar > 0) {
			strbuf.append(orgVal.substring(0, indexOfFirstBadChar));
		}

		// The loop starts one past indexOfFirstBadChar because that character is already known to
		// be a CR or LF.
		for (int idx = indexOfFirstBadChar + 1; idx < len; idx++) {
			char curCh = orgVal.charAt(idx);

			if ((curCh != '\r') && (curCh != '\n')) {
				strbuf.append(curCh);
			}
		}
		return (strbuf.toString());

	}

	/**
	 * String equals comparison, ignores case.
	 * 
	 * @param cand1
	 * @param cand2
	 * @return true if both are non-null and equal ignoring case
	 */
	public static boolean equalsIgnoreCase(String cand1, String cand2) {
		return (cand1 != null) && (cand2 != null) && (cand1.equalsIgnoreCase(cand2));
	}

	/**
	 * Checks an Content-Type value, returns true iff it is "message/rfc822"
	 * 
	 * @param mimeType
	 * @return true if it is "message/rfc822"
	 */
	public static boolean isMessageRfc822(String mimeType) {
		return (mimeType != null) && (mimeType.equalsIgnoreCase("message/rfc822"));
	}

	/**
	 * Checks an Content-Type value, returns true iff it starts with "multipart/"
	 * 
	 * @param mimeType
	 * @return true if it starts with "multipart/"
	 */
	public static boolean isMultipart(String mimeType) {
		// toLowerCase lets "Multipart/Mixed" match the prefix, the same as the case-independent
		// checks below.
		return (mimeType != null) && (mimeType.toLowerCase().startsWith("multipart/"));
	}

	/**
	 * Checks an Content-Transfer-Encoding value, returns true iff it is "base64" (case-independent)
	 * 
	 * @param encoding
	 * @return true if it is "base64"
	 */
	public static boolean isBase64(String encoding) {
		return ("base64".equalsIgnoreCase(encoding));
	}

	/**
	 * Checks an Content-Transfer-Encoding value, returns true iff it is "quoted-printable" (case-independent)
	 * 
	 * @param encoding
	 * @return true if it is "quoted-printable"
	 */
	public static boolean isQuotedPrintable(String encoding) {
		return ("quoted-printable".equalsIgnoreCase(encoding));
	}

	/**
	 * Strips any CR or LF (line-breaking) characters from an input string, returns the result.
	 * 
	 * @param toStrip
	 *            the string to strip
	 * @return the string without line breaks
	 */
	public static String stripLineBreaks(final String toStrip) {

		// When there is no CR or LF, the same string object is returned unchanged; a null argument
		// throws NullPointerException.
		String result = toStrip;

		int len = result.length();

		// Is there any bad news?
		for (int ind = 0; ind < len; ind++) {
			char curCh = result.charAt(ind);

			if ((curCh == '\r') || (curCh == '\n')) {
				// Yes, so remove it, and break out of this loop
				result = stripLineBreaksFrom(result, ind);
				break;
			}
		}

		return (result);
	}
}
