/*
 * SKELETON
 */
package unnamed;

public class PartedContentFactory {
}
