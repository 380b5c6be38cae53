/*
 * Fills seventeen statistics from a DataReader in a fixed order and width, then prints them as
 * name = value pairs. Each slot of values pairs with the same slot of statNames, so both arrays
 * must grow together.
 */
package unnamed;

import java.io.IOException;

/**
 * Holds a couple of network statistics values.
 */
class NetworkStats {
    /**
     * Contains the names of the values that are held in this object.
     */
    private static final String[] statNames = new String[]{"Jumpers", "Test result", "Version", "Period of stats", "Number of CRCs", "Number of alignemnt errors", "Number of collisions", "Number of send aborts", "Number of good sends", "Number of good receives", "Number of retransmits", "Number of no resource conditions", "Number of command blocks", "Number of pending sessions", "Max number of pending sessions", "Max total of pending sessions", "Session data packet size"};

    /**
     * Contains the actual values.
     */
    private final int[] values = new int[17];

    /**
     * The reads must match the stream's layout exactly: two bytes, six shorts, two ints, then
     * seven shorts. One read out of order shifts every later value into the wrong slot.
     */
    final void readFrom(DataReader reader) throws IOException {
        this.values[0] = (int) reader.readByte();
        this.values[1] = (int) reader.readByte();
        this.values[2] = reader.readShort();
        this.values[3] = reader.readShort();
        this.values[4] = reader.readShort();
        this.values[5] = reader.readShort();
        this.values[6] = reader.readShort();
        this.values[7] = reader.readShort();
        this.values[8] = reader.readInt();
        this.values[9] = reader.readInt();
        this.values[10] = reader.readShort();
        this.values[11] = reader.readShort();
        this.values[12] = reader.readShort();
        this.values[13] = reader.readShort();
        this.values[14] = reader.readShort();
        this.values[15] = reader.readShort();
        this.values[16] = reader.readShort();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("Stats: ");

        // Stops one short of the end so that each value here gets a trailing comma.
        for (int i = 0; i < this.values.length - 1; ++i) {
            builder.append(String.format("%s = %d, ", new Object[]{statNames[i], Integer.valueOf(this.values[i])}));
        }

        // The last pair is added with no comma, so the output reads "Stats: Jumpers = 1, ...,
        // Session data packet size = 512".
        builder.append(String.format("%s = %d", new Object[]{statNames[this.values.length - 1], Integer.valueOf(this.values[this.values.length - 1])}));
        return builder.toString();
    }
}
