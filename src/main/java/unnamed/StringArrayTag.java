/*
 * A registry value of type 7 (REG_MULTI_SZ), as a print server returns printer data: UTF-16LE
 * strings, each ended by a zero character, with an empty string after the last.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class StringArrayTag extends ByteArrayBase {

    protected StringArrayTag(byte[] data) {
        super(data, 7);
    }

    public final String[] getStrings() {
        List<String> strings = new ArrayList<String>();
        int start = 0;
        for (int i = 0; i + 1 < data.length; i += 2) {
            if (data[i] == 0 && data[i + 1] == 0) {
                if (i == start) {
                    break;
                }
                try {
                    strings.add(new String(data, start, i - start, "UTF-16LE"));
                } catch (UnsupportedEncodingException e) {
                    Logger2.logException(e);
                }
                start = i + 2;
            }
        }
        return strings.toArray(new String[strings.size()]);
    }
}
