/*
 * SKELETON
 */
package unnamed;

public class DitherPatterns {
}
