/*
 * Maps the string codes "ctr", "l" and "r" to constants; fromValue matches by exact,
 * case-sensitive equals and throws IllegalArgumentException carrying the text, null included, when
 * nothing matches.
 */
package unnamed;

public enum CodeEnum {
   CTR("ctr"),L("l"),R("r");

    public String value() {
        return value;
    }

    public static CodeEnum fromValue(String v) {
        for (CodeEnum c: CodeEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

    public static CodeEnum[] copyValues() {
		CodeEnum[] all = CodeEnum.values();
		return all.clone();
	}

    private CodeEnum(String v) {
        value = v;
    }

    private final String value;
}
