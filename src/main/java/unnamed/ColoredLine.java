/*
 * One color of a two-color paint with its weight, which the drivers read as the color's opacity
 * (1 when not set). It is recorded as the color int followed by the weight.
 */
package unnamed;

import java.io.IOException;

public class ColoredLine {
    private int color;
    private float width = 1.0F;

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public float getWidth() {
        return width;
    }

    public void write(DataWriter out) throws IOException {
        out.writeInt(color);
        out.writeFloat(width);
    }

    public void read(DataReader in) throws IOException {
        color = in.readInt();
        width = in.readFloat();
    }
}
