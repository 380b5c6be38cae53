/*
 * SKELETON
 */
package unnamed;

public class FontSpecWriter {
}
