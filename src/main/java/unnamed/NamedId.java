/*
 * Immutable pairing of an integer id with a name, fixed at construction.
 */
package unnamed;

public class NamedId
{
	final int id;
	final String name;

	protected NamedId(int id, String name)
	{
		this.id = id;
		this.name = name;
	}
}
