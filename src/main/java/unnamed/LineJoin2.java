/*
 * Enumerates three line join styles: BEVEL, MITER and ROUND.
 */
package unnamed;

public enum LineJoin2 {
    BEVEL,
    MITER,
    ROUND;
}
