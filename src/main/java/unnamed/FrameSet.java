/*
 * SKELETON
 */
package unnamed;

public class FrameSet {
}
