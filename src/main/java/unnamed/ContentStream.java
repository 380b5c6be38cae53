/*
 * SKELETON
 */
package unnamed;

public class ContentStream {
}
