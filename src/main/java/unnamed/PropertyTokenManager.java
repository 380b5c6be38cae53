/*
 * SKELETON
 */
package unnamed;

public class PropertyTokenManager {
}
