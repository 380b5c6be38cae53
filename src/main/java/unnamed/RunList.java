/*
 * SKELETON
 */
package unnamed;

public class RunList {
}
