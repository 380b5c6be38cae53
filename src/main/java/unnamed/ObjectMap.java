/*
 * SKELETON
 */
package unnamed;

public class ObjectMap {
}
