/*
 * DigestAuthProtocol: TODO-DESC
 */
package unnamed;

public abstract class DigestAuthProtocol {
}
