/*
 * TODO InterfaceTypeHandler
 */
package unnamed;

public class InterfaceTypeHandler {
}
