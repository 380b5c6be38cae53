/*
 * Maps numbering-format tokens to constants. value() returns a constant's token, and fromValue
 * does the reverse lookup by linear search over a copy of all the constants.
 */
package unnamed;

public enum NumberingFormat
{
  /**
   * Each string is the exact, case-sensitive token that fromValue matches and value() returns.
   * Tokens must stay unique, because fromValue returns the first match in declaration order.
   */
  DECIMAL(
          "decimal"),
    UPPER_ROMAN(
            "upperRoman"),
    LOWER_ROMAN(
            "lowerRoman"),
    UPPER_LETTER(
            "upperLetter"),
    LOWER_LETTER(
            "lowerLetter"),
    ORDINAL(
            "ordinal"),
    CARDINAL_TEXT(
            "cardinalText"),
    ORDINAL_TEXT(
            "ordinalText"),
    HEX(
            "hex"),
    CHICAGO(
            "chicago"),
    IDEOGRAPH_DIGITAL(
            "ideographDigital"),
    JAPANESE_COUNTING(
            "japaneseCounting"),
    AIUEO(
            "aiueo"),
    IROHA(
            "iroha"),
    DECIMAL_FULL_WIDTH(
            "decimalFullWidth"),
    DECIMAL_HALF_WIDTH(
            "decimalHalfWidth"),
    JAPANESE_LEGAL(
            "japaneseLegal"),
    JAPANESE_DIGITAL_TEN_THOUSAND(
            "japaneseDigitalTenThousand"),
    DECIMAL_ENCLOSED_CIRCLE(
            "decimalEnclosedCircle"),
    /**
     * A token with a numeric suffix, such as decimalFullWidth2, is a separate constant that
     * matches only its own exact token.
     */
    DECIMAL_FULL_WIDTH_2(
            "decimalFullWidth2"),
    AIUEO_FULL_WIDTH(
            "aiueoFullWidth"),
    IROHA_FULL_WIDTH(
            "irohaFullWidth"),
    DECIMAL_ZERO(
            "decimalZero"),
    BULLET(
            "bullet"),
    GANADA(
            "ganada"),
    CHOSUNG(
            "chosung"),
    DECIMAL_ENCLOSED_FULLSTOP(
            "decimalEnclosedFullstop"),
    DECIMAL_ENCLOSED_PAREN(
            "decimalEnclosedParen"),
    DECIMAL_ENCLOSED_CIRCLE_CHINESE(
            "decimalEnclosedCircleChinese"),
    IDEOGRAPH_ENCLOSED_CIRCLE(
            "ideographEnclosedCircle"),
    IDEOGRAPH_TRADITIONAL(
            "ideographTraditional"),
    IDEOGRAPH_ZODIAC(
            "ideographZodiac"),
    IDEOGRAPH_ZODIAC_TRADITIONAL(
            "ideographZodiacTraditional"),
    TAIWANESE_COUNTING(
            "taiwaneseCounting"),
    IDEOGRAPH_LEGAL_TRADITIONAL(
            "ideographLegalTraditional"),
    TAIWANESE_COUNTING_THOUSAND(
            "taiwaneseCountingThousand"),
    TAIWANESE_DIGITAL(
            "taiwaneseDigital"),
    CHINESE_COUNTING(
            "chineseCounting"),
    CHINESE_LEGAL_SIMPLIFIED(
            "chineseLegalSimplified"),
    CHINESE_COUNTING_THOUSAND(
            "chineseCountingThousand"),
    KOREAN_DIGITAL(
            "koreanDigital"),
    KOREAN_COUNTING(
            "koreanCounting"),
    KOREAN_LEGAL(
            "koreanLegal"),
    KOREAN_DIGITAL_2(
            "koreanDigital2"),
    VIETNAMESE_COUNTING(
            "vietnameseCounting"),
    RUSSIAN_LOWER(
            "russianLower"),
    RUSSIAN_UPPER(
            "russianUpper"),
    /**
     * NONE is an ordinary constant returned only for the token none; unknown input throws rather
     * than falling back to it.
     */
    NONE(
            "none"),
    NUMBER_IN_DASH(
            "numberInDash"),
    HEBREW_1(
            "hebrew1"),
    HEBREW_2(
            "hebrew2"),
    ARABIC_ALPHA(
            "arabicAlpha"),
    ARABIC_ABJAD(
            "arabicAbjad"),
    HINDI_VOWELS(
            "hindiVowels"),
    HINDI_CONSONANTS(
            "hindiConsonants"),
    HINDI_NUMBERS(
            "hindiNumbers"),
    HINDI_COUNTING(
            "hindiCounting"),
    THAI_LETTERS(
            "thaiLetters"),
    THAI_NUMBERS(
            "thaiNumbers"),
    THAI_COUNTING(
            "thaiCounting"),
    BAHT_TEXT(
            "bahtText"),
    DOLLAR_TEXT(
            "dollarText"),
    /**
     * CUSTOM is likewise returned only for the literal token custom.
     */
    CUSTOM(
            "custom");
    private final String value;

    NumberingFormat(String v)
    {
      value = v;
    }

    /**
     * Inverse of fromValue: fromValue(f.value()) returns f for every constant f.
     */
    public String value()
    {
      return value;
    }

    /**
     * Scans the constants in declaration order. For example, fromValue("hex") fails nine
     * comparisons, DECIMAL through CHICAGO, and returns HEX on the tenth; the last constant needs
     * 63 comparisons. An unknown or null token throws IllegalArgumentException carrying the token.
     */
    public static NumberingFormat fromValue(String v)
    {
      NumberingFormat[] allValues = cloneValues();
      for (NumberingFormat c: allValues)
      {
        if (c.value.equals(v))
        {
          return c;
        }
      }
      throw new IllegalArgumentException(v);
    }

    /**
     * Returns a copy that callers may change without affecting the enum.
     */
    public static NumberingFormat[] cloneValues()
    {
      return NumberingFormat.values().clone();
    }
}
