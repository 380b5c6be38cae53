/*
 * SKELETON
 */
package unnamed;

public class CanvasRecorder {
}
