/*
 * SKELETON
 */
package unnamed;

public class Locator {
}
