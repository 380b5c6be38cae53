/*
 * SKELETON
 */
package unnamed;

public class CountRecord {
}
