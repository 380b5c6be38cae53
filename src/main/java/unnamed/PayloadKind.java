/*
 * Brush styles of a logical brush record; a solid brush paints with the record's colour alone.
 */
package unnamed;

public final class PayloadKind {
    public static final int COLOR = 0;

    private PayloadKind() {
    }
}
