/*
 * SKELETON
 */
package unnamed;

public class JobResult {
}
