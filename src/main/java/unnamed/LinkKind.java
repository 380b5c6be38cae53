/*
 * Maps the exact strings "none", "one" and "branch" to constants. parse throws
 * IllegalArgumentException for any other text, null included.
 */
package unnamed;

public enum LinkKind {
        NONE("none"),
        ONE("one"),
        BRANCH("branch");
        
        private final String value;

        private LinkKind(String s) {
                this.value = s;
        }

        public static LinkKind parse(String s) {
                LinkKind[] values = valuesCopy();
                for (int i = 0; i < values.length; i++) {
                        // The match is case-sensitive, so "Branch" throws. A null s matches
                        // nothing and throws with a null message.
                        if (values[i].value.equals(s)) {
                                return values[i];
                        }
                }
                throw new IllegalArgumentException(s);
        }

        public static LinkKind[] valuesCopy() {
                // Gives each caller its own array, so changing it leaves the enum untouched.
                return values().clone();
        }
}
