/*
 * Wraps one FontFF face, built from a path, face index and size. Before touching the font, each
 * call runs ensureFont, which rebuilds the font if a probe fails. Glyph queries also run
 * applyTransform, which flushes FontFF's cache when the matrix recorded by setTransform differs
 * from the one last applied. Values pass between FontFF's 16.16 and 26.6 fixed-point forms and
 * floats. Outlines come back as GlyphPath objects. Exceptions from FontFF are logged, and the call
 * then returns 0, null or false.
 */
package unnamed;

import com.dalnevex.andfusion.FontFF;
import com.dalnevex.andfusion.GlyphMetricFF;
import com.dalnevex.andfusion.GlyphOutlineFF;
import com.dalnevex.andfusion.TransformationMatrixFF;

import java.io.IOException;

public class FontWrapper2 {
   /**
    * Shared by all instances. After the first failed font build triggers a resource refresh, later
    * failures no longer refresh.
    */
   private static boolean fontCacheRefreshed;
   private Matrix2D lastTransform;
   private FontFF font;
   private Matrix2D appliedTransform;
   private final String path;
   private final int faceIndex;
   private short scale;

   static {
      // Any exception from this one-time setup call is ignored.
      try {
         FontFF.setFractionalSizeMode(true);
      } catch (Exception e) {
      }

      fontCacheRefreshed = false;
   }

   /**
    * Builds the font at once, using the given size as the scale.
    */
   public FontWrapper2(String path, short scale, int faceIndex) throws IOException {
      this.path = path;
      this.faceIndex = faceIndex;
      this.scale = scale;
      this.reinitFont();
   }

   /**
    * Styles 1, 2 and 3 pass through unchanged. Every other value becomes 0.
    */
   private static final int toFontStyle(int style) {
      int result = 0;
      if (style == 2) {
         result = 2;
      } else if (style == 1) {
         result = 1;
      } else if (style == 3) {
         result = 3;
      }

      return result;
   }

   private final int toFixed(double value) {
      // Converts to 16.16 fixed point, truncating toward zero. For example, 1.5 gives 98304.
      return (int)(value * 65536.0D);
   }

   private final float fromFixed(int value) {
      // Reverses toFixed, so 98304 gives 1.5.
      return value / 65536.0F;
   }

   private final float normalizeMetric(int value) {
      // Converts a 26.6 value with no offset and no scaling, so 96 gives 1.5.
      return this.scaleCoordinate(value, 0.0F, 1.0F);
   }

   // coordinates are in 26.6 fixed point
   private final float scaleCoordinate(int coord, float offset, float factor) {
      // The offset is added in font units before scaling. For example, coord 128 with offset 1 and
      // factor 2 gives (2 + 1) * 2 = 6.
      return (coord / 64.0F + offset) * factor;
   }

   /**
    * When the build fails for the first time, font resources are copied into the directory part of
    * path (everything up to the last '/'), and the build is tried once more. Once that refresh has
    * happened, later failures are thrown as IOException without a retry.
    */
   private final void reinitFont() throws IOException {
      try {
         this.font = new FontFF(this.path, this.faceIndex, 0, this.toFixed(this.scale), true);
      } catch (Exception e) {
         if (!fontCacheRefreshed) {
            Log.logDebug("Possibly corrupt fontCache - refreshing");
            DriverLoader.copyFontResources(this.path.substring(0, this.path.lastIndexOf(47) + 1));
            this.font = new FontFF(this.path, this.faceIndex, 0, this.toFixed(this.scale), true);
            fontCacheRefreshed = true;
         } else {
            throw e instanceof IOException ? (IOException) e : new IOException(e);
         }
      }

      this.font.setAliasMode(1);
   }

   /**
    * Calls getSize purely as a health probe. Any exception leads to a full rebuild, and a failed
    * rebuild is only logged.
    */
   private final void ensureFont() {
      try {
         this.font.getSize();
      } catch (Exception e) {
         try {
            this.reinitFont();
         } catch (Exception e1) {
            Log.logThrowable(e1);
         }
      }

   }

   /**
    * An update is needed only when lastTransform is set and is either new or not equal to the
    * applied one. The flush makes FontFF recompute glyphs under the new matrix. The reference
    * stored here is the private copy made in setTransform.
    */
   private final void applyTransform() {
      boolean needsUpdate = false;
      if (this.appliedTransform != null || this.lastTransform != null) {
         if (this.appliedTransform == null && this.lastTransform != null) {
            needsUpdate = true;
         } else if ((this.appliedTransform == null || this.lastTransform != null) && !this.appliedTransform.equals(this.lastTransform)) {
            needsUpdate = true;
         }
      }

      if (needsUpdate) {
         this.appliedTransform = this.lastTransform;

         try {
            FontFF.flushCache();
         } catch (Exception e) {
            Log.logThrowable(e);
         }
      }

   }

   /**
    * Returns 0 when FontFF throws.
    */
   public final int getGlyphIndex(long value) {
      this.ensureFont();
      int result = 0;

      try {
         result = this.font.charToGlyphId(value);
      } catch (Exception e) {
         Log.logThrowable(e);
      }

      return result;
   }

   public void setStyle(int style) {
      this.ensureFont();

      try {
         this.font.setStyle(toFontStyle(style));
      } catch (Exception e) {
         Log.logThrowable(e);
      }

   }

   /**
    * Only a positive slant has any effect, and it always sends the same fixed value whatever its
    * size. Zero or a negative slant does nothing and does not undo an earlier call.
    */
   public void setSlant(float slant) {
      this.ensureFont();
      if (slant > 0.0F) {
         try {
            this.font.setBoldWeight((byte)10);
         } catch (Exception e) {
            Log.logThrowable(e);
         }
      }

   }

   /**
    * Returns a pair of floats converted from 16.16, or null when FontFF fails or returns nothing.
    */
   public float[] getGlyphBearing(int glyphIndex) {
      float[] gb = null;
      this.ensureFont();
      this.applyTransform();

      int[] bearingLeft;
      try {
         bearingLeft = this.font.getAdvanceWidths(glyphIndex);
      } catch (Throwable e) {
         Log.logThrowable(e);
         bearingLeft = null;
      }

      if (bearingLeft != null) {
         gb = new float[]{this.fromFixed(bearingLeft[0]), this.fromFixed(bearingLeft[1])};
      }

      return gb;
   }

   /**
    * Returns null when there is no outline or it has no contours. offset must hold at least two
    * values. A contour starts at the first point and again whenever pIdx passes contourEndPtIdx.
    * An on-curve point draws a line. An off-curve point followed by another off-curve point draws
    * a cubic for curve type 3, using both and the point after them, or the contour start if past
    * the end. For other types that pair draws a quad ending at the midpoint of the two. A single
    * off-curve point draws a quad to the next point, or back to the contour start.
    */
   public GlyphPath getGlyphOutline(int glyphIndex, float scale, float[] offset) {
      this.ensureFont();
      this.applyTransform();

      GlyphOutlineFF outline;
      try {
         outline = this.font.getGlyphOutline(glyphIndex, 0, 0, false);
      } catch (Exception e) {
         Log.logThrowable(e);
         outline = null;
      }

      GlyphPath result;
      if (outline == null) {
         result = null;
      } else {
         short[] contours = outline.getContours();
         if (contours != null && contours.length != 0) {
            byte[] flags = outline.getFlags();
            int[] ptsX = outline.getX();
            int[] ptsY = outline.getY();
            result = new GlyphPath();
            short npts = outline.getPointCount();
            float startPtX = 0.0F;
            float startPtY = 0.0F;
            float[] ctrlX = new float[2];
            float[] ctrlY = new float[2];
            short contourEndPtIdx = contours[0];
            short stTag = outline.getCurveType();
            int pIdx = 0;
            int contourIdx = 0;
            int newContour = 1;

            // flag 1 marks an on-curve point, flag 0 an off-curve control point
            while(pIdx < npts) {
               if (pIdx != contourEndPtIdx + 1 && newContour == 0) {
                  if (flags[pIdx] == 1) {
                     result.lineTo(this.scaleCoordinate(ptsX[pIdx], offset[0], scale), this.scaleCoordinate(ptsY[pIdx], offset[1], scale));
                     ++pIdx;
                     continue;
                  }

                  ctrlX[0] = this.scaleCoordinate(ptsX[pIdx], offset[0], scale);
                  ctrlY[0] = this.scaleCoordinate(ptsY[pIdx], offset[1], scale);
                  if (pIdx + 1 <= contourEndPtIdx && flags[pIdx + 1] == 0) {
                     if (stTag == 3) {
                        ctrlX[1] = this.scaleCoordinate(ptsX[pIdx + 1], offset[0], scale);
                        ctrlY[1] = this.scaleCoordinate(ptsY[pIdx + 1], offset[1], scale);
                        float cPtX;
                        float cPtY;
                        if (pIdx + 2 <= contourEndPtIdx) {
                           cPtX = this.scaleCoordinate(ptsX[pIdx + 2], offset[0], scale);
                           cPtY = this.scaleCoordinate(ptsY[pIdx + 2], offset[1], scale);
                           pIdx += 3;
                        } else {
                           pIdx += 2;
                           cPtY = startPtY;
                           cPtX = startPtX;
                        }

                        result.curveTo(ctrlX[0], ctrlY[0], ctrlX[1], ctrlY[1], cPtX, cPtY);
                        continue;
                     }

                     float nextX = this.scaleCoordinate(ptsX[pIdx + 1], offset[0], scale);
                     float nextY = this.scaleCoordinate(ptsY[pIdx + 1], offset[1], scale);
                     float midX = (nextX + ctrlX[0]) / 2.0F;
                     float midY = (nextY + ctrlY[0]) / 2.0F;
                     result.quadTo(ctrlX[0], ctrlY[0], midX, midY);
                     ++pIdx;
                     continue;
                  }

                  float ePtX;
                  float ePtY;
                  if (pIdx + 1 <= contourEndPtIdx) {
                     ePtX = this.scaleCoordinate(ptsX[pIdx + 1], offset[0], scale);
                     ePtY = this.scaleCoordinate(ptsY[pIdx + 1], offset[1], scale);
                     pIdx += 2;
                  } else {
                     ++pIdx;
                     ePtY = startPtY;
                     ePtX = startPtX;
                  }

                  result.quadTo(ctrlX[0], ctrlY[0], ePtX, ePtY);
                  continue;
               }

               // closePath runs before every contour, including the first, which has no open path
               // yet.
               result.closePath();
               contourEndPtIdx = contours[contourIdx];
               ++contourIdx;
               startPtX = this.scaleCoordinate(ptsX[pIdx], offset[0], scale);
               startPtY = this.scaleCoordinate(ptsY[pIdx], offset[1], scale);
               float endX = this.scaleCoordinate(ptsX[contourEndPtIdx], offset[0], scale);
               float endY = this.scaleCoordinate(ptsY[contourEndPtIdx], offset[1], scale);
               // When the first point is off-curve, the start point moves to the contour's last
               // point if that point is on-curve. Otherwise it moves to the midpoint of first and
               // last for type 2, or stays at the first point. The decrement cancels the increment
               // below, so the first point is processed again as a control point.
               if (flags[pIdx] == 0) {
                  if (flags[contourEndPtIdx] == 1) {
                     startPtX = endX;
                  } else if (stTag == 2) {
                     endY = (endY + startPtY) / 2.0F;
                     startPtX = (endX + startPtX) / 2.0F;
                  } else {
                     endY = startPtY;
                  }

                  startPtY = endY;
                  --pIdx;
               }

               result.moveTo(startPtX, startPtY);
               ++pIdx;
               newContour = 0;
            }
            result.closePath();
         } else {
            result = null;
         }
      }

      return result;
   }

   /**
    * FontFF draws into the caller's buffer, sized bufferWidth by bufferHeight. Failures leave the
    * buffer as the caller passed it and are only logged.
    */
   public void renderGlyph(int glyphIndex, int bufferWidth, int bufferHeight, byte[] buff) {
      this.ensureFont();
      this.applyTransform();

      try {
         this.font.getGlyphImage(glyphIndex, 0, 0, bufferWidth, bufferHeight, buff);
      } catch (Exception e) {
         Log.logThrowable(e);
      }

   }

   /**
    * Scales are capped at 1.0 but have no lower limit, so 2.5 becomes 1.0, which is 65536. A null
    * offset means 0,0.
    */
   public void setTranslation(float[] offset, float scaleX, float scaleY) {
      this.ensureFont();
      scaleX = Math.min(scaleX, 1.0F);
      scaleY = Math.min(scaleY, 1.0F);
      int scaleXFraction = this.toFixed(scaleX);
      int scaleYFraction = this.toFixed(scaleY);
      int offsetXFraction;
      int offsetYFraction;
      if (offset != null) {
         offsetXFraction = this.toFixed(offset[0]);
         offsetYFraction = this.toFixed(offset[1]);
      } else {
         offsetXFraction = 0;
         offsetYFraction = 0;
      }

      try {
         this.font.setMatrix(offsetXFraction, offsetYFraction, scaleXFraction, scaleYFraction);
      } catch (Exception e) {
         Log.logThrowable(e);
      }
   }

   /**
    * Does nothing when the matrix equals the last one. Each entry is divided by the size given at
    * construction before conversion, so scaleX 24 at size 12 gives 2.0, which is 131072. A copy is
    * kept so the caller's later changes are not seen. The cache flush is deferred until the next
    * applyTransform.
    */
   public final void setTransform(Matrix2D transform) {
      if (this.lastTransform == null || this.lastTransform != null && !this.lastTransform.equals(transform)) {
         this.ensureFont();
         TransformationMatrixFF m = new TransformationMatrixFF();
         m.xx = this.toFixed(transform.m00 / this.scale);
         m.yx = this.toFixed(transform.m10 / this.scale);
         m.xy = this.toFixed(transform.m01 / this.scale);
         m.yy = this.toFixed(transform.m11 / this.scale);

         try {
            this.font.setTransformationMatrix(m);
         } catch (Exception e) {
            Log.logThrowable(e);
         }

         this.lastTransform = new Matrix2D(transform);
      }

   }

   /**
    * Width and height are passed on raw. Advances are converted from 16.16 and bearings from 26.6.
    * Returns null when FontFF fails.
    */
   public GlyphMetrics2 getGlyphMetrics(int glyphIndex, float scale) {
      GlyphMetrics3 gm = null;
      this.ensureFont();
      this.applyTransform();

      GlyphMetricFF metrics;
      try {
         metrics = this.font.getGlyphMetric(glyphIndex, 0, 0);
      } catch (Exception e) {
         Log.logThrowable(e);
         metrics = null;
      }

      if (metrics != null) {
         int width = metrics.getWidth();
         int height = metrics.getHeight();
         float deviceXAdvance = this.fromFixed(metrics.getAdvanceX());
         float deviceYAdvance = this.fromFixed(metrics.getAdvanceY());
         float leftSideBearing = this.normalizeMetric(metrics.getLeft());
         float topSideBearing = this.normalizeMetric(metrics.getTop());
         gm = new GlyphMetrics3(width, height, deviceXAdvance, deviceYAdvance, leftSideBearing, topSideBearing, scale);
      }

      return gm;
   }

   /**
    * Returns 0 when FontFF throws.
    */
   public int getNumGlyphs() {
      this.ensureFont();
      int num = 0;

      try {
         num = this.font.getNumGlyphs();
      } catch (Exception e) {
         Log.logThrowable(e);
      }

      return num;
   }

   /**
    * Returns true only when dda() reports 1 and glyph 0 yields a bearing. Any throwable gives
    * false.
    */
   public boolean isValid() {
      boolean result = false;
      this.ensureFont();

      try {
         if (this.font.getFontType() == 1) {
            int[] aw = this.font.getAdvanceWidths(0);
            result = aw != null;
         }
      } catch (Throwable e) {
         Log.logThrowable(e);
      }

      return result;
   }
}
