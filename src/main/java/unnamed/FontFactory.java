/*
 * SKELETON
 */
package unnamed;

public interface FontFactory {
}
