/*
 * Binary record of type 75 that holds a region mode and an optional bounding box list. It is
 * written as a size field, then the mode, then the list's own bytes.
 */
package unnamed;

import java.io.IOException;

public class RegionRecord extends BinarySection {
    private final int regionMode;
    private final BoundingBoxList regionData;

    public RegionRecord(int regionMode, BoundingBoxList regionData) {
        super(75);
        this.regionMode = regionMode;
        this.regionData = regionData;
        // Modes 1 to 4 require region data, mode 5 accepts null, and any other mode is rejected.
        switch (regionMode) {
            case 1:
            case 2:
            case 3:
            case 4:
                if (regionData == null) {
                    throw new IllegalArgumentException("Null region data only valid for RegionMode.RGN_COPY");
                }
                return;
            case 5:
                return;
            default:
                throw new IllegalArgumentException("Unrecognised region mode");
        }
    }

    @Override
    public void write(DataWriter out) throws IOException {
        // With no data a size of 0 is written and nothing follows the mode.
        out.writeUnsignedInt(this.regionData != null ? this.regionData.getSize() : 0);
        out.writeInt(this.regionMode);
        if (this.regionData != null) {
            this.regionData.writeTo(out);
        }
    }

    @Override
    public long getSize() {
        // 16 fixed bytes plus the data size: a 32-byte list gives 48, and no list gives 16.
        return (this.regionData != null ? this.regionData.getSize() : 0) + 16;
    }
}
