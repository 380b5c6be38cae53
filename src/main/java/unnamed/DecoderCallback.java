/*
 * A header field that ElementFactory5 makes: its name and body, as BaseParsedResource gives them.
 */
package unnamed;

public class DecoderCallback extends BaseParsedResource implements Callback2 {

    DecoderCallback(NamedBody listener, ContentDecoder decoder) {
        super(listener, decoder);
    }
}
