/*
 * Mutable float width and height that writes itself and reads itself back as two floats, width
 * first, so readFrom must meet the layout that writeTo produces.
 */
package unnamed;

import java.io.IOException;

public class SizeF {

    public float width;
    public float height;

    public SizeF() {
        width = 0.0f;
        height = 0.0f;
    }

    public SizeF(final float width, final float height) {
        this.width = width;
        this.height = height;
    }

    public void writeTo(final DataWriter dataWriter) throws IOException {
        dataWriter.writeFloat(width);
        dataWriter.writeFloat(height);
    }

    public void readFrom(final DataReader dataReader) throws IOException {
        width = dataReader.readFloat();
        height = dataReader.readFloat();
    }
}
