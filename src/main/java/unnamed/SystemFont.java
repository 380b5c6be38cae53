/*
 * SKELETON
 */
package unnamed;

public class SystemFont {
}
