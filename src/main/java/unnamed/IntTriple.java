/*
 * Three integers kept in the order they were given, such as the operands of a font's charstring
 * operator.
 */
package unnamed;

public class IntTriple {
    public final int first;
    public final int second;
    public final int third;

    public IntTriple(int first, int second, int third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
