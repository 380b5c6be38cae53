/*
 * TODO EmbeddedStream
 */
package unnamed;

public class EmbeddedStream {
}
