/*
 * TODO NetbiosEntry
 */
package unnamed;

public class NetbiosEntry {
}
