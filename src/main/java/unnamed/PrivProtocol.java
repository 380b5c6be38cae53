/*
 * PrivProtocol: TODO-DESC
 */
package unnamed;

public interface PrivProtocol {
}
