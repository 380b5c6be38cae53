/*
 * Shares one static ClassRegistry2 across the class; getID casts the element's request to
 * ThreeBlockSection, so any other type throws ClassCastException, and it returns null when that
 * stream is absent.
 */
package unnamed;

public class IdentifiedObject2 extends IdentifiedBase
{
	private static ClassRegistry2 registry = new ClassRegistry2 ();

	public static ClassRegistry2 getRegistry ()
	{
		return registry;
	}
	public IdentifiedObject2 ()
	{
		super (24);
	}
	
	public IdentifiedObject2 (IdentifierSource source)
	{
		super (source);
	}
	public String getID ()
	{
		DocumentSource mm = ((ThreeBlockSection) getElement ().getRequest ()).getStream2 ();
		
		return mm == null ? null : mm.stringValue ();
	}
}
