/*
 * Stores a circle as float centre coordinates and radius and serializes them after the inherited
 * shape data. The fixed string from describe is the same for every instance.
 */
package unnamed;

import java.io.IOException;

/**
 * The CircleRecord record specifies a circle with the given center point and radius.
 */
public class CircleRecord extends TextStyledShape
{
    private float centerX;
    private float centerY;
    private float radius;

    public CircleRecord()
    {
        super((byte) 2);
    }

    @Override
    public String describe()
    {
        return "D5033752-6E7D-4eb6-8C69-AFB3216091F7";
    }

    public void setCircle(float newCenterX, float newCenterY, float newRadius)
    {
        centerX = newCenterX;
        centerY = newCenterY;
        radius = newRadius;
    }

    @Override
    public void writeTo(final EndianDataWriter w)
            throws IOException
    {
        // The parent's data goes first; readFrom must read in the same order: parent data, centre
        // X, centre Y, radius.
        super.writeTo(w);
        w.writeFloat(centerX);
        w.writeFloat(centerY);
        w.writeFloat(radius);
    }

    @Override
    public void readFrom(final DataReader r)
            throws IOException
    {
        super.readFrom(r);

        centerX = r.readFloat();
        centerY = r.readFloat();
        radius = r.readFloat();
    }

    public float getRadius()
    {
        return radius;
    }

    public float getCenterX()
    {
        return centerX;
    }

    public float getCenterY()
    {
        return centerY;
    }

    public PointF2 getCenter()
    {
        // Builds a new point from copied floats on each call, so changing the point leaves this
        // record as it was.
        return new PointF2(centerX, centerY);
    }
}
