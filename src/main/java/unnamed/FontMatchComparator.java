/*
 * SKELETON
 */
package unnamed;

public class FontMatchComparator {
}
