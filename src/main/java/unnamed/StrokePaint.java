/*
 * SKELETON
 */
package unnamed;

public class StrokePaint {
}
