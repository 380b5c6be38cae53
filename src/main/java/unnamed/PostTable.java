/*
 * Serialises a fixed set of fields into a 32-byte big-endian record, in the order prefix, id,
 * type, version, visibility, width, height, left, top.
 */
package unnamed;

public class PostTable {
    public int recordId;
    public short recordType;
    public short recordVersion;
    public int width;
    public int height;
    public boolean visible;
    public int left;
    public int top;

    public byte[] getData() {
        // Always 32 bytes: a four-byte prefix, a four-byte id, two two-byte shorts and five
        // four-byte ints.
        int recordLen = 32;

        byte[] data = new byte[recordLen];

        data[0] = (byte)0;
        data[1] = (byte)3;
        data[2] = (byte)(3 << 8);
        data[3] = (byte)(3 << 16);

        // Each value is written high byte first: recordId 0x01020304 becomes bytes 01 02 03 04.
        data[4] = (byte)(this.recordId >> 24);
        data[5] = (byte)(this.recordId >> 16);
        data[6] = (byte)(this.recordId >> 8);
        data[7] = (byte)(this.recordId);

        data[8] = (byte)(this.recordType >> 8);
        data[9] = (byte)(this.recordType);

        data[10] = (byte)(this.recordVersion >> 8);
        data[11] = (byte)(this.recordVersion);

        // The boolean is widened to a four-byte int of 1 or 0, and it is written before width even
        // though its field is declared later.
        int visible = this.visible == true ? 1 : 0;
        data[12] = (byte)(visible >> 24);
        data[13] = (byte)(visible >> 16);
        data[14] = (byte)(visible >> 8);
        data[15] = (byte)(visible);

        data[16] = (byte)(this.width >> 24);
        data[17] = (byte)(this.width >> 16);
        data[18] = (byte)(this.width >> 8);
        data[19] = (byte)(this.width);

        data[20] = (byte)(this.height >> 24);
        data[21] = (byte)(this.height >> 16);
        data[22] = (byte)(this.height >> 8);
        data[23] = (byte)(this.height);

        data[24] = (byte)(this.left >> 24);
        data[25] = (byte)(this.left >> 16);
        data[26] = (byte)(this.left >> 8);
        data[27] = (byte)(this.left);

        data[28] = (byte)(this.top >> 24);
        data[29] = (byte)(this.top >> 16);
        data[30] = (byte)(this.top >> 8);
        data[31] = (byte)(this.top);

        return data;
    }
}
