/*
 * Splits a packed 0xRRGGBB int into red, green and blue floats from 0 to 1, dividing each masked
 * byte by 255, so any high byte is ignored.
 */
package unnamed;

public class ColorUtil
{
  public static final float getRed(int color)
  {
    return ((0xFF0000 & color) >> 16) / 255f;
  }

  public static final float getGreen(int color)
  {
    return ((0xFF00 & color) >> 8) / 255f;
  }

  public static final float getBlue(int color)
  {
    return ((color & 0xFF) >> 0) / 255f;
  }

  public static float[] toRgbFloats(int value)
  {
    return new float[] {getRed(value), getGreen(value), getBlue(value)};
  }
}
