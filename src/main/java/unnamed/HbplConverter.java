/*
 * SKELETON
 */
package unnamed;

public class HbplConverter {
}
