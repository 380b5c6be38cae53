/*
 * TODO CredentialsSession
 */
package unnamed;

public interface CredentialsSession {
}
