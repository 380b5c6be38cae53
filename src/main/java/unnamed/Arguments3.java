/*
 * Three integer operands of a decoded font operator.
 */
package unnamed;

public class Arguments3 {
    public final Integer first;
    public final Integer second;
    public final Integer third;

    public Arguments3(Integer first, Integer second, Integer third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
