package unnamed;

public class TypedIdentifier extends SearchResponse
{
	private static Registry2 registry = new Registry2 ();
	
	public static Registry2 getRegistry ()
	{
		return registry;
	}
	public TypedIdentifier (IdentifierSource source)
	{
		super (source);
	}
	
	/**
	 * Returns null when no identifier is set. The runtime value must be a Session2.
	 */
	public String getID ()
	{
		IdentValue mm = ((Session2) runtime.getValue ()).getIdentifier ();
		
		return mm == null ? null : mm.stringValue ();
	}
}
