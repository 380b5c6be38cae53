/*
 * Stores one elliptical arc as nine floats and derives geometry from them. computeCenterPoints
 * maps the endpoints onto a unit circle to find up to two centers, and findEndpoint picks one by
 * the large-arc and sweep flags. From that center, getSegments splits the arc into per-quadrant
 * cubic Bezier pieces and clipPath bounds it under a transform. transformBounds maps the
 * parameters through a transform. Finding a center can enlarge the stored radii.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Elliptical ARC segment
 */
public class EllipseArc {
  /**
   * Slots: 0-1 start, 2-3 radii, 4 rotation, 5 large-arc flag, 6 sweep flag, 7-8 end; a flag
   * counts as set only when positive.
   */
  public final float[] params = new float[9];

  public EllipseArc() {}

  public EllipseArc(PointF2 startPoint, float[] coordSet, int coordSetStart) {
    setParams(startPoint, coordSet, coordSetStart);
  }

  /**
   * Box of the two transformed endpoints plus those of the transformed ellipse's four axis-extreme
   * points that lie on the arc's side of the chord; with no center, only the endpoints count.
   */
  @SuppressWarnings("unchecked")
private BoundingBox clipPath(AffineMatrix t) {
    AffineMatrix transform = new AffineMatrix(t);
    float coords[] = {params[0], params[1], params[7], params[8]};
    coords = transform.transformArray(coords);
    BoundingBox bbox = new BoundingBox();
    bbox.includeRange(DoubleRange.of(coords[0], coords[2]),
      DoubleRange.of(coords[1], coords[3]));
    float[] endPoint = new float[2];
    // findEndpoint runs before a2 and b2 are read, so they see radii already enlarged for
    // endpoints that were too far apart.
    if (findEndpoint(endPoint) > 0) {
      transform.translate(endPoint[0], endPoint[1], false);
      transform.rotate(params[4], false);
      double a2 = params[2] * params[2], b2 = params[3] * params[3];
      // wh and hh are the half-width and half-height of the transformed ellipse; ww/wh is the y
      // offset of its left and right extremes, and ww/hh is the x offset of its top and bottom
      // ones.
      double wh = Math.sqrt(transform.m00 * transform.m00 * a2
        + transform.m01 * transform.m01 * b2);
      double ww = transform.m00 * transform.m10 * a2
        + transform.m01 * transform.m11 * b2;
      double hh = Math.sqrt(a2 * (transform.m10 * transform.m10)
        + b2 * (transform.m11 * transform.m11));
      double left[] = {
        transform.m02 + wh, transform.m12 + ww / wh, transform.m02 - wh, transform.m12 - ww / wh,
        transform.m02 + ww / hh, transform.m12 + hh, transform.m02 - ww / hh, transform.m12 - hh
      };
      Vector2 bottom = new Vector2(coords[0], coords[1], coords[2], coords[3]);
      boolean sweepFlag = isSweep();
      // A mirroring transform reverses the arc's direction, so the side test uses the opposite
      // flag.
      if (t != null && t.getDeterminant() < 0) {
        sweepFlag = !sweepFlag;
      }
      for (int i = 0; i < 8; i += 2) {
        Vector2 side = new Vector2(left[i],
          left[i + 1],
          coords[2], coords[3]);
        // The cross-product sign gives the point's side of the chord: nonnegative points are kept
        // for sweep arcs, negative ones otherwise.
        if (bottom.cross(side) >= 0.0) {
          if (!sweepFlag)continue;
          bbox.includePoint(new PointF2((float)left[i], (float)left[i + 1]));
          continue;
        }
        if (sweepFlag)continue;
        bbox.includePoint(new PointF2((float)left[i], (float)left[i + 1]));
      }
    }
    return bbox;
  }

  /**
   * Returns 0, 1 or 2 centers in cc[0..1] and cc[2..3]. In the unit-circle frame, the center lies
   * sqrt(1 - L²/4) from the midpoint of a chord of length L, perpendicular to it. For example,
   * endpoints (0,0) and (1,0) with unit radii and no rotation give d2 = 0.75 and centers (0.5,
   * ±0.866). Coincident endpoints give 0.
   */
  private int computeCenterPoints(float[] cc) {
    cc[0] = this.params[0];
    cc[1] = this.params[1];
    cc[2] = this.params[7];
    cc[3] = this.params[8];
    AffineMatrix transform = new AffineMatrix();
    transform.rotate(-this.params[4], true);
    transform.scale(1.0f / this.params[2], 1.0f / this.params[3], true);
    transform.transformArrayInPlace(cc);
    Vector2 bottom = new Vector2(cc[0], cc[1], cc[2], cc[3]);
    int numCenters = 0;
    double length2 = bottom.lengthSquared();
    if (length2 > 0.0) {
      double d2 = 1.0 / length2 - 0.25;
      if (d2 < 0.0) {
        // radii too small for the endpoints: scale them up until they fit
        double length = Math.sqrt(length2);
        // For example, mapped endpoints (0,0) and (4,0) give scale 0.5: the radii double and the
        // points become (0,0) and (2,0), a diameter, so the single center (1,0) maps back to
        // (2,0), the midpoint.
        double scale = 2.0 / length;
        this.params[2] = (float)((double)this.params[2] / scale);
        this.params[3] = (float)((double)this.params[3] / scale);
        transform.reset();
        transform.scale(scale, scale, true);
        transform.transformArrayInPlace(cc);
        d2 = 0.0;
      }
      numCenters = 1;
      double x0 = (double)(cc[0] + cc[2]) / 2.0;
      double y0 = (double)(cc[1] + cc[3]) / 2.0;
      double length = Math.sqrt(d2);
      double dx2 = length * bottom.x;
      double dy2 = length * bottom.y;
      cc[0] = (float)(x0 + dy2);
      cc[1] = (float)(y0 - dx2);
      // With d2 zero, both slots hold the one center and the count stays 1.
      if (d2 != 0.0) {
        cc[2] = (float)(x0 - dy2);
        cc[3] = (float)(y0 + dx2);
        numCenters = 2;
      } else {
        cc[2] = cc[0];
        cc[3] = cc[1];
      }
      transform.reset();
      transform.scale(this.params[2], this.params[3], true);
      transform.rotate(this.params[4], true);
      transform.transformArrayInPlace(cc);
    }
    return numCenters;
  }

  /**
   * Counterclockwise from +x: 0 for x and y >= 0, 1 for x < 0 <= y, 2 for both negative, 3 for y <
   * 0 <= x; so (0,-1) gives 3 and (-1,0) gives 1.
   */
  private static int quadrant(float x, float y) {
    int q = 0;
    if (y < 0.0f) {
      q = x < 0.0f ? 2 : 3;
    } else if (x < 0.0f) {
      q = 1;
    }
    return q;
  }

  /**
   * Writes into b the two control points and the end of one cubic piece of the unit circle between
   * start and end, which share a quadrant; start itself is not written. The work is done on
   * absolute values, then each axis is negated if either point is negative on it.
   */
  private static void computeBezierControls(PointF2 start, PointF2 end, float[] b) {
    PointF2 absStart = new PointF2(Math.abs(start.x), Math.abs(start.y));
    PointF2 absEnd = new PointF2(Math.abs(end.x), Math.abs(end.y));
    double gamma = Math.atan2(absStart.y, absStart.x);
    double delta = Math.atan2(absEnd.y, absEnd.x) - gamma;
    double cosMidDelta = Math.cos(gamma + delta / 2.0);
    double sinMidDelta = Math.sin(gamma + delta / 2.0);
    double cosQuarterDelta = Math.cos(gamma + delta / 4.0);
    double sinQuarterDelta = Math.sin(gamma + delta / 4.0 * 3.0);
    double x1 = 1.0;
    double x2 = 1.0;
    if (absStart.x == 1.0) {
      x1 = 1.0;
      x2 = (8.0 * cosMidDelta - 4.0 - absEnd.x) / 3.0;
    } else if (absEnd.x == 1.0) {
      x2 = 1.0;
      x1 = (8.0 * cosMidDelta - 4.0 - absStart.x) / 3.0;
    } else {
      x1 = 32.0 / 9.0 * cosQuarterDelta + (absEnd.x / 9.0 - 4.0 / 3.0 * absStart.x - 4.0 / 3.0 * cosMidDelta);
      x2 = absStart.x - 4.0 / 9.0 * absEnd.x + 4.0 * cosMidDelta - 32.0 / 9.0 * cosQuarterDelta;
    }
    double y1 = 1.0;
    double y2 = 1.0;
    if (absStart.y == 1.0) {
      y1 = 1.0;
      y2 = (8.0 * sinMidDelta - 4.0 - absEnd.y) / 3.0;
    } else if (absEnd.y == 1.0) {
      y2 = 1.0;
      y1 = (8.0 * sinMidDelta - 4.0 - absStart.y) / 3.0;
    } else {
      y1 = absEnd.y - 4.0 / 9.0 * absStart.y + 4.0 * sinMidDelta - 32.0 / 9.0 * sinQuarterDelta;
      y2 = absStart.y / 9.0 - 4.0 / 3.0 * absEnd.y - 4.0 / 3.0 * sinMidDelta + 32.0 / 9.0 * sinQuarterDelta;
    }
    if (!(start.x < 0.0f) && !(end.x < 0.0f)) {
      b[0] = (float)x1;
      b[2] = (float)x2;
    } else {
      b[0] = (float)(- x1);
      b[2] = (float)(- x2);
    }
    if (!(start.y < 0.0f) && !(end.y < 0.0f)) {
      b[1] = (float)y1;
      b[3] = (float)y2;
    } else {
      b[1] = (float)(- y1);
      b[3] = (float)(- y2);
    }
    b[4] = end.x;
    b[5] = end.y;
  }

  public boolean isLargeArc() {
    return this.params[5] > 0.0f;
  }

  public boolean isSweep() {
    return this.params[6] > 0.0f;
  }

  /**
   * Returns PointF2 values in threes (control, control, end), one triple per piece in the arc's
   * direction, each piece starting where the last ended; the list is empty when no center is
   * found.
   */
  public ArrayList getSegments() {
    float[] eP = new float[2];
    ArrayList list = new ArrayList();
    if (findEndpoint(eP) > 0) {
      float[] s = {this.params[0], this.params[1]};
      float[] e = {this.params[7], this.params[8]};
      PointF2 center = new PointF2(eP[0], eP[1]);
      AffineMatrix transform = new AffineMatrix();
      transform.translate(-center.x, -center.y, true);
      transform.rotate(-this.params[4], true);
      transform.scale(1.0f / this.params[2], 1.0f / this.params[3], true);
      transform.transformArrayInPlace(s);
      transform.transformArrayInPlace(e);
      s[0] = Math.max(-1.0f, Math.min(1.0f, s[0]));
      s[1] = Math.max(-1.0f, Math.min(1.0f, s[1]));
      e[0] = Math.max(-1.0f, Math.min(1.0f, e[0]));
      e[1] = Math.max(-1.0f, Math.min(1.0f, e[1]));
      int sQuadrant = EllipseArc.quadrant(s[0], s[1]);
      int eQuadrant = EllipseArc.quadrant(e[0], e[1]);
      // Axis points at 0, 90, 180, 270 and 360 degrees; index 4 lets q % 4 + 1 work for q = 3.
      PointF2[] nc = new PointF2[]{
       new PointF2(1.0f, 0.0f), new PointF2(0.0f, 1.0f),
       new PointF2(-1.0f, 0.0f), new PointF2(0.0f, -1.0f), new PointF2(1.0f, 0.0f)
      };
      boolean large = false;
      boolean done = false;
      int q = sQuadrant;
      transform.invert();
      while (!done) {
        PointF2 startPoint;
        PointF2 endPoint;
        if (q == sQuadrant && !large) {
          startPoint = new PointF2(s[0], s[1]);
        } else {
          startPoint = this.isSweep() ? nc[q % 4] : nc[q % 4 + 1];
        }
        // A large arc cannot finish on its first piece, so one whose ends share a quadrant gets
        // five pieces instead of one. After that the walk reaches the end quadrant within four
        // steps, so the loop always ends.
        if (q == eQuadrant && !this.isLargeArc() || q == eQuadrant && large) {
          done = true;
          endPoint = new PointF2(e[0], e[1]);
        } else {
          endPoint = this.isSweep() ? nc[q % 4 + 1] : nc[q % 4];
        }
        if (startPoint != endPoint) {
          float[] bezier = new float[6];
          computeBezierControls(startPoint, endPoint, bezier);
          transform.transformArrayInPlace(bezier);
          list.add(new PointF2(bezier[0], bezier[1]));
          list.add(new PointF2(bezier[2], bezier[3]));
          list.add(new PointF2(bezier[4], bezier[5]));
        }
        if (this.isLargeArc()) {
          large = true;
        }
        // Sweep steps through quadrants 0 to 3 and wraps to 0; otherwise it steps down and wraps
        // from 0 to 3.
        if (this.isSweep()) {
          if (++q <= 3) continue;
          q = 0;
          continue;
        }
        if (--q >= 0) continue;
        q = 3;
      }
    }
    return list;
  }

  /**
   * Needs seven values from coordSetStart on; for example, a 10-float buffer accepts offsets 0 to
   * 3.
   */
  public void setParams(PointF2 startPoint, float[] coordSet, int coordSetStart) {
    if (coordSet.length < 7) {
      throw new IllegalArgumentException(
        "Coordinate buffer is not large enough");
    }
    if (coordSet.length - coordSetStart < 7) {
      throw new IllegalArgumentException(
        "Buffer offset is too large for the coordinate buffer");
    }
    this.params [0] = startPoint.x;
    this.params [1] = startPoint.y;
    this.params [2] = coordSet[coordSetStart++];
    this.params [3] = coordSet[coordSetStart++];
    this.params [4] = coordSet[coordSetStart++];
    this.params [5] = coordSet[coordSetStart++];
    this.params [6] = coordSet[coordSetStart++];
    this.params [7] = coordSet[coordSetStart++];
    this.params [8] = coordSet[coordSetStart++];
  }

  void clipTo(AffineMatrix transform, BoundingBox region) {
    region.unionWith(this.clipPath(transform));
  }

  /**
   * Writes the chosen center into out[0..1] and returns the candidate count, leaving out untouched
   * when the count is 0. With two candidates, a negative cross product picks cc[2..3] when the
   * large-arc and sweep flags agree and cc[0..1] otherwise; when the flags differ, the choice is
   * swapped.
   */
  public int findEndpoint(float[] out) {
    float[] cc = new float[4];
    int numCenters = computeCenterPoints(cc);
    if (numCenters == 2) {
      Vector2 am_cg = new Vector2(cc[2], cc[3], cc[0], cc[1]);
      Vector2 bottom = new Vector2(this.params[0],
        this.params[1], cc[0], cc[1]);
      if (am_cg.cross(bottom) < 0.0) {
        if (this.isLargeArc()) {
          if (this.isSweep()) {
            out[0] = cc[2];
            out[1] = cc[3];
          } else {
            out[0] = cc[0];
            out[1] = cc[1];
          }
        } else if (this.isSweep()) {
          out[0] = cc[0];
          out[1] = cc[1];
        } else {
          out[0] = cc[2];
          out[1] = cc[3];
        }
      } else if (this.isLargeArc()) {
        if (this.isSweep()) {
          out[0] = cc[0];
          out[1] = cc[1];
        } else {
          out[0] = cc[2];
          out[1] = cc[3];
        }
      } else if (this.isSweep()) {
        out[0] = cc[2];
        out[1] = cc[3];
      } else {
        out[0] = cc[0];
        out[1] = cc[1];
      }
    } else if (numCenters == 1) {
      out[0] = cc[0];
      out[1] = cc[1];
    }
    return numCenters;
  }

  /**
   * Returns a new parameter array for the arc after transform. m holds the images of the two
   * rotated semi-axes, and its quadratic form E, F, G is diagonalised to give the new radii and
   * the new rotation, in degrees like the input.
   */
  public float[] transformBounds(AffineMatrix transform) {
    double theta = (double)this.params[4] * Math.PI / 180.0;
    double sint = Math.sin(theta);
    double cost = Math.cos(theta);      double[] m = new double[4];
      m[0] = transform.m00 * (double)this.params[2] * cost
        + transform.m01 * (double)this.params[2] * sint;
      m[1] = transform.m10 * (double)this.params[2] * cost
        + transform.m11 * (double)this.params[2] * sint;
      m[2] = transform.m00 * (double)this.params[3] * (- sint)
        + transform.m01 * (double)this.params[3] * cost;
      m[3] = - sint * (transform.m10 * (double)this.params[3])
        + cost * (transform.m11 * (double)this.params[3]);
    // For example, x scaled by 2 with unit radii and rotation 0 gives m = {2, 0, 0, 1}, E = 4, F =
    // 0, G = 1 and B = 3, so theta2 = 0 and the radii are 2 and 1.
    double E = m[0] * m[0] + m[2] * m[2];
    double F = 2.0 * (m[0] * m[1] + m[2] * m[3]);
    double G = m[1] * m[1] + m[3] * m[3];
    double B = E - G;
    double theta2 = 0.0;
    double major = E;
    double minor = G;
    if (F != 0.0) {
      if (B == 0.0) {
        theta2 = 45.0;
        major = E + F / 2.0;
        minor = E - F / 2.0;
      } else {
        double T = F / B;
        double RT = Math.sqrt(T * T + 1.0);
        theta2 = Math.atan2(F, B) / 2.0 * 57.29577951308232;
        major = (B * RT + G + E) / 2.0;
        minor = (G - RT * B + E) / 2.0;
      }
    } else {
      theta2 = B < 0.0 ? 90 : 0;
    }
    // Rounding can make these slightly negative; they clamp to a zero radius.
    major = major > 0.0 ? Math.sqrt(major) : 0.0;
    minor = minor > 0.0 ? Math.sqrt(minor) : 0.0;
    float[] params = new float[]{0, 0, 0, 0, 0, 0, 0, 0, 0};

    if (B >= 0.0) {
      params[2] = (float)major;
      params[3] = (float)minor;
    } else {
      params[2] = (float)minor;
      params[3] = (float)major;
    }
    params[5] = this.params[5];
    params[6] = this.params[6];
    // Mirroring reverses direction, so the sweep flag is flipped.
    if (transform.getDeterminant() < 0.0) {
      if (params[6] == 0.0f ) {
        params[6] = 1.0f;
      } else {
        params[6] = 0.0f;
      }
    }
    params[4] = (float)theta2;
    transform.transform(this.params, 0, params, 0, 2);
    transform.transform(this.params, 7, params, 7, 2);
    return params;
  }

}
