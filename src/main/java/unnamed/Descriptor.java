/*
 * Holds a size, a type and a cache entry for its fixed owner.
 */
package unnamed;

public class Descriptor {
	final DescriptorOwner owner;
	CacheEntry cache;
	int size;
	int type;

	public Descriptor( DescriptorOwner owner ) {
		this.owner = owner;
	}
}
