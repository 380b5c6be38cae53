/*
 * Runnable that applies one state change to an ImageGalleryFragment's grid, chosen by the action
 * code given at construction. Nothing happens when the grid is null or the code is outside 0 to 4.
 */
package unnamed;

import com.syveza.printPreview.GridViewSpecial;

class PageStateTask implements Runnable {
    final ImageGalleryFragment host;
    final int action;

    PageStateTask(ImageGalleryFragment fragment, int actionId) {
        host = fragment;
        action = actionId;
    }

    @Override
    public void run() {
        GridViewSpecial special = host.grid;
        if (special != null) {
            switch (action) {
                // Codes 0 and 2 mark images as present and show loading; code 1 also refreshes the
                // host's grid first.
                case 0:
                case 2:
                    host.hasImages = true;
                    special.setLoading(true);
                    break;
                case 1:
                    host.hasImages = true;
                    host.refreshGrid();
                    special.setLoading(true);
                    break;
                // Code 3 refreshes the grid and stops loading; code 4 does the same but first
                // marks no images and updates the empty view.
                case 3:
                    host.hasImages = true;
                    special.refresh();
                    special.setLoading(false);
                    break;
                case 4:
                    host.hasImages = false;
                    host.updateEmptyView();
                    special.refresh();
                    special.setLoading(false);
                    break;
            }
        }
    }
}
