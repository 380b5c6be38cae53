/*
 * SKELETON
 */
package unnamed;

public class FontReader {
}
