/*
 * TODO
 */
package unnamed;

public class LdapOperationException extends Exception {
}
