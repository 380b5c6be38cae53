/*
 * Names the three coordinate planes. parse and fromName both look up a constant by its exact name.
 */
package unnamed;

public enum AxisPlane
{
    XY, ZX, YZ;


    public static AxisPlane parse(String s)
    {
        return fromName(s);
    }

    public static AxisPlane fromName(String s)
    {
        return Enum.valueOf(AxisPlane.class, s);
    }
}
