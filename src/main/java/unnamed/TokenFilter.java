package unnamed;

/**
 * Filter that decides whether a <code>CmapTable</code> is accepted.
 */
public interface TokenFilter extends Encoder {
    /**
     * Returns whether the specified table is accepted.
     * @param forms the table to test.
     */
    boolean accept(SkewSettings forms);
}
