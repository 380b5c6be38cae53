/*
 * An image that holds memory or a file until it is disposed.
 */
package unnamed;

public interface ImageHandle {
    void dispose();
}
