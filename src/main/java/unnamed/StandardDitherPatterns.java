/*
 * SKELETON
 */
package unnamed;

public class StandardDitherPatterns {
}
