/*
 * Font program source for data that is not a CFF font (a bare Type 1 program): it has no header or string table of its own, and keeps the local subroutines that its charstrings call.
 */
package unnamed;

public class FallbackFontSource extends DataSource2 {
    private final int[] subRs;

    public FallbackFontSource(DataStream stream, int[] subRs) {
        this.source = stream;
        this.subRs = subRs;
    }

    public int[] getSubRs() {
        return subRs;
    }

    @Override
    public String[] getStringTable() {
        return new String[0];
    }

    @Override
    public boolean hasHeader() {
        return false;
    }
}
