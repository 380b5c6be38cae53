/*
 * Reads shorts and ints from the model's data at a base offset taken from the header. It returns 0
 * when i plus the value size exceeds a header limit: with limit 10, getShort(8) reads but
 * getInt(8) returns 0.
 */
package unnamed;

public class BufferView {
    DocumentContext source;

    BufferView(DocumentContext model) {
        this.source = model;
    }

    int getShort(int i) {
        int i2 = this.source.header.getInt(402);
        if (i + 2 > this.source.header.getInt(406)) {
            return 0;
        }
        return this.source.tableStream.getShort(i2 + i);
    }

    int getInt(int i) {
        int i2 = this.source.header.getInt(402);
        if (i + 4 > this.source.header.getInt(406)) {
            return 0;
        }
        return this.source.tableStream.getInt(i2 + i);
    }
}
