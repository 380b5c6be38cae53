/*
 * SKELETON
 */
package unnamed;

public class ClipArea {
}
