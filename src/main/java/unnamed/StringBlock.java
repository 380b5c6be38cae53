/*
 * Entry of type 5 that holds one string, encoded with DataReader2.encodeString when written.
 */
package unnamed;

import java.io.IOException;

public class StringBlock extends TaggedRecord {
    // Constructor
    protected StringBlock(String ident, int src, int tgt) {
        super(ident, 5, src, tgt);
    }

    //
    // Overrides of TaggedRecord
    //
    @Override
    protected byte[] encodeBody() throws IOException
    {
        return DataReader2.encodeString(getText());
    }

    @Override
    protected void readBody(WireReader reader) throws IOException {
        // The offset is read first, then mark is called and the string read, and reset is
        // finally called with that offset.
        int branched = reader.readUint16();
        reader.mark();
        setText(DataReader2.readString(reader));
        reader.reset(branched);
    }

    public void setText(String text) {
    	_text = text;
    }

    public String getText() {
    	return _text;
    }

    private String _text;
}
