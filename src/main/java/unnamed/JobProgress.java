/*
 * TODO
 */
package unnamed;

public class JobProgress {
}
