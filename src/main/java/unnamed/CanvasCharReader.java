/*
 * SKELETON
 */
package unnamed;

public class CanvasCharReader {
}
