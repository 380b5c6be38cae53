/*
 * An LDAP request operation: the DN that it names, read back by the message that carries it.
 */
package unnamed;

public interface Evaluable {
    String getName();
}
