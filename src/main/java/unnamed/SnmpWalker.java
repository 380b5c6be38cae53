/*
 * SnmpWalker: TODO-DESC
 */
package unnamed;

public abstract class SnmpWalker {
}
