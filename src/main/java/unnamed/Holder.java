package unnamed;

/**
 * Implementations supply the value this holder exposes, such as the PlayerControl of the image
 * viewer that the preview activity shows.
 */
public interface Holder<T> {
    T getValue();
}
