/*
 * Passes an Android Bitmap straight to BitmapRaster, adding no state or behaviour.
 */
package unnamed;

import android.graphics.Bitmap;

public class BitmapCell extends BitmapRaster {

    BitmapCell(Bitmap bitmap) {
        super(bitmap);
    }

}
