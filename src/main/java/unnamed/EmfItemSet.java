/*
 * SKELETON
 */
package unnamed;

public class EmfItemSet {
}
