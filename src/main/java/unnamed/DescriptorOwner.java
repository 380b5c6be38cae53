/*
 * TODO DescriptorOwner
 */
package unnamed;

public interface DescriptorOwner {
}
