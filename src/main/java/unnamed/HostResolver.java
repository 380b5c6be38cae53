/*
 * TODO
 */
package unnamed;

public class HostResolver {
}
