/*
 * Maps the text forms of kana modes to constants.
 */
package unnamed;

public enum JapaneseKanaMode {
    HALFWIDTH_KATAKANA("halfwidthKatakana"),
    FULLWIDTH_KATAKANA("fullwidthKatakana"),
    HIRAGANA("Hiragana"),
    NO_CONVERSION("noConversion");

    private final String value;

    JapaneseKanaMode(String string)  {
        this.value = string;
    }
    
    /**
     * The match is exact and case-sensitive, so "hiragana" fails against "Hiragana". No match,
     * including null, throws IllegalArgumentException with the input as its message.
     */
    public static JapaneseKanaMode fromValue(String paramString) {
        JapaneseKanaMode japaneseKanaMode[] = copyValues();
        for (int i = 0; i < japaneseKanaMode.length; i++) {
          if ((japaneseKanaMode[i]).value.equals(paramString))
            return japaneseKanaMode[i]; 
        } 
        throw new IllegalArgumentException(paramString);
    }
      
    public static JapaneseKanaMode[] copyValues() {
        return values().clone();
    }
}
