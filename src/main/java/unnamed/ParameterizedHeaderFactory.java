/*
 * Wraps the node and capability in a new ParameterizedHeader, with null as its middle argument.
 */
package unnamed;

final class ParameterizedHeaderFactory implements Resolver2 {

	@Override
	public NamespacedItem resolve(NamedBody node, Capability capability) {

		return new ParameterizedHeader(node, null, capability);
	}

}
