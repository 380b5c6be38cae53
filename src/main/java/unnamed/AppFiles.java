/*
 * SKELETON
 */
package unnamed;

public class AppFiles {
}
