/*
 * SKELETON
 */
package unnamed;

public class StandardCharReader {
}
