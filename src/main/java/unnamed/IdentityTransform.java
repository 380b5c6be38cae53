/*
 * Combiner that returns val unchanged and ignores acc and type.
 */
package unnamed;

public class IdentityTransform
implements LongCombiner {
    @Override
    public long combine(int acc, int type, long val) {
        return val;
    }
}
