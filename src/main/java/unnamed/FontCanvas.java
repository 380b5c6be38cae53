/*
 * SKELETON
 */
package unnamed;

public class FontCanvas {
}
