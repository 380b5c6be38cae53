/*
 * Answers the zoom buttons of the image viewer: a press zooms the picture in or out by one step,
 * and the buttons' enabled state follows the new scale.
 */
package unnamed;

import android.view.View;
import android.widget.ZoomButtonsController;

class ZoomListener implements ZoomButtonsController.OnZoomListener {
    final ImageViewerFragment owner;
    final View anchor;

    ZoomListener(ImageViewerFragment owner, View anchor) {
        this.owner = owner;
        this.anchor = anchor;
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        if (visible) {
            owner.updateZoomButtons();
        }
    }

    @Override
    public void onZoom(boolean zoomIn) {
        if (zoomIn) {
            owner.imageView.zoomIn();
        } else {
            owner.imageView.zoomOut();
        }
        owner.updateZoomButtons();
        owner.scheduleHideControls();
    }
}
