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
	 * Returns null when no identifier is set. The runtime value must be a ColorTableRecord.
	 */
	public String getID ()
	{
		DocumentSource mm = ((ColorTableRecord) getElement ().getRequest ()).getByteEntry ();
		
		return mm == null ? null : mm.stringValue ();
	}
}
