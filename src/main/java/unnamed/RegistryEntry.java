/*
 * TODO
 */
package unnamed;

public class RegistryEntry {
}
