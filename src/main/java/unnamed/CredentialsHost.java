/*
 * TODO
 */
package unnamed;

public class CredentialsHost {
}
