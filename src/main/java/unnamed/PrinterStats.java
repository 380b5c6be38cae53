/*
 * Reads a fixed record of seventeen counters from a DataReader in one pass and formats them as
 * labelled "name = value" pairs. Each slot in values pairs with the label at the same index, so
 * the read order must match STATS_LABELS.
 */
package unnamed;

import java.io.IOException;

class PrinterStats {

    private static final String[] STATS_LABELS = {
            "Jumpers",
            "Test result",
            "Version",
            "Period of stats",
            "Number of CRCs",
            "Number of alignemnt errors",
            "Number of collisions",
            "Number of send aborts",
            "Number of good sends",
            "Number of good receives",
            "Number of retransmits",
            "Number of no resource conditions",
            "Number of command blocks",
            "Number of pending sessions",
            "Max number of pending sessions",
            "Max total of pending sessions",
            "Session data packet size"
    };

    /**
     * ======
     * Fields
     * ======
     */

    private final int[] values = new int[STATS_LABELS.length];

    /**
     * =======
     * Methods
     * =======
     */

    final void readFrom(DataReader in) throws IOException {
        // Field widths vary: two bytes, six shorts, two ints, then seven shorts, consumed in
        // exactly this order. Each is stored as an int.
        values[0] = in.readByte();
        values[1] = in.readByte();
        values[2] = in.readShort();
        values[3] = in.readShort();
        values[4] = in.readShort();
        values[5] = in.readShort();
        values[6] = in.readShort();
        values[7] = in.readShort();
        values[8] = in.readInt();
        values[9] = in.readInt();
        values[10] = in.readShort();
        values[11] = in.readShort();
        values[12] = in.readShort();
        values[13] = in.readShort();
        values[14] = in.readShort();
        values[15] = in.readShort();
        values[16] = in.readShort();
    }

    @Override
    public String toString() {

        StringBuilder builder = new StringBuilder();

        builder.append("Stats: ");

        // Every pair except the last ends with ", ", and the last is appended separately, so the
        // text has no trailing separator: "Stats: Jumpers = …, Session data packet size = …".
        for (int index = 0; index < values.length - 1; index++) {
            builder.append(String.format(
                    "%s = %d, ",
                    STATS_LABELS[index],
                    values[index]
            ));
        }

        builder.append(String.format(
                "%s = %d",
                STATS_LABELS[values.length - 1],
                values[values.length - 1]
        ));

        return builder.toString();
    }

}
