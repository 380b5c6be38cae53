/*
 * The host of the preview gallery and viewer: it hands out the images of the preview job, takes
 * the pages that the user chose to print, or cancels the preview.
 */
package unnamed;

public interface PageSelectionListener {
    ImageProvider getImageProvider(DocumentListener listener);

    void onPagesSelected(int[] pages);

    void cancel();
}
