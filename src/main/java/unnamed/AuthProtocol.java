/*
 * AuthProtocol: TODO-DESC
 */
package unnamed;

public interface AuthProtocol {
}
