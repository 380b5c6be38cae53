/*
 * SKELETON
 */
package unnamed;

public class ScalableFont {
}
