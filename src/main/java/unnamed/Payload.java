/*
 * Pairs a Payload with a DataWriter: two ints around an RgbColor, written in field order, with value
 * equality over all three.
 */
package unnamed;

import java.io.IOException;

public class Payload {
    int x0;
    RgbColor anchor;
    int y0;
    public Payload(int x0, RgbColor anchor, int y0) {
        this.x0 = x0;
        this.anchor = anchor;
        this.y0 = y0;
    }

    public void writeTo(DataWriter dataWriter) throws IOException {
        dataWriter.writeInt(this.x0);
        this.anchor.writeTo(dataWriter);
        dataWriter.writeInt(this.y0);
    }

    @Override
    public boolean equals(Object obj) {
        boolean result = false;
        if (obj != null && (obj instanceof Payload)) {
            Payload payload = (Payload) obj;
            result = this.x0 == payload.x0 && this.anchor.equals(payload.anchor) && this.y0 == payload.y0;
        }
        return result;
    }

    /**
     * Always returns 12, whatever the field values hold.
     */
    public int getSize() {
        return 12;
    }

    @Override
    public int hashCode() {
        // XORs the two ints into the anchor hash, and uses 0 for a null anchor. Payloads with
        // swapped x0 and y0 hash the same.
        return ((this.anchor != null ? this.anchor.hashCode() : 0) ^ this.x0) ^ this.y0;
    }
}
