/*
 * TODO
 */
package unnamed;

public class ImageFrame {
}
