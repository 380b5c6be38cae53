/*
 * What the image grid tells its owner: an image tapped or selected, the first visible image or
 * the scroll offset changed, the grid laid out; and the scroll offset to start from.
 */
package unnamed;

public interface ImageSelectionListener {
    void onImageClick(int index);

    void onImageSelected(int index);

    void onFirstIndexChanged(int index);

    void onScrollChanged(float position);

    void onReady(boolean inUpdate);

    float getScrollPosition();
}
