/*
 * SKELETON
 */
package unnamed;

public class CompositeCharMap {
}
