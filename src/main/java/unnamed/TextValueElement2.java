/*
 * A header field that BitmapFactoryImpl makes: its name and body, as BaseParsedResource gives them.
 */
package unnamed;

public class TextValueElement2 extends BaseParsedResource implements SourceContext {

    TextValueElement2(NamedBody listener, ContentDecoder decoder) {
        super(listener, decoder);
    }
}
