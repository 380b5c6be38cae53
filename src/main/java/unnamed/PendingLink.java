/*
 * Ties a count and a limit to the Container that owns them; the owner is fixed at construction.
 */
package unnamed;

class PendingLink
{
	final Container owner;
	public int count;
	public int limit;

	PendingLink(Container container)
	{
		owner = container;
	}
}
