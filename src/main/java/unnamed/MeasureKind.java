/*
 * Two measure kinds, each tied to a lowercase string. fromValue maps that string back to its
 * constant.
 */
package unnamed;

public enum MeasureKind {
    AREA("area"), W("w");

    private final String value;

    private MeasureKind(String value) {
        this.value = value;
    }

    public static MeasureKind[] copyValues() {
        return values().clone();
    }

    public static MeasureKind fromValue(String v) {
        MeasureKind[] kinds = copyValues();
        int count = kinds.length;

        for(int i = 0; i < count; ++i) {
            MeasureKind kind = kinds[i];
            // The match is exact and case-sensitive, so "W", "" or null match nothing and end in
            // IllegalArgumentException.
            if(kind.value.equals(v)) {
                return kind;
            }
        }

        throw new IllegalArgumentException(v);
    }
}
