/*
 * SKELETON
 */
package unnamed;

public interface TokenManager3 {
}
