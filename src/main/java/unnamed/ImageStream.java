/*
 * Stream of the coded data of an image, read like any other data stream.
 */
package unnamed;

public interface ImageStream extends DataStream {
}
