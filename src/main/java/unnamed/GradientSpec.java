/*
 * An axial gradient paint (type 1): the color runs from the first color at the start point to the
 * second at the end point. The four values are kept in the order setRect receives them: start x,
 * start y, end x, end y.
 */
package unnamed;

import java.io.IOException;

public class GradientSpec extends TwoColorSpec {
    private float x;
    private float y;
    private float width;
    private float height;

    public GradientSpec() {
        super((byte) 1);
    }

    @Override
    public String name() {
        return "F4B817F0-AA56-49df-B2C2-653D958B109C";
    }

    public void setRect(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public Point getStartPoint() {
        return new Point(x, y);
    }

    public Point getEndPoint() {
        return new Point(width, height);
    }

    @Override
    public void writeTo(DataWriter output) throws IOException {
        super.writeTo(output);
        output.writeFloat(x);
        output.writeFloat(y);
        output.writeFloat(width);
        output.writeFloat(height);
    }

    @Override
    public void readFrom(DataReader input) throws IOException {
        super.readFrom(input);
        x = input.readFloat();
        y = input.readFloat();
        width = input.readFloat();
        height = input.readFloat();
    }
}
