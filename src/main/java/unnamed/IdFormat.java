package unnamed;

public class IdFormat {

	/**
	 * Returns the number after the first '-', or -1 if it does not parse. With no '-', the whole
	 * string is parsed: "abc-42" gives 42, "17" gives 17.
	 */
	public final static long parseIdSuffix(String id) {
		int i = id.indexOf('-');
		long l = -1L;
		try {
			l = Long.parseLong(id.substring(i + 1, id.length()));
		} catch (Exception e) {
		}
		return l;
	}

	public final static String toUuidString(String id) {
		return "uuid:" + id;
	}

	/**
	 * A null id gives "", and only one leading "uuid:" is removed.
	 */
	public final static String stripUuidPrefix(String id) {
		if(id == null) {
			id = "";
		} else if(id.startsWith("uuid:")) {
			id = id.substring("uuid:".length(), id.length());
		}
		return id;
	}

	/**
	 * Formats the given number of seconds as "Second-<number of seconds>".
	 * 
	 * @param seconds
	 *            the number of seconds or -1
	 * @return "Second-..." or "infinite"
	 */
	public final static String formatSeconds(long seconds) {
		return seconds == -1 ? "infinite" : "Second-" + Long.toString(seconds);
	}

	public final static String getSystemId() {
		return SystemInfo.getSystemId();
	}

}
