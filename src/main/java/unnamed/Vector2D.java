/*
 * Mutable 2D vector with dot, cross and angle helpers. Every angle goes through cosine, which
 * gives 0 for a zero-length vector, so such angles come out as π/2.
 */
package unnamed;

public class Vector2D {
    public double x;
    public double y;

    public Vector2D(double x, double y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Stores end minus start. Example: (1,2) to (4,6) gives (3,4), with length 5.
     */
    public Vector2D(double x, double y, double endX, double endY) {
        this( endX - x, endY - y);
    }

    public Vector2D(Point2D start, Point2D end) {
        this.x = end.x - start.x;
        this.y = end.y - start.y;
    }

    public static double cosine(Vector2D v1, Vector2D v2) {
        double len1 = v1.length();
        double len2 = v2.length();
        if ((len1 > 0) && (len2 > 0)) {
            return v1.dot(v2) / len1 / len2; 
        }
        return 0;
    }

    public static double angleBetween(Vector2D v1, Vector2D v2) {
        double cosine = cosine(v1, v2);
        // Rounding can push the cosine just past ±1, and the clamp keeps acos from returning NaN.
        if (cosine > 1.0) {
            cosine = 1.0;
        }
        else if (cosine < -1.0) {
            cosine = -1.0;
        }
        return Math.acos(cosine);
    }

    public double cross(Vector2D o) {
        return (this.x * o.y) - (this.y * o.x);
    }

    /**
     * Returns an angle in [0, 2π]. Example: (1,0) to (0,1) has angle π/2 and cross 1, so with
     * defaultSign true the result is 3π/2.
     */
    public double signedAngle(Vector2D other, boolean defaultSign) {
        double a = angleTo(other);
        boolean sign = cross(other) < 0.0;
        if (sign != defaultSign) {
            return (2.0 * Math.PI) - a;
        }
        return a;
    }

    public double dot(Vector2D o) {
        return (this.x * o.x) + (this.y * o.y);
    }


    public double angleTo(Vector2D o) {
        return angleBetween( this, o );
    }

    public Vector2D scale(double factor) {
        return new Vector2D(this.x * factor, this.y * factor);
    }

    public double lengthSquared() {
        return (this.x * this.x) + (this.y * this.y);
    }

    public double length() {
        return Math.sqrt( this.lengthSquared() );
    }

    /**
     * Changes the vector in place. A zero vector becomes NaN in both parts.
     */
    public void normalize() {
        double len = Math.sqrt( this.lengthSquared() );
        this.x /= len;
        this.y /= len;
    }

}
