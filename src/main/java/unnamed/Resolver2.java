package unnamed;

/**
 * Resolves the {@link SourceContext} for a body and a capability.
 */
public interface Resolver2 {
	/**
	 * Returns the handler chosen for the given body and capability.
	 */
	public abstract SourceContext resolve(NamedBody commandSource, Capability selectClause);
}
