/*
 * A header field that DefaultNodeFactory makes: its name and body, as BaseParsedResource gives
 * them.
 */
package unnamed;

public class DefaultNodeImpl extends BaseParsedResource implements SourceContext {

    DefaultNodeImpl(NamedBody listener, ContentDecoder decoder) {
        super(listener, decoder);
    }
}
