/*
 * Immutable grouping of a TypedEntryList, a Document2 and a ParseResult, passed around as one
 * value.
 */
package unnamed;

public class ServiceBundle
{
	public final TypedEntryList handler;
	public final Document2 config;
	public final ParseResult session;
	
	public ServiceBundle(TypedEntryList handler, Document2 config, ParseResult session)
	{
		this.handler = handler;
		this.config = config;
		this.session = session;
	}
}
