/*
 * Click listener of the gallery's select button: turns selection mode on or off.
 */
package unnamed;

import android.view.View;

class ClickForwarder3 implements View.OnClickListener {
    final ImageGalleryFragment fragment;

    ClickForwarder3(ImageGalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.toggleSelection();
    }
}
