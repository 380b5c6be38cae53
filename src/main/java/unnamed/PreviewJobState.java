/*
 * SKELETON
 */
package unnamed;

public class PreviewJobState {
}
