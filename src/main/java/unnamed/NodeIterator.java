/*
 * Iterates a SyncHashTable, yielding each node's value rather than the node itself.
 */
package unnamed;

import java.util.Iterator;

final class NodeIterator extends HashIterator2 implements Iterator
{
	final SyncHashTable owner;

	NodeIterator( final SyncHashTable profile )
	{
		super( profile );
		this.owner = profile;
	}

	@Override
	public Object next( )
	{
		return nextNode().value;
	}
}
