/*
 * A parsed resource that exposes a shared factory for its format and otherwise defers all
 * construction to its base class.
 */
package unnamed;

public class Section extends BaseParsedResource implements SourceContext
{
    public static final PartFactory defaultFormat = new SectionFactory();
    
    private boolean parsed = false;

    Section(final NamedBody listener, final ContentDecoder contentDecoder) {
        super(listener, contentDecoder);
    }
}
