/*
 * TODO ResolveTask
 */
package unnamed;

public class ResolveTask {
}
