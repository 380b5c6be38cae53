/*
 * TODO
 */
package unnamed;

public class PortSettings {
}
