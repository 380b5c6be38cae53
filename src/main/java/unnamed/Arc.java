/*
 * Elliptical arc of a path, as in SVG: start point, radii, rotation, large-arc and sweep flags, end point (params 0 to 8).
 */
package unnamed;

public class Arc {
    public final float[] params;

    public Arc(float[] params) {
        this.params = params;
    }

    public boolean isLargeArc() {
        return params[5] != 0;
    }

    public boolean isSweep() {
        return params[6] != 0;
    }

    /**
     * Puts the centre of the ellipse into center and returns 1, or returns 0 when the radii are
     * zero or the end points coincide, so that the arc is a straight line.
     */
    public int findEndpoint(float[] center) {
        double x1 = params[0], y1 = params[1], x2 = params[7], y2 = params[8];
        double rx = Math.abs(params[2]), ry = Math.abs(params[3]);
        if (rx == 0 || ry == 0 || (x1 == x2 && y1 == y2)) {
            return 0;
        }
        double phi = Math.toRadians(params[4]);
        double cos = Math.cos(phi), sin = Math.sin(phi);
        double dx = (x1 - x2) / 2, dy = (y1 - y2) / 2;
        double x1p = cos * dx + sin * dy;
        double y1p = -sin * dx + cos * dy;
        double lambda = (x1p * x1p) / (rx * rx) + (y1p * y1p) / (ry * ry);
        if (lambda > 1) {
            double s = Math.sqrt(lambda);
            rx *= s;
            ry *= s;
            params[2] = (float) rx;
            params[3] = (float) ry;
        }
        double num = rx * rx * ry * ry - rx * rx * y1p * y1p - ry * ry * x1p * x1p;
        double den = rx * rx * y1p * y1p + ry * ry * x1p * x1p;
        double coef = Math.sqrt(Math.max(0, num / den));
        if (isLargeArc() == isSweep()) {
            coef = -coef;
        }
        double cxp = coef * rx * y1p / ry;
        double cyp = -coef * ry * x1p / rx;
        center[0] = (float) (cos * cxp - sin * cyp + (x1 + x2) / 2);
        center[1] = (float) (sin * cxp + cos * cyp + (y1 + y2) / 2);
        return 1;
    }
}
