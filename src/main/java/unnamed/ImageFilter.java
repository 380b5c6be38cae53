/*
 * A content filter row that picks an image from the device's gallery to print.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;

public class ImageFilter extends ContentFilterItem {

    public ImageFilter(int iconId, int labelId) {
        super(iconId, labelId);
    }

    @Override
    public Intent createIntent(Context context) {
        return new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    }

    @Override
    public boolean picksItem() {
        return true;
    }
}
