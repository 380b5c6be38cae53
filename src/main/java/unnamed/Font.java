/*
 * SKELETON
 */
package unnamed;

public class Font {
}
