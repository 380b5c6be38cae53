/*
 * TODO
 */
package unnamed;

public class RegistryHeader {
}
