/*
 * SKELETON
 */
package unnamed;

public class AsciiEncoder {
}
