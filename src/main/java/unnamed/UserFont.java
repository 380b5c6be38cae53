/*
 * SKELETON
 */
package unnamed;

public class UserFont {
}
