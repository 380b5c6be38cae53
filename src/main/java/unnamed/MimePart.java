/*
 * Immutable value object holding the parts of a parsed content type alongside the raw header
 * string.
 */
package unnamed;

/**
 * An implementation of {@link Context2}.
 */
class MimePart implements Context2 {

	private final String mimeType;
	private final String mediaType;
	private final String subType;
	private final String boundary;
	private final String charset;
	private final String rawValue;
	private final long rawLength;

	MimePart(String mimeType, String mediaType, String subType,
			String boundary, String charset, String rawValue, long rawLength) {
		this.mimeType = mimeType;
		this.mediaType = mediaType;
		this.subType = subType;
		this.boundary = boundary;
		this.charset = charset;
		this.rawValue = rawValue;
		this.rawLength = rawLength;
	}

	@Override
	public String getBoundary() {
		return boundary;
	}

	@Override
	public String getCharset() {
		return charset;
	}

	@Override
	public String getMimeType() {
		return mimeType;
	}

	@Override
	public String getSubType() {
		return subType;
	}

	/**
	 * Leaves out the raw value and its length.
	 */
	@Override
	public String toString() {
		return "[mimeType=" + mimeType + ", mediaType=" + mediaType
				+ ", subType=" + subType + ", boundary=" + boundary
				+ ", charset=" + charset + "]";
	}

	@Override
	public String getContentType() {
		// Returns the raw string as it was passed in, not one rebuilt from the type, subtype and
		// parameters.
		return rawValue;
	}
}
