/*
 * TODO SnmpListener
 */
package unnamed;

public class SnmpListener {
}
