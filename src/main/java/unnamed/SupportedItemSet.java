/*
 * SKELETON
 */
package unnamed;

public class SupportedItemSet {
}
