/*
 * TODO
 */
package unnamed;

public class HostResolveTask2 {
}
