/*
 * Contract for a loading task that reports progress percentages and can be cancelled.
 */
package unnamed;

public interface CancelableTask {

    ImageSource2 load(GalleryCallbacks callbacks);

    void cancel();

    void update(int[] percents);
}
