/*
 * SKELETON
 */
package unnamed;

public class TextWriter {
}
