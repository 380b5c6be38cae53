/*
 * OidFormat: TODO-DESC
 */
package unnamed;

public interface OidFormat {
}
