/*
 * SnmpEngine: TODO-DESC
 */
package unnamed;

public class SnmpEngine {
}
