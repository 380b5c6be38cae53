/*
 * Maps refresh policy names to constants. fromValue scans in declaration order and matches
 * case-sensitively, so whenNotActive gives WHEN_NOT_ACTIVE, while WhenNotActive or null throws
 * IllegalArgumentException carrying the input.
 */
package unnamed;

public enum RefreshPolicy {
    ALWAYS("always"),
    WHEN_NOT_ACTIVE("whenNotActive"),
    NEVER("never");
    private final String value;

    RefreshPolicy(String value) {
        this.value = value;
    }

    public static RefreshPolicy[] copyValues() {
        return values().clone();
    }

    public static RefreshPolicy fromValue(String v) {
        RefreshPolicy[] policies = copyValues();
        int i = 0;
        while (i < policies.length) {
            if (!policies[i].value.equals(v)) {
                i++;
            } else {
                return policies[i];
            }
        }
        throw new IllegalArgumentException(v);
    }
}
