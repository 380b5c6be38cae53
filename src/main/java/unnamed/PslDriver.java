/*
 * SKELETON
 */
package unnamed;

public class PslDriver {
}
