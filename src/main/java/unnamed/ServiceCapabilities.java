/*
 * What a network print service offers, read once from its job path when the object is built:
 * whether it prints two-sided and collates, and its paper sizes; NetworkPrintService lists them
 * as duplex options, collation choices and paper entries.
 */
package unnamed;

import java.io.IOException;

class ServiceCapabilities {
    private final BoolHolder duplex = new BoolHolder();
    private final BoolHolder collate = new BoolHolder();
    private final int[] paperSizes;

    ServiceCapabilities(PathAccessor job, VersionedKey key) throws IOException {
        if (job == null) {
            throw new IOException("Null session");
        }
        if (!job.readValues(key, null, duplex, collate, null, null)) {
            throw new IOException("Failed to get printer capabilities");
        }
        paperSizes = job.readIntArray(key);
        if (paperSizes == null) {
            throw new IOException("Failed to get paper size list");
        }
    }

    void collectLineStyles(ItemList2 list) {
        if (collate.value) {
            list.add(new LineStyle(1, false));
            list.add(new LineStyle(1, true));
        }
    }

    void collectFillStyles(ItemList2 list) {
        list.add(new DuplexOption(0));
        if (duplex.value) {
            list.add(new DuplexOption(1));
            list.add(new DuplexOption(2));
        }
    }

    void collectColorEntries(ItemList2 list) {
        for (int size : paperSizes) {
            list.add(new ColorEntry((short) size, Measure.getPaperSize(size)));
        }
    }
}
