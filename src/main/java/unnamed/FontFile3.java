/*
 * SKELETON
 */
package unnamed;

public class FontFile3 {
}
