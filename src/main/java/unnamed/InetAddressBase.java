/*
 * InetAddressBase: TODO-DESC
 */
package unnamed;

public abstract class InetAddressBase {
}
