/*
 * SKELETON
 */
package unnamed;

public class FallbackEntry {
}
