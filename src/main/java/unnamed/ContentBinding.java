/*
 * A header field that ContentBindingFactory makes: its name and body, as BaseParsedResource gives
 * them.
 */
package unnamed;

public class ContentBinding extends BaseParsedResource implements Setting {

    ContentBinding(NamedBody listener, ContentDecoder decoder) {
        super(listener, decoder);
    }
}
