/*
 * Immutable pairing of a name with its description.
 */
package unnamed;

class NamePair
{
	final String name;
	final String description;
	
	NamePair(String name, String description)
	{
		this.name = name;
		this.description = description;
	}
}
