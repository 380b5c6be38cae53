/*
 * How a header parser treats malformed input: LENIENT_DECODER (also DEFAULT) goes on with what it
 * could read, STRICT_DECODER stands for the strict mode that ParserConfig asks for.
 */
package unnamed;

public class ContentDecoder {
    public static final ContentDecoder LENIENT_DECODER = new ContentDecoder(false);
    public static final ContentDecoder STRICT_DECODER = new ContentDecoder(true);
    public static final ContentDecoder DEFAULT = LENIENT_DECODER;

    private final boolean strict;

    private ContentDecoder(boolean strict) {
        this.strict = strict;
    }

    public boolean isStrict() {
        return strict;
    }
}
