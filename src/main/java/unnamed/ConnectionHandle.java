/*
 * TODO
 */
package unnamed;

public class ConnectionHandle {
}
