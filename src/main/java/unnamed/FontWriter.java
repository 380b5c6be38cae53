/*
 * SKELETON
 */
package unnamed;

public class FontWriter {
}
