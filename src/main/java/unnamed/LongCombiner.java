/*
 * Combines a running value with the next value of a given type into a new long.
 */
package unnamed;

public interface LongCombiner {
    long combine(int acc, int type, long val);
}
