/*
 * Values shared by the pen records of the EMF writer; the default pen type paints with a solid
 * brush.
 */
package unnamed;

public final class PenConstants {
    public static final int DEFAULT_PEN_TYPE = 0;

    private PenConstants() {
    }
}
