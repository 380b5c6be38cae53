/*
 * SKELETON
 */
package unnamed;

public class FontEncoder {
}
