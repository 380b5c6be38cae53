/*
 * Maps each compression setting to its attribute text and back.
 */
package unnamed;

public enum CompressionMode {
	
	DO_NOT_COMPRESS("doNotCompress"), 
	COMPRESS_PUNCTUATION("compressPunctuation"), 
	COMPRESS_PUNCTUATION_AND_JAPANESE_KANA("compressPunctuationAndJapaneseKana");

	private final String value;

	private CompressionMode(String value) {
		this.value = value;
	}

	/**
	 * Matches exactly and case-sensitively, so "compressPunctuation" gives COMPRESS_PUNCTUATION.
	 * Unknown text or null throws IllegalArgumentException carrying that value.
	 */
	public static CompressionMode fromValue(String value) {
		CompressionMode[] modes = CompressionMode.copyValues();
		for (int i = 0; i < modes.length; i++) {
			if (modes[i].value.equals(value)) {
				return modes[i];
			}
		}

		throw new IllegalArgumentException(value);
	}

	public static CompressionMode[] copyValues() {
		return values().clone();
	}
}
