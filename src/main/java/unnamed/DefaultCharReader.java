/*
 * SKELETON
 */
package unnamed;

public class DefaultCharReader {
}
