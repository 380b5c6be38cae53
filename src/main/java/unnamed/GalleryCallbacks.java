/*
 * What the gallery's loading host reports back while it loads the images: the source loaded,
 * progress of one image, and a picture's size once known.
 */
package unnamed;

public interface GalleryCallbacks {
    void onLoaded(String name, int length);

    void update(int index);

    void onEvent(Dimensions3 size);
}
