/*
 * SKELETON
 */
package unnamed;

public class PatternSizer {
}
