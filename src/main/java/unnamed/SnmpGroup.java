/*
 * SnmpGroup: TODO-DESC
 */
package unnamed;

public class SnmpGroup {
}
