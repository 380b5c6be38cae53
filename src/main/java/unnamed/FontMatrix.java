/*
 * SKELETON
 */
package unnamed;

public class FontMatrix {
}
