/*
 * TODO
 */
package unnamed;

public class ConnectionSettings {
}
