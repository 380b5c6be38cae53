/*
 * Record of type 12 whose body is one encoded name. readBody reads the body length, then decodes
 * the name between mark and a reset given that length; encodeBody writes the name back.
 */
package unnamed;

import java.io.IOException;

public class StringRecord2 extends TaggedRecord {
    /**
     * Null until readBody or setText assigns it.
     */
    private String text;

    public StringRecord2(final String target, int i, int j) {
        super(target, 12, i, j);
    }

    @Override
    protected byte[] encodeBody() throws IOException {
        return WireReader.encodeName(text);
    }

    public final void setText(final String value) {
        text = value;
    }

    @Override
    protected void readBody(final WireReader source) throws IOException {
        final int rdLen = source.readShort();

        source.mark();
        text = WireReader.readName(source);
        source.reset(rdLen);
    }

    public final String getText() {
        return text;
    }
}
