/*
 * Settings of one MIME parse: strict or lenient handling of malformed input, the longest header
 * line that is accepted (-1 for no limit) and, for a body with no header, its content type.
 */
package unnamed;

public class ParserConfig implements Cloneable {

    private final boolean strict = false;
    private int limit = 1000;
    private String headlessContentType = null;

    public boolean isStrict() {
        return strict;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public String getHeadlessContentType() {
        return headlessContentType;
    }

    @Override
    public ParserConfig clone() {
        try {
            return (ParserConfig) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
