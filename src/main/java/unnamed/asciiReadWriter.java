/*
 * TODO asciiReadWriter
 */
package unnamed;

public class asciiReadWriter {
}
