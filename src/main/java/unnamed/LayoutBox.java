/*
 * Parsed resource built from a listener and a content decoder, with one shared factory as its
 * default format.
 */
package unnamed;

public class LayoutBox
extends BaseParsedResource
implements SourceContext {
    public static final PartFactory DEFAULT_FORMAT = new ElementFactory6();
    private boolean parsed = false;

    LayoutBox(NamedBody listener, ContentDecoder contentDecoder) {
        super(listener, contentDecoder);
    }
}
