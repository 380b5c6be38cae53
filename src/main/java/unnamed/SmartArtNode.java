/*
 * SKELETON
 */
package unnamed;

public class SmartArtNode {
}
