/*
 * SKELETON
 */
package unnamed;

public class SyntheticFont {
}
