/*
 * SKELETON
 */
package unnamed;

public class SplV5Formatter {
}
