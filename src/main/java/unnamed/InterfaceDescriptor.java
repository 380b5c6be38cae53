/*
 * TODO InterfaceDescriptor
 */
package unnamed;

public class InterfaceDescriptor {
}
