/*
 * SKELETON
 */
package unnamed;

public class PropertySet {
}
