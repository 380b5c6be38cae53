/*
 * SKELETON
 */
package unnamed;

public class BlipInfo {
}
