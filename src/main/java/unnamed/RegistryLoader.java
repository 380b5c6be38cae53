/*
 * TODO
 */
package unnamed;

public class RegistryLoader {
}
