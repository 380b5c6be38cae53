/*
 * Builds a 16 by 16 table of dither thresholds once, when the class loads, and encodes it as a
 * 1-bit bitmap for a given gray level. The static block walks fixed offset steps to place 128
 * ranks, and setThreshold writes each rank and its mirror, so encodePattern only compares stored
 * floats.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;

public class DitherMatrix
{
  DitherMatrix()
  {
  }
  private static float[][] thresholds = new float[16][16];
  public static float[][] getThresholds()
  {
    return thresholds;
  }

  private static int[][] offsets =
    {
      {1, 1}, {1, 1},
      {0, -1}, {-1, 1},
      {0, -2}, {1,  3}, {1, -2},
      {-3, 1}, {2, -2}, {-1, 3}, {2, -1}, {-3, -1}
    };

  // Create threshold arrays
  static
  {
    int x = 0, y = 0, xo = 0, yo = 0;
    for (int n = 0; n < 12*8; n++)
    {
      if (n % (12*4) == 0)
      {
        x = y = n/(12*1);
        xo = x; yo = y;
      }
      else if (n % 12 == 0)
      {
        int[] offset = offsets[(n/12) % 4];
        x = xo + (offset[0] * 8);
        y = yo + (offset[1] * 8);
        xo = x; yo = y;
      }
      int[] offset = offsets[n % 12];
      x += offset[0];
      y += offset[1];
      setThreshold(x, y, n);
    }
    for (int n = 0; n < 8*4; n++)
    {
      if (n % (4*4) == 0)
      {
        x = y = n/4-3;
        xo = x; yo = y;
      }
      else if (n % 4 == 0)
      {
        int[] offset = offsets[(n/4) % 4];
        x = xo + (offset[0] * 8);
        y = yo + (offset[1] * 8);
        xo = x; yo = y;
      }
      int[] offset = offsets[n % 4];
      x += offset[0]*3;
      y += offset[1]*3;
      setThreshold(x, y, n+8*12);
    }
  }

  private static void setThreshold(int x, int y, int n)
  {
    // Rank n sets row y to (n+0.5)/256 and row 15-y to (255.5-n)/256. For n=0 at x=y=1, that gives
    // 0.00195 in row 1 and 0.998 in row 14.
    thresholds[y][x] = (n+0.5f)/256f;
    thresholds[15-y][x] = (255.5f-n)/256f;
  }

  /**
   * Encodes the threshold matrix as a 1-bit bitmap for the given threshold.
   */
  static byte[] encodePattern(double threshold, int color)
  {
    byte[] footer = null;
    int w = thresholds[0].length;
    int h = thresholds.length;
    BitmapHeaderWriter bm = null;
    try
    {
      bm = new BitmapHeaderWriter(w, h, 1, true, false);
    }
    catch (UnsupportedEncodingException e)
    {
      PrintDriver.wrapException(e);
    }

    ByteBuffer os = bm.getBuffer();
    int padding = bm.getStride();
    if (padding != 0) footer = new byte[padding];
    os.putInt(color);
    os.putInt(0x00FFFFFF);

    for (int y = 0; y < h; y ++)
    {
      float[] ditherRow = thresholds[y];
      for (int x = 0; x < w; x += 8)
      {
        // apply threshold on each bit
        int x0 = Math.min(w, x + 8);
        byte b = 0;
        for (int bit = x; bit < x0; bit++)
        {
          b <<= 1;
          // Bits fill from the high end, one per column. With threshold 0.5, a cell holding 0.998
          // gives a 1 and one holding 0.00195 gives a 0, and a 16-wide row fits in two bytes.
          if (threshold < ditherRow[bit]) b |= 1;
        }
        os.put(b);
      }
      if (footer != null) os.put(footer);
    }
    return os.array();
  }
}
