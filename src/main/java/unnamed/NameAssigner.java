/*
 * SKELETON
 */
package unnamed;

public class NameAssigner {
}
