/*
 * OidBase: TODO-DESC
 */
package unnamed;

public abstract class OidBase {
}
