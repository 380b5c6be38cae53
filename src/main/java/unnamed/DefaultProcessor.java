/*
 * A header field that ProcessorFactory makes: its name and body, as BaseParsedResource gives them.
 */
package unnamed;

public class DefaultProcessor extends BaseParsedResource implements SourceContext {

    DefaultProcessor(NamedBody listener, ContentDecoder decoder) {
        super(listener, decoder);
    }
}
