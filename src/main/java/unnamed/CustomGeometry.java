/*
 * The geometry of one drawing shape as the drawing parsers and the metafile reader record it: its
 * coordinate box, adjust values, vertices, path segments, guide formulas and text rectangles.
 * DrawingShape keeps one in customGeometry.
 */
package unnamed;

public class CustomGeometry implements Cloneable {

    public String name;
    public int geoLeft;
    public int geoTop;
    public int geoRight;
    public int geoBottom;
    public byte pathType;
    public int adjust1;
    public int adjust2;
    public int adjust3;
    public int adjust4;
    public int adjust5;
    public int adjust6;
    public int adjust7;
    public int adjust8;
    public int adjust9;
    public int adjust10;
    public int xLimo;
    public int yLimo;
    public int vertexCount;
    public int[] vertices;
    public int segmentCount;
    public short[] segmentTypes;
    public short[] segmentParams;
    public int guideCount;
    public int[] guideOps;
    public int[] guideArg1;
    public int[] guideArg2;
    public int[] guideArg3;
    public int[] guideArgTemp;
    public int[] guideResults;
    public int inscribeCount;
    public int[] inscribeX;
    public int[] inscribeY;

    /** A copy of the fields; the arrays stay shared until a parser replaces them. */
    public CustomGeometry copy() {
        try {
            return (CustomGeometry) clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
