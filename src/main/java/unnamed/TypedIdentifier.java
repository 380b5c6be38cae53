package unnamed;

public class TypedIdentifier extends IdentifiedBase
{
	private static ClassRegistry2 registry = new ClassRegistry2 ();
	
	public static ClassRegistry2 getRegistry ()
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
		DocumentSource mm = ((Session2) runtime.getValue ()).getIdentifier ();
		
		return mm == null ? null : mm.stringValue ();
	}
}
