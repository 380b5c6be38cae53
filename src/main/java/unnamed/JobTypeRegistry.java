/*
 * The job types that the older print setup screen asks about (PrintApp.registry): each known type
 * has its RegistryEntry, an unknown one (-1) none.
 */
package unnamed;

public class JobTypeRegistry {
	private final RegistryEntry entry = new RegistryEntry();

	public RegistryEntry getEntry(int type) {
		return (type >= 0) ? entry : null;
	}
}
