/*
 * TODO ResolverTask
 */
package unnamed;

public class ResolverTask {
}
