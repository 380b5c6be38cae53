/*
 * Maps the text values none, one and branch to constants; fromValue does a linear, case-sensitive
 * search over them.
 */
package unnamed;

public enum BranchType {
    NONE("none"),
    ONE("one"),
    BRANCH("branch");

    private final String value;

    private BranchType(String value) {
        this.value = value;
    }

    public static BranchType fromValue(String text) {
        BranchType[] types = copyValues();

        for(int index = 0; index < types.length; ++index) {
            if (types[index].value.equals(text)) {
                return types[index];
            }
        }

        // Unknown text, or null, reaches here and throws with that text as the message.
        throw new IllegalArgumentException(text);
    }

    public static BranchType[] copyValues() {
        return values().clone();
    }
}
