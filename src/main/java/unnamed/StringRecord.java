/*
 * A record holding one string, decoded by read and encoded by getBytes.
 */
package unnamed;

import java.io.IOException;

public class StringRecord extends TaggedRecord {

    private String text;

    public StringRecord(String arg_name, int fileId, int unkn1) {
        super(arg_name, 12, fileId, unkn1);
    }

    @Override
    protected byte[] encodeBody() throws IOException {
        // text is null until setText or read has run.
        return DataReader2.encodeString(text);
    }

    @Override
    protected void readBody(WireReader reader) throws IOException {
        // The reader is returned to its starting position after decoding, so reading leaves the
        // caller's position unchanged.
        reader.mark();
        text = DataReader2.readString(reader);
        reader.reset(0);
    }

    public final void setText(String text) {
        this.text = text;
    }

    public final String getText() {
        return text;
    }
}
