/*
 * Owner of a Descriptor: the object that a descriptor's cache entry, size and type belong to. A
 * Descriptor keeps it only as a back reference and calls nothing on it.
 */
package unnamed;

public interface DescriptorOwner {
}
