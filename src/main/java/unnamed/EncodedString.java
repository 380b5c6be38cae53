/*
 * Holds one name record: its platform, encoding, language and name ids, plus the raw bytes read
 * from the stream when the record is built. getName chooses a charset from the packed platform and
 * encoding pair, using UTF-16 for some pairs and ISO-8859-1 for others. It returns null for any
 * other pair, or when decoding fails with UnsupportedEncodingException.
 */
package unnamed;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

public class EncodedString {
    private final int platformId;
    private final int encodingId;
    private final int languageId;
    private final int nameId;
    private final byte[] data;

    EncodedString(final TableDirectoryEntry header,
                          final DataStream dis) throws IOException, DataFormatException2 {
        platformId = header.getPlatformId();
        encodingId = header.getEncodingId();
        languageId = header.getLanguageId();
        nameId = header.getNameId();
        // The bytes are read once at construction and kept; every getName call decodes from this
        // array.
        data = header.readData(dis);
    }


    public int getLanguageId() {
        return languageId;
    }

    public int getNameId() {
        return nameId;
    }

    public String getName() {
        // keyed by the combined platform and encoding id
        switch (TrueTypeFontReader.pack(platformId, encodingId)) {
            case 1:
            case 3:
            case 196608:
            case 196609:
                try {
                    // Java's "UTF-16" decoder treats data without a byte-order mark as big-endian.
                    return new String(data, "UTF-16");
                } catch (final UnsupportedEncodingException e) {
                    Logger2.logException(e);
                    return null;
                }

            case 65536:
            case 131074:
                try {
                    return new String(data, "ISO-8859-1");
                } catch (final UnsupportedEncodingException e) {
                    Logger2.logException(e);
                    return null;
                }


            case 196618:
                try {
                    return new String(data, "UTF-16");
                } catch (final UnsupportedEncodingException e) {
                    Logger2.logException(e);
                    return null;
                }


            // Pairs not listed here give null rather than a guessed decoding.
            default:
                return null;
        }
    }
}
