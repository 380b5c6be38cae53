/*
 * Contract of the host of the image gallery: it loads the images for the gallery, takes the
 * 1-based indices of the images the user picked (null when not selecting), and can be cancelled.
 */
package unnamed;

public interface CancelableTask {

    ImageSource2 load(GalleryCallbacks callbacks);

    void cancel();

    void update(int[] selection);
}
