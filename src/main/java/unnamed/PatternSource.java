/*
 * SKELETON
 */
package unnamed;

public class PatternSource {
}
