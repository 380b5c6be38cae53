/*
 * Keeps a static multicast address string and parses the max-age value out of a Cache-Control
 * header.
 */
package unnamed;

public class HttpCacheHelper {

	private static String multicastAddress;
	static {
		setMulticastAddress("FF02::C");
	}

	public static final void setMulticastAddress(String addr) {
		multicastAddress = addr;
	}

	/**
	 * For "no-cache, max-age=300", there is no comma after max-age, so the end is the string's
	 * length and the text after '=' gives 300. The result is 0 when max-age is absent or the
	 * number fails to parse, and a null header throws NullPointerException.
	 */
	public static final int parseMaxAge(String cacheControl) {
		int maxAge = 0;
		int pos = cacheControl.indexOf("max-age");
		if (pos >= 0) {
			int pos1 = cacheControl.indexOf(',', pos);
			if (pos1 < 0)
				pos1 = cacheControl.length();
			try {
				// If the '=' found lies past the next comma, as in "max-age, x=1", substring
				// throws, the error is logged and 0 is returned.
				int pos2 = cacheControl.indexOf("=", pos);
				String maxAgeStr = cacheControl.substring(pos2 + 1, pos1)
						.trim();
				maxAge = Integer.parseInt(maxAgeStr);
			} catch (Exception e) {
				Log.logThrowable(e);
			}
		}
		return maxAge;
	}

	public static final String getMulticastAddress() {
		return multicastAddress;
	}
}
