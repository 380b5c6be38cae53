/*
 * Two integer operands of a decoded font operator.
 */
package unnamed;

public class OperandPair {
    public final int first;
    public final int second;

    public OperandPair(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
