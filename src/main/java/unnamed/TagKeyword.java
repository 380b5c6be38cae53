/*
 * Maps tag strings to constants whose text equals their names. fromTag returns the exact,
 * case-sensitive match or falls back to UK for any unknown or null string, and toString gives the
 * tag text back.
 */
package unnamed;

public enum TagKeyword
{
  SET("SET"),
  SETZ("SETZ"),
  NO("NO"),
  UK("UK"),
  POS0("POS0"),
  MUL("MUL"),
  RUK("RUK"),
  REG("REG"),
  IO("IO"),
  EMP("EMP"),
  IUK("IUK"),
  LOW("LOW");

    private final String tag;

    TagKeyword(String tag) {
        this.tag = tag;
    }

    public static TagKeyword[] getValues() {
        return values().clone();
    }

    private boolean equals(String s) {
        return tag.equals(s);
    }

    static TagKeyword fromTag(final String s) {
        final TagKeyword default1 = UK;
        for (TagKeyword element : getValues()) {
            if (element.equals(s)) {
                return element;
            }
        }
        return default1;
    }

    @Override
    public String toString() {
        return tag;
    }
}
