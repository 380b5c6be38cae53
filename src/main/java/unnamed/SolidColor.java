/*
 * A paint of one ARGB color with an opacity from 0 to 1. create gives a new paint for a type byte;
 * type 0 is the recorded form, StrokeSpec.
 */
package unnamed;

import java.io.IOException;

public class SolidColor extends BrushSpec {
    private int color = 0xFF000000;
    private float opacity = 1.0F;

    public SolidColor() {
        super((byte) 0);
    }

    public SolidColor(int color) {
        this();
        this.color = color;
    }

    public static SolidColor create(byte type) {
        if (type == 0) {
            return new StrokeSpec();
        }
        throw new IllegalArgumentException("No solid paint of type " + type);
    }

    public String name() {
        return "62927918-9018-4fa0-9A5D-2394AA87C603";
    }

    public final int getColor() {
        return color;
    }

    public final void setColor(int color) {
        this.color = color;
    }

    public final float getOpacity() {
        return opacity;
    }

    public final float getAlpha() {
        return opacity;
    }

    public final void setOpacity(float opacity) {
        this.opacity = opacity;
    }

    /**
     * Takes an opacity from 0 to 255.
     */
    public final void setOpacity(int opacity) {
        this.opacity = opacity / 255.0F;
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        out.writeInt(color);
        out.writeFloat(opacity);
    }

    @Override
    public void readFrom(DataReader in) throws IOException {
        color = in.readInt();
        opacity = in.readFloat();
    }
}
