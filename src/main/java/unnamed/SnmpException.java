/*
 * SnmpException: TODO-DESC
 */
package unnamed;

public class SnmpException extends Exception {
}
