/*
 * TODO
 */
package unnamed;

public class HostSearchThread {
}
