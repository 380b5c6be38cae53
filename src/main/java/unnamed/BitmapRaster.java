/*
 * Copies a rectangle of a wrapped Android bitmap into the caller's int array.
 */
package unnamed;

import android.graphics.Bitmap;

public class BitmapRaster {
  Bitmap bitmap;
  BitmapRaster(Bitmap bmp) {
    bitmap = bmp;
  }
  /**
   * colorSpace must be an int[]; with no bitmap it is returned untouched.
   */
  public Object getDataElements(int iLeftRect, int iTopRect, int iRightRect, int iHeight, Object colorSpace) {
    if(bitmap != null) {
      bitmap.getPixels(
          (int[])colorSpace, 0, Math.max(iRightRect, bitmap.getWidth()),
          iLeftRect, iTopRect, iRightRect, iHeight);
    }
    return colorSpace;
  }
}
