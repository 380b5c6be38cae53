/*
 * Call 80 of the print spooler (enumerate printer key): sends the handle, the key name and the
 * size of the buffer offered; gets back the subkey names as a list of zero-ended UTF-16LE
 * strings, the size needed and the status.
 */
package unnamed;

import java.io.IOException;

public class PrinterKeyListBlock extends AbstractSequenceBlock {
    private final LongValueHolder2 needed = new LongValueHolder2();
    private byte[] names = new byte[0];

    PrinterKeyListBlock(ServiceRecord handle, String keyName, int size) {
        super(new CodecBinding[3], new CodecBinding[2], 80);
        writeParts[0] = handle;
        writeParts[1] = new TextBodyFormatter(keyName, false, false);
        writeParts[2] = new LongValueHolder(size);
        // a conformant array of UTF-16 characters: the count, then two bytes a character
        readParts[0] = new CodecBinding() {
            @Override
            public byte[] encode() {
                return new byte[0];
            }

            @Override
            public void decode(DataReader reader) throws IOException {
                byte[] chars = new byte[(int) reader.readUInt32() * 2];
                reader.read(chars);
                names = chars;
            }
        };
        readParts[1] = needed;
    }

    final String[] getNames() {
        return new StringArrayTag(this.names).getStrings();
    }

    final long getNeeded() {
        return this.needed.getValue();
    }
}
