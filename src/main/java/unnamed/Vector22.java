/*
 * A point of the converters' version: the same as Point, which it extends so that painters take
 * it, with helpers that return Vector22.
 */
package unnamed;

public class Vector22 extends Point {

    public Vector22(double x, double y) {
        super(x, y);
    }

    public Vector22(int x, double y) {
        super(x, y);
    }

    public Vector22(double x, int y) {
        super(x, y);
    }

    public Vector22(int x, int y) {
        super(x, y);
    }

    public static Vector22 multiply(Vector22 vector, int factor) {
        // The int factor is widened to double, so the result keeps fractions.
        return new Vector22(vector.x * (double)factor, vector.y * (double)factor);
    }

    public static Vector22 divide(Vector22 vector, int divisor) {
        // This is double division, so a divisor of 0 gives infinite or NaN coordinates rather than
        // an exception.
        return new Vector22(vector.x / (double)divisor, vector.y / (double)divisor);
    }

    public static Vector22 scale(Vector22 vector, double factor) {
        return new Vector22(vector.x * factor, vector.y * factor);
    }

    public static Vector22 add(Vector22 first, Vector22 second) {
        return new Vector22(first.x + second.x, first.y + second.y);
    }

    public static Vector22 copy(Vector22 vector) {
        return new Vector22(vector.x, vector.y);
    }

    public static Vector22 subtract(Vector22 first, Vector22 second) {
        return new Vector22(first.x - second.x, first.y - second.y);
    }

    /**
     * Returns a new Vector22 with the same coordinates, typed as Object.
     */
    public Object copyAsObject() {
        return new Vector22(this.x, this.y);
    }

    public int roundX() {
        return MathUtil.roundToInt(this.x);
    }

    public int roundY() {
        return MathUtil.roundToInt(this.y);
    }

    // Point at the given angle (degrees) and distance from origin; offsets are truncated to whole units.
    public Vector22 offsetByAngle(Vector22 origin, double degrees, double distance) {
        // Uses only origin and never reads this. The (int) casts truncate toward zero, so offsets
        // of 2.9 and -2.9 become 2 and -2 before origin is added.
        Vector22 result = new Vector22(0, 0);
        double radians = Math.toRadians(degrees);
        double cosine = MathUtil.roundUpBits(Math.cos(radians), 2);
        double sine = MathUtil.roundUpBits(Math.sin(radians), 2);
        result.x = (int)(cosine * distance) + origin.x;
        result.y = (int)(sine * distance) + origin.y;
        return result;
    }

    /**
     * Overloads rather than overrides equals(Object), so it is chosen only when the argument's
     * static type is Vector22, and collections never call it. Coordinates are compared with exact
     * ==, and a null other throws NullPointerException.
     */
    public boolean equals(Vector22 other) {
        return other.x == this.x && other.y == this.y;
    }
}
