/*
 * SKELETON
 */
package unnamed;

public class CharEntry {
}
