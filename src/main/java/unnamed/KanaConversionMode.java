package unnamed;

/**
 * Maps four kana conversion modes to their XML text and back; fromString throws
 * IllegalArgumentException for text that matches no constant.
 */
public enum KanaConversionMode {
    HALFWIDTH_KATAKANA("halfwidthKatakana"),
	
    FULLWIDTH_KATAKANA("fullwidthKatakana"),
	
    HIRAGANA("Hiragana"),
	
    NO_CONVERSION("noConversion");
    private final String value;

    private KanaConversionMode(String value) {
        this.value = value;
    }

    public static KanaConversionMode[] copyValues() {
        return values().clone();
    }

    /**
     * Matching is exact and case-sensitive: "Hiragana" with a capital H gives HIRAGANA, while
     * "hiragana" is rejected.
     */
    public static KanaConversionMode fromString(String value) {
        KanaConversionMode[] values = copyValues();
        for (int i = 0;i < values.length;i++) {
			
            if (values[i].value.equals(value)) {
                return values[i];
            }
        }
        throw new IllegalArgumentException(value);
    }
}
