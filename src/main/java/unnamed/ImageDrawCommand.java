/*
 * SKELETON
 */
package unnamed;

public class ImageDrawCommand {
}
