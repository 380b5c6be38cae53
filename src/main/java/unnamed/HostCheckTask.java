/*
 * TODO HostCheckTask
 */
package unnamed;

public class HostCheckTask {
}
