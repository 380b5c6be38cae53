/*
 * SKELETON
 */
package unnamed;

public class StreamContentFactory {
}
