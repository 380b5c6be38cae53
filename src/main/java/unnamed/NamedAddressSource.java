/*
 * TODO NamedAddressSource
 */
package unnamed;

public class NamedAddressSource {
}
