/*
 * ObjectIdentifierBase: TODO-DESC
 */
package unnamed;

public abstract class ObjectIdentifierBase extends OidBase {
}
