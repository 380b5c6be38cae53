package unnamed;

import java.util.ArrayList;

public class NetServerEnumResponse extends BinaryBlock2 {

    /**
     * Every accessor calls this first, so reading an absent response fails with a
     * RuntimeException.
     */
    private final void checkResponse() {
        if (data == null)
            throw new java.lang.RuntimeException("NetServerEnum2 response absent");
    }

    public final ArrayList getEntries() {
        checkResponse();
        ArrayList result = new ArrayList();
        int n = getEntryCount();
        // 26-byte entries follow a 9-byte header
        for (int i = 0; i < n; i++)
            result.add(new NetServerInfoEntry(data, 9 + i * 26));

        return result;
    }

    public final void append(NetServerEnumResponse newResponse) {
        byte newData[] = new byte[data.length + newResponse.data.length];
        System.arraycopy(data, 0, newData, 0, data.length);
        System.arraycopy(newResponse.data, 0, newData, data.length, newResponse.data.length);
    }

    public final int getEntryCount() {
        checkResponse();
        // The entry count is an unsigned little-endian 16-bit value at byte 5, range 0 to 65535.
        return LittleEndianCodec.readUnsignedShortAt(data, 5);
    }

    public final int getStatus() {
        checkResponse();
        // The status is the unsigned little-endian 16-bit value at byte 1.
        return LittleEndianCodec.readUnsignedShortAt(data, 1);
    }
}
