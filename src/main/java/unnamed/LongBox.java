/*
 * Mutable holder for one long value, which starts at 0.
 */
package unnamed;

public class LongBox {
    public long number;
}
