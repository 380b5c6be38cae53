package unnamed;

/**
 * Resolves the {@link PrintHandler} for a body and a capability.
 */
public interface Resolver2 {
	/**
	 * Returns the handler chosen for the given body and capability.
	 */
	public abstract PrintHandler resolve(NamedBody commandSource, Capability selectClause);
}
