/*
 * SKELETON
 */
package unnamed;

public class RunProps {
}
