/*
 * TODO
 */
package unnamed;

public class JobCancelHelper {
}
