/*
 * TODO DomainCredentials
 */
package unnamed;

public class DomainCredentials {
}
