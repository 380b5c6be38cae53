/*
 * SKELETON
 */
package unnamed;

public class MediaMetrics {
}
