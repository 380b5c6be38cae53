/*
 * Indexes the image records found in a stream and renders one on request. scanBlips walks
 * consecutive records, checks each header, and stores the reader and the record offset in parallel
 * arrays starting at index 1. convertBlip reads that header again and finds the image data either
 * inside the record or, for short records, at an offset in the default stream. It then renders the
 * data through a MetafileBlip cached by index. The metafile name list is registered only once, in
 * a static field shared by all instances.
 */
package unnamed;

public class BlipStore {
    public static int[] metafileTypes = null;
    private static final String[] metafileNames = {"Metafile other", "Metafile polygon", "Metafile polyline", "Metafile lineto", "Metafile text", "Metafile bitmap"};
    private ReplayBuffer context;
    int flags = 0;
    private int capacity = 2000;
    BinaryReader2[] blipRecords;
    int[] blipOffsets;
    /**
     * Next free index; slot 0 is never filled, so convertBlip rejects index 0.
     */
    private int blipCount;
    BinaryReader2 defaultStream;

    public BlipStore(ReplayBuffer ctx, BinaryReader2 ossaArea) {
        blipCount = 1;
        blipRecords = new BinaryReader2[capacity];
        blipOffsets = new int[capacity];
        context = ctx;
        defaultStream = ossaArea;
        init();
    }

    private int flagValue(int flag) {
        // Returns 2 when the flag bit is set and 0 otherwise; the result is passed as the first
        // argument of the scan log call.
        return (flags & flag) != 0 ? 2 : 0;
    }

    private void growCapacity() {
        int newCapacity = capacity * 2;
        BinaryReader2[] records = new BinaryReader2[newCapacity];
        int[] offsets = new int[newCapacity];
        System.arraycopy(blipRecords, 0, records, 0, capacity);
        System.arraycopy(blipOffsets, 0, offsets, 0, capacity);
        // New slots get offset -1, as in init, to mark them as empty.
        for (int i = capacity; i < newCapacity; ++i) {
            offsets[i] = -1;
        }
        blipRecords = records;
        blipOffsets = offsets;
        capacity = newCapacity;
    }

    private void init() {
        for(int i = 0; i < capacity; ++i) {
            blipRecords[i] = null;
            blipOffsets[i] = -1;
        }
        if (BlipStore.metafileTypes == null) {
            BlipStore.metafileTypes = FeatureCounter.register(metafileNames);
        }
    }

    void scanBlips(BinaryReader2 reader, int offset, int end) throws ParseException {
        int pos;
        int blip_type;
        while (offset < end) {
            int blip_rec = reader.getInt(offset);
            offset += 4;
            int rec_length = reader.getInt(offset);
            offset += 4;
            // Each record starts with a 4-byte word whose upper 16 bits must be 0xF007, followed
            // by a 4-byte length. For example, a record at offset 100 has its body at 108, the
            // stored offset is 100, and the next record starts at 108 plus the length.
            if (((blip_rec >> 16) & 0xFFFF) != 0xF007) {
                throw new ParseException("Non-FBSE record");
            }
            // The length is checked against the bytes remaining, so a bad length cannot move past
            // end; the check after the loop catches any overrun.
            if (rec_length < 0 || rec_length > end - offset) {
                throw new ParseException("BLIP scan length error");
            }
            if (blipCount >= capacity) {
                growCapacity();
            }
            // The type word 28 bytes into the body is read only for the log message.
            pos = offset + 28;
            blip_type = reader.getInt(pos);
            Log2.log( flagValue(1), "Scanned FBSE %d base=%d\n", blipCount, blip_type);
            blipRecords[blipCount] = reader;
            blipOffsets[blipCount] = offset - 8;
            ++blipCount;
            offset += rec_length;
        }
        if (offset > end) {
            throw new ParseException("BLIP scan length error");
        }
    }

    boolean convertBlip(TextRunState blipRef) throws ParseException2 {
        if (blipRef.ownerId < 0 || blipRef.ownerId >= blipCount || blipRecords[blipRef.ownerId] == null) {
            throw new ParseException("convertFBSE invalid BLIP index");
        }
        BinaryReader2 reader = blipRecords[blipRef.ownerId];
        int offset = blipOffsets[blipRef.ownerId];
        int blip_rec = reader.getInt(offset);
        offset += 4;
        int rec_length = reader.getInt(offset);
        offset += 4;
        if (((blip_rec >> 16) & 0xFFFF) != 0xF007) {
            throw new ParseException("convertFBSE expected 0xf007");
        }
        BinaryReader2 ossa;
        // Records longer than 36 bytes hold the image data after a 36-byte body prefix in the same
        // reader; shorter ones hold, 28 bytes into the body, an offset into the default stream.
        if (rec_length > 36) {
            ossa = reader;
            offset += 36;
        }
        else {
            ossa = defaultStream;
            offset += 28;
            offset = reader.getInt(offset);
        }
        // Rendered data is cached by MetafileBlip and keyed only by the index, so a later call
        // with the same index reuses the stored entry instead of building a new one.
        MetafileBlip blipData = MetafileBlip.copyFor(new Integer(blipRef.ownerId));
        if (blipData == null) {
            blipData = new MetafileBlip(ossa, context, offset);
            MetafileBlip.cacheInstance(new Integer(blipRef.ownerId), blipData);
        }
        return blipData.renderBlip(blipRef, false);
    }
}
