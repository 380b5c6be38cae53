/*
 * Holds a solid fill as one packed ARGB int plus a separate float opacity. setOpacity writes the
 * opacity into the int's top byte, and setColor changes only the low 24 bits. writeFields and
 * readFields move the two values in the same order, int then float, so what one writes the other
 * reads back.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;

public class ColorFill extends Paint3 {

    private int color = 0xff000000;
    private float opacity = 1.0F;


    public ColorFill() {
        super((byte) 0);
    }


    public ColorFill(int aColor) {
        super((byte) 0);
        this.setColor(aColor);
    }


    public ColorFill(int trio[]) {
        super((byte) 0);
        this.setColor(ColorUtils.packRgb(trio));
    }


    public String getClassId() {
        return "62927918-9018-4fa0-9A5D-2394AA87C603";
    }


    public final float getOpacity() {
        return opacity;
    }


    public void writeFields(EndianDataWriter out) throws IOException {
        out.writeInt(color);
        out.writeFloat(opacity);
    }


    public void readFields(DataReader in) throws IOException {
        color = in.readInt();
        opacity = in.readFloat();
    }


    public final int getColor() {
        return color;
    }


    /**
     * Keeps the current alpha byte and takes only the RGB bits of aColor. For example, color
     * 0x80000000 followed by setColor(0xff123456) gives 0x80123456.
     */
    public final void setColor(int aColor) {
        int argb = color & 0xff000000;

        argb |= 0xffffff & aColor;

        color = argb;
    }


    public final void setOpacity(float aOpacity) {
        int argb = color & 0xffffff;

        // Clamps the value to 0..1 so the alpha computed below stays within 0..255 and cannot
        // spill past the top byte.
        if (aOpacity < 0.0F)
            aOpacity = 0.0F;
        else if (aOpacity > 1.0F)
            aOpacity = 1.0F;

        opacity = aOpacity;

        // Example: 0.5 gives round(127.5) = 128, so the top byte becomes 0x80.
        int o = Math.round(255F * aOpacity);

        argb |= o << 24;

        color = argb;
    }
}
