/*
 * Immutable grouping of a TypedEntryList, a RelationshipMap and an OpcPart, passed around as one
 * value.
 */
package unnamed;

public class ServiceBundle
{
	public final TypedEntryList handler;
	public final RelationshipMap config;
	public final OpcPart session;
	
	public ServiceBundle(TypedEntryList handler, RelationshipMap config, OpcPart session)
	{
		this.handler = handler;
		this.config = config;
		this.session = session;
	}
}
