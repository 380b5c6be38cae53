/*
 * TODO
 */
package unnamed;

public class CredentialEncoder {
}
