/*
 * TODO HostEntry
 */
package unnamed;

public class HostEntry {
}
