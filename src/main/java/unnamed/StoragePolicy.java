/*
 * Storage policy constants, each with a lowercase string form; fromValue maps such a string back
 * to its constant.
 */
package unnamed;

public enum StoragePolicy {
    INTEGRATED("integrated"),
    NONE("none"),
    STORED("stored"),
    PROMPT("prompt");
    
    private final String value;

    private StoragePolicy(String value) {
        this.value = value;
    }

    public static StoragePolicy[] copyValues() {
        // Returns a copy, so callers cannot change the order that fromValue searches.
        return values().clone();
    }

    /**
     * Matching is exact and case-sensitive, and an unknown string or null throws
     * IllegalArgumentException.
     */
    public static StoragePolicy fromValue(String name) {
        StoragePolicy[] policies = copyValues();
        for (int i = 0; i < policies.length; i++) {
            if (policies[i].value.equals(name)) {
                return policies[i];
            }
        }
        throw new IllegalArgumentException(name);
    }
}
